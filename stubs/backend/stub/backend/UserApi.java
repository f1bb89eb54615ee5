// Stand-in for the app's own REST backend, for running and testing the app here (not the real
// service). The user module: app version, the login flow (login id check, OTP, set password,
// login, lost id and lost password), profile and profile edit, device token, settings, disclaimer,
// navigation list, membership card and the forced popup.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static stub.backend.BackendServer.Access.OPTIONAL_USER;
import static stub.backend.BackendServer.Access.PUBLIC;
import static stub.backend.BackendServer.Access.USER;

final class UserApi {

    /** Keys of a seed user that never leave the server. */
    private static final String[] PRIVATE = {"password", "otp", "first_time", "otp_verified", "popup_answered_on", "popup_update_on", "badge"};

    /** update-notification-status type -> profile field (NotificationSettingActivity's codes). */
    private static final String[] PUSH_FIELDS = {null, "manual_pn_status", "news_pn_status", "journal_pn_status",
            "event_pn_status", "report_pn_status", "survey_pn_status", "document_pn_status"};

    /** edit-profile part -> profile field; the *-flag parts are the contact display flags. */
    private static final String[][] PROFILE_PARTS = {
            {"code", "code"}, {"dob", "dob"}, {"seniority_number", "seniority_number"}, {"display_name", "display_name"},
            {"hire_date", "hire_date"}, {"street1", "street1"}, {"street2", "street2"}, {"state", "state"}, {"zip", "zip"},
            {"city", "city"}, {"country", "country"}, {"Mobile-private", "contact_mobile_private"},
            {"Mobile-work", "contact_mobile_work"}, {"Email-private", "contact_email_private"}, {"Email-work", "contact_email_work"}};
    private static final String[][] PROFILE_NUMBER_PARTS = {
            {"rank", "position"}, {"base", "base"}, {"fleet1", "fleet1"}, {"fleet2", "fleet2"},
            {"Mobile-private-flag", "contact_mobile_private_display_flag"}, {"Mobile-work-flag", "contact_mobile_work_display_flag"},
            {"Email-private-flag", "contact_email_private_display_flag"}, {"Email-work-flag", "contact_email_work_display_flag"}};

    private UserApi() {
    }

    static void register(BackendServer server, Store store) {
        server.rest("GET", "user/api-version", PUBLIC, request ->
                Json.ok(Json.obj("versions", store.settings().get("app_version"))));
        server.rest("POST", "user/loginusername", PUBLIC, request -> checkLoginId(store, request));
        server.rest("POST", "user/verifyotp", PUBLIC, request -> verifyOtp(store, request));
        server.rest("POST", "user/set-password", PUBLIC, request -> setPassword(store, request));
        server.rest("POST", "user/login", PUBLIC, request -> login(store, request));
        server.rest("POST", "user/logout", USER, request -> {
            store.revokeToken(request.token);
            return Json.ok(Json.obj("logged_out", true));
        });
        server.rest("POST", "user/forgot-username", PUBLIC, request -> forgotUsername(store, request));
        server.rest("POST", "user/password-link", PUBLIC, request -> passwordLink(store, request));
        server.rest("GET", "user/profile", USER, request -> Json.ok(Json.obj("profile", profile(store, request.user))));
        server.rest("POST", "user/edit-profile", USER, request -> editProfile(store, request));
        server.rest("POST", "user/save-token", OPTIONAL_USER, request -> saveToken(store, request));
        server.rest("POST", "user/edit-notification-setting", OPTIONAL_USER, request -> notificationSetting(store, request));
        server.rest("POST", "user/update-notification-status", USER, request -> notificationStatus(request));
        server.rest("POST", "user/update-disclaimer-status", USER, request -> {
            request.user.addProperty("disc_accepted", (int) request.longParam("disc_accepted", 1));
            request.user.addProperty("updated_on", store.now());
            return Json.ok(Json.obj("disc_accepted", request.user.get("disc_accepted")));
        });
        server.rest("GET", "user/get-nav-list", USER, request -> Json.ok(store.settings().get("navigation").deepCopy()));
        server.rest("GET", "user/membership-card", USER, request -> membershipCard(store, request.user));
        server.rest("GET", "user/get-forced-popup-setting", USER, request -> forcedPopup(store, request.user));
        server.rest("POST", "user/update-forced-popup-user-action", USER, request -> popupAction(store, request));
        server.rest("GET", "user/reset-badge", USER, request -> {
            request.user.addProperty("badge", 0);
            return Json.ok(Json.obj("badge", 0));
        });
        server.rest("GET", "user/get-app-feedback", USER, request -> appFeedback(store));
    }

    /** The profile as the app's JsonModels.UserProfile reads it: seed defaults under the user's own values. */
    static JsonObject profile(Store store, JsonObject user) {
        JsonObject profile = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : store.settings().getAsJsonObject("profile_defaults").entrySet()) {
            profile.add(entry.getKey(), entry.getValue().deepCopy());
        }
        for (Map.Entry<String, JsonElement> entry : Json.without(user, PRIVATE).entrySet()) {
            profile.add(entry.getKey(), entry.getValue());
        }
        profile.add("committees", DirectoryApi.committeesOf(store, Json.num(user, "user_id")));
        profile.addProperty("disclaimer", store.settings().get("disclaimer").getAsString());
        return profile;
    }

    /** LoginIdModel's profile part: enough to greet the user and to send the OTP or password. */
    private static JsonObject loginIdAnswer(JsonObject user) {
        JsonObject profile = Json.obj("user_id", Json.str(user, "user_id"), "username", Json.str(user, "username"),
                "display_name", Json.str(user, "display_name"), "contact_email_private", Json.str(user, "contact_email_private"));
        return Json.ok(Json.obj("first_time", firstTime(user), "profile", profile));
    }

    private static boolean firstTime(JsonObject user) {
        return user.has("first_time") && user.get("first_time").getAsBoolean();
    }

    private static JsonObject checkLoginId(Store store, ApiRequest request) {
        JsonObject user = store.userByName(request.param("username"));
        if (user == null || "inactive".equals(Json.str(user, "status"))) {
            return Json.fail("No member has this ID.");
        }
        if (firstTime(user)) {
            // a first login goes on to the OTP screen; the code is "mailed" (printed) again
            user.addProperty("otp_verified", false);
            store.mail(Json.str(user, "contact_email_private"), "Your verification code",
                    "Your code is " + Json.str(user, "otp"));
        }
        return loginIdAnswer(user);
    }

    private static JsonObject verifyOtp(Store store, ApiRequest request) {
        JsonObject user = store.user((int) request.longParam("user_id", -1));
        String otp = request.param("otp", "").trim();
        if (user == null || !firstTime(user) || otp.isEmpty() || !otp.equals(Json.str(user, "otp"))) {
            return Json.fail("The code is not correct.");
        }
        user.addProperty("otp_verified", true);
        return loginIdAnswer(user);
    }

    /**
     * Sets the first password after a verified OTP. A refusal carries no data.message, because
     * the app logs out on an error message to this request.
     */
    private static JsonObject setPassword(Store store, ApiRequest request) {
        JsonObject user = store.user((int) request.longParam("user_id", -1));
        String password = request.param("Password", "");
        if (user == null || !firstTime(user) || !user.has("otp_verified") || !user.get("otp_verified").getAsBoolean()
                || password.trim().length() < 6) {
            return Json.fail(null);
        }
        user.addProperty("password", password.trim());
        user.addProperty("first_time", false);
        user.addProperty("otp", "");
        user.addProperty("updated_on", store.now());
        return loginIdAnswer(user);
    }

    private static JsonObject login(Store store, ApiRequest request) {
        JsonObject user = store.userByName(request.param("username"));
        String password = request.param("Password", "");
        if (user == null || "inactive".equals(Json.str(user, "status"))) {
            return Json.fail("No member has this ID.");
        }
        if (firstTime(user)) {
            return Json.fail("Please verify your account with the code sent to your email first.");
        }
        if (!password.equals(Json.str(user, "password"))) {
            return Json.fail("The password is not correct.");
        }
        int userId = Json.integer(user, "user_id");
        String deviceToken = request.param("device_token");
        if (deviceToken != null && !deviceToken.isEmpty() && !"null".equals(deviceToken)) {
            store.devices.put(deviceToken, Json.obj("device_token", deviceToken, "device_type", request.param("device_type"),
                    "device_id", request.param("device_id"), "user_id", userId, "updated_on", store.now()));
        }
        return Json.ok(Json.obj("token", store.issueToken(userId), "profile", profile(store, user)));
    }

    private static JsonObject forgotUsername(Store store, ApiRequest request) {
        String email = request.param("Email", "").trim();
        for (JsonObject user : store.table("users")) {
            if (!email.isEmpty() && (email.equalsIgnoreCase(Json.str(user, "contact_email_private"))
                    || email.equalsIgnoreCase(Json.str(user, "contact_email_work")))) {
                store.mail(email, "Your login ID", "Your login ID is " + Json.str(user, "username"));
                return Json.ok(Json.obj("status", "Success", "message", "Your login ID has been sent to " + email + "."));
            }
        }
        return Json.fail("No member uses this email address.");
    }

    private static JsonObject passwordLink(Store store, ApiRequest request) {
        JsonObject user = store.userByName(request.param("username"));
        if (user == null) {
            return Json.fail("No member has this ID.");
        }
        String email = Json.str(user, "contact_email_private");
        store.mail(email, "Reset your password", "Open the link to choose a new password for " + Json.str(user, "username"));
        return Json.ok(Json.obj("status", "Success", "message", "A link to reset your password has been sent to " + email + "."));
    }

    private static JsonObject editProfile(Store store, ApiRequest request) {
        JsonObject user = request.user;
        String oldPassword = request.param("old_password");
        String newPassword = request.param("new_password");
        if (oldPassword != null || newPassword != null) {
            if (oldPassword == null || !oldPassword.equals(Json.str(user, "password"))) {
                return Json.fail("The old password is not correct.");
            }
            if (newPassword == null || newPassword.trim().length() < 6) {
                return Json.fail("The new password must have at least 6 characters.");
            }
        }
        for (String[] part : PROFILE_PARTS) {
            String value = request.param(part[0]);
            if (value != null) {
                user.addProperty(part[1], value);
            }
        }
        for (String[] part : PROFILE_NUMBER_PARTS) {
            String value = request.param(part[0]);
            if (value != null && !value.trim().isEmpty()) {
                user.addProperty(part[1], (int) request.longParam(part[0], 0));
            }
        }
        long now = store.now();
        for (ApiRequest.Part file : request.files()) {
            if (file.name.equals("image") && file.data.length > 0) {
                String name = "u" + Json.str(user, "user_id") + "_" + now + ".jpg";
                store.uploads.put("profile/" + name, file.data);
                user.addProperty("photo", name);
            }
        }
        if ("1".equals(request.param("image_del"))) {
            user.addProperty("photo", "");
        }
        if (newPassword != null) {
            user.addProperty("password", newPassword.trim());
        }
        user.addProperty("updated_on", now);
        if (user.has("popup_update_on")) {
            // the profile was edited after "update" in the forced popup, which answers it
            user.addProperty("popup_answered_on", now);
        }
        return Json.ok(Json.obj("editprofile", profile(store, user)));
    }

    private static JsonObject saveToken(Store store, ApiRequest request) {
        String deviceToken = request.param("device_token");
        if (deviceToken == null || deviceToken.isEmpty()) {
            return Json.ok(Json.obj("saved", false));
        }
        JsonObject device = store.devices.computeIfAbsent(deviceToken, key -> Json.obj("device_token", key));
        device.addProperty("device_type", request.param("device_type", "android"));
        if (request.user != null) {
            device.add("user_id", request.user.get("user_id"));
        }
        device.addProperty("updated_on", store.now());
        return Json.ok(Json.obj("saved", true, "device_token", deviceToken));
    }

    private static JsonObject notificationSetting(Store store, ApiRequest request) {
        String deviceToken = request.param("device_token", request.user == null ? "unknown" : "user-" + Json.str(request.user, "user_id"));
        JsonObject device = store.devices.computeIfAbsent(deviceToken, key -> Json.obj("device_token", key));
        for (String key : new String[]{"notification_setting", "device_type", "last_device_used", "app_version"}) {
            if (request.param(key) != null) {
                device.addProperty(key, request.param(key));
            }
        }
        if (request.user != null) {
            device.add("user_id", request.user.get("user_id"));
        }
        device.addProperty("updated_on", store.now());
        return Json.ok(Json.obj("notification_setting", Json.str(device, "notification_setting")));
    }

    private static JsonObject notificationStatus(ApiRequest request) {
        int type = (int) request.longParam("type", 0);
        if (type < 1 || type >= PUSH_FIELDS.length) {
            return Json.fail("Unknown notification type " + type + ".");
        }
        String status = request.longParam("status", 0) == 1 ? "1" : "0";
        request.user.addProperty(PUSH_FIELDS[type], status);
        return Json.ok(Json.obj("type", type, "status", status));
    }

    /** Name of a base, fleet or rank id from get-fleet-base's lists. */
    static String baseFleetName(Store store, String list, long id) {
        JsonArray items = store.section("base_fleet").getAsJsonArray(list);
        for (JsonElement item : items) {
            if (Json.num(item.getAsJsonObject(), "id") == id) {
                return Json.str(item.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private static String profileValue(Store store, JsonObject user, String from) {
        switch (from) {
            case "rank_name":
                return baseFleetName(store, "rank", Json.num(user, "position"));
            case "base_name":
                return baseFleetName(store, "base", Json.num(user, "base"));
            default:
                return Json.str(user, from, "");
        }
    }

    private static JsonObject membershipCard(Store store, JsonObject user) {
        JsonObject card = store.settings().getAsJsonObject("membership_card");
        JsonObject data = Json.obj("title", card.get("title"), "subtitle", card.get("subtitle"),
                "title_logo", card.get("title_logo"), "member_image", card.get("member_image"),
                "name", Json.str(user, "display_name"));
        JsonArray fields = card.getAsJsonArray("fields");
        for (int i = 0; i < fields.size() && i < 3; i++) {
            JsonObject field = fields.get(i).getAsJsonObject();
            data.addProperty("field" + (i + 3) + "_label", Json.str(field, "label"));
            data.addProperty("field" + (i + 3) + "_value", profileValue(store, user, Json.str(field, "from")));
        }
        data.addProperty("field6_value", "Valid until " + Json.str(card, "valid_until"));
        data.addProperty("qr_code_image", "qr_" + Json.str(user, "code", Json.str(user, "user_id")) + ".png");
        return Json.ok(data);
    }

    /** The popup while the user has not answered it since the admin last changed it. */
    private static JsonObject forcedPopup(Store store, JsonObject user) {
        JsonObject popup = store.settings().getAsJsonObject("forced_popup");
        if (popup == null || Json.num(user, "popup_answered_on") >= Json.num(popup, "updated_on")) {
            return Json.obj("status", true);
        }
        JsonObject setting = Json.without(popup, "fields", "updated_on");
        JsonArray fields = new JsonArray();
        for (JsonElement element : popup.getAsJsonArray("fields")) {
            JsonObject field = element.getAsJsonObject();
            fields.add(Json.obj("attribute", Json.str(field, "attribute"),
                    "value", profileValue(store, user, Json.str(field, "from"))));
        }
        setting.add("fields", fields);
        return Json.obj("status", true, "setting", setting);
    }

    /** action 1: the shown data is correct (answered); 2: the user goes to update it. */
    private static JsonObject popupAction(Store store, ApiRequest request) {
        long action = request.longParam("action", 0);
        long now = store.now();
        if (action == 1) {
            request.user.addProperty("popup_answered_on", now);
        } else if (action == 2) {
            request.user.addProperty("popup_update_on", now);
        } else {
            return Json.fail("Unknown action " + action + ".");
        }
        return Json.ok(Json.obj("action", action));
    }

    private static JsonObject appFeedback(Store store) {
        JsonObject setting = store.settings().getAsJsonObject("app_feedback");
        JsonElement feedback;
        if (setting != null && setting.has("feedback_report_type")) {
            feedback = Json.obj("0", Json.obj("feedback_report_type", Json.str(setting, "feedback_report_type")));
        } else if (setting != null && setting.has("feedbackvia_email")) {
            JsonArray array = new JsonArray();
            array.add(Json.obj("feedbackvia_email", Json.str(setting, "feedbackvia_email")));
            feedback = array;
        } else {
            feedback = Json.toJson("No Data Found");
        }
        return Json.ok(Json.obj("feedback", feedback));
    }
}
