// Stand-in for the app's own REST backend, for running and testing the app here (not the real
// service). Member deals (categories, list, redeem rules, view counts) and destinations (areas,
// destinations with contacts, settings, reviews and ratings).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.Access.USER;

final class DealApi {

    // DealHelper's condition types
    private static final int CONDITION_PER_DAY = 0;
    private static final int CONDITION_PER_WEEK = 1;
    private static final int CONDITION_PER_MONTH = 2;
    private static final int CONDITION_TIMES = 4;

    private DealApi() {
    }

    static void register(BackendServer server, Store store) {
        server.rest("GET", "deals/categories", USER, request -> {
            JsonArray categories = new JsonArray();
            for (JsonObject category : store.table("deal_categories")) {
                if (!Json.isDeleted(category)) {
                    categories.add(Json.copy(category));
                }
            }
            return Json.ok(Json.obj("deals_categories", Json.obj("updated", categories)));
        });
        server.rest("GET", "deals/list", USER, request -> deals(store, request));
        server.rest("POST", "deals/can-deal-redeem", USER, request -> {
            JsonObject deal = store.find("deals", "id", request.param("deal_id"));
            if (deal == null || Json.isDeleted(deal)) {
                return Json.ok(Json.obj("can_redeem", false, "error", true, "message", "This deal does not exist.", "next_date", 0));
            }
            return Json.ok(redeemState(store, deal, ContentApi.uid(request)));
        });
        server.rest("POST", "deals/redeem-deal", USER, request -> redeem(store, request));
        server.rest("POST", "deals/deal-mark-viewed", USER, request -> markViewed(store, request));

        server.rest("GET", "user/get-dest-setting", USER, request -> Json.ok(store.settings().get("destination_setting").deepCopy()));
        server.rest("GET", "destination/listv2", USER, request -> {
            long since = ContentApi.since(request);
            return Json.ok(Json.obj("areas", Store.nested(store.table("destination_areas"), "destination", since, 1, null,
                    area -> Store.nested(store.findAll("destinations", "area_id", Json.num(area, "id")), "destinationContacts", since, 1,
                            destination -> Json.without(destination, "contacts"),
                            destination -> Store.sync(destinationContacts(destination), since, 1, null)))));
        });
        server.rest("GET", "destination/get-reviews", USER, request -> reviews(store, request.param("destination_id", ""), ContentApi.uid(request)));
        server.rest("POST", "destination/review", USER, request -> review(store, request));
    }

    // ---- deals ----

    private static JsonObject deals(Store store, ApiRequest request) {
        int userId = ContentApi.uid(request);
        JsonObject deals = Store.sync(store.table("deals"), ContentApi.since(request), 1, null);
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject redemption : redemptions(store, null, userId)) {
            latest.put(Json.str(redemption, "deal_id"), Json.obj("id", Json.str(redemption, "id"),
                    "deal_id", Json.str(redemption, "deal_id"), "activated_on", Json.str(redemption, "activated_on")));
        }
        deals.add("redeem_deals", Json.array(new ArrayList<>(latest.values())));
        return Json.ok(Json.obj("deals", deals));
    }

    /** The user's redemptions, of one deal or of all when dealId is null, oldest first. */
    private static List<JsonObject> redemptions(Store store, String dealId, int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject redemption : store.table("deal_redemptions")) {
            if (Json.integer(redemption, "user_id") == userId && (dealId == null || Json.same(redemption, "deal_id", dealId))) {
                list.add(redemption);
            }
        }
        list.sort((a, b) -> Long.compare(Json.num(a, "activated_on"), Json.num(b, "activated_on")));
        return list;
    }

    /**
     * RedeemModel: whether the user may redeem now. frequency_of_use 0 is unlimited; otherwise
     * condition_value uses are allowed per day, week, month or year (condition_type 0-3) or in
     * all (4). next_date is when the next use is allowed, in seconds.
     */
    private static JsonObject redeemState(Store store, JsonObject deal, int userId) {
        long now = store.now();
        if (Json.num(deal, "expiry_date") > 0 && Json.num(deal, "expiry_date") < now) {
            return Json.obj("can_redeem", false, "error", true, "message", "This deal has expired.", "next_date", 0);
        }
        if (Json.num(deal, "frequency_of_use") == 0) {
            return Json.obj("can_redeem", true, "error", false, "message", "", "next_date", 0);
        }
        List<JsonObject> used = redemptions(store, Json.str(deal, "id"), userId);
        long limit = Math.max(1, Json.num(deal, "condition_value"));
        int condition = Json.integer(deal, "condition_type");
        if (condition == CONDITION_TIMES) {
            boolean can = used.size() < limit;
            return Json.obj("can_redeem", can, "error", false, "message", can ? "" : "You have used this deal " + used.size() + " times.", "next_date", 0);
        }
        long period = condition == CONDITION_PER_DAY ? 86400L : condition == CONDITION_PER_WEEK ? 7 * 86400L
                : condition == CONDITION_PER_MONTH ? 30 * 86400L : 365 * 86400L;
        List<JsonObject> inPeriod = new ArrayList<>();
        for (JsonObject redemption : used) {
            if (Json.num(redemption, "activated_on") > now - period) {
                inPeriod.add(redemption);
            }
        }
        if (inPeriod.size() < limit) {
            return Json.obj("can_redeem", true, "error", false, "message", "", "next_date", 0);
        }
        long next = Json.num(inPeriod.get(0), "activated_on") + period;
        return Json.obj("can_redeem", false, "error", false, "message", "You can use this deal again on " + Store.date(next) + ".", "next_date", next);
    }

    /** {"deal_id", "redeem_on"}: stores the use when the rules allow it. */
    private static JsonObject redeem(Store store, ApiRequest request) {
        int userId = ContentApi.uid(request);
        JsonObject deal = store.find("deals", "id", request.param("deal_id"));
        if (deal == null || Json.isDeleted(deal)) {
            return Json.obj("status", false, "data", Json.obj("can_redeem", false, "error", true, "message", "This deal does not exist.", "next_date", 0));
        }
        JsonObject state = redeemState(store, deal, userId);
        if (!state.get("can_redeem").getAsBoolean()) {
            state.addProperty("error", true);
            return Json.obj("status", false, "data", state);
        }
        long now = store.now();
        store.table("deal_redemptions").add(Json.obj("id", String.valueOf(store.nextId("deal_redemptions", "id")), "user_id", userId,
                "deal_id", Json.str(deal, "id"), "activated_on", now, "redeem_on", request.param("redeem_on", String.valueOf(now))));
        JsonObject after = redeemState(store, deal, userId);
        after.addProperty("message", "The deal is activated.");
        return Json.ok(after);
    }

    /** {"deal": [{"count", "deal_id"}]}: adds the views counted on the device. */
    private static JsonObject markViewed(Store store, ApiRequest request) {
        JsonArray counts = new JsonArray();
        for (JsonElement element : request.jsonArray("deal")) {
            JsonObject view = element.getAsJsonObject();
            JsonObject deal = store.find("deals", "id", Json.str(view, "deal_id"));
            if (deal != null) {
                deal.addProperty("views", Json.num(deal, "views") + Json.num(view, "count"));
                counts.add(Json.obj("deal_id", Json.str(deal, "id"), "views", Json.num(deal, "views")));
            }
        }
        return Json.ok(Json.obj("deals", counts));
    }

    // ---- destinations ----

    private static List<JsonObject> destinationContacts(JsonObject destination) {
        List<JsonObject> contacts = new ArrayList<>();
        if (destination.has("contacts")) {
            for (JsonElement element : destination.getAsJsonArray("contacts")) {
                JsonObject contact = element.getAsJsonObject().deepCopy();
                contact.add("destination_id", destination.get("id"));
                contacts.add(contact);
            }
        }
        return contacts;
    }

    /** DestinationJsonModel.Review: average rating, count, and the user's own review if any. */
    private static JsonObject reviews(Store store, String destinationId, int userId) {
        List<JsonObject> reviews = store.findAll("destination_reviews", "destination_id", destinationId);
        double total = 0;
        JsonObject own = null;
        for (JsonObject review : reviews) {
            total += Json.num(review, "rating");
            if (Json.num(review, "user_id") == userId) {
                own = review;
            }
        }
        JsonObject answer = Json.obj("status", true, "destination_id", destinationId, "review_count", reviews.size(),
                "rating", reviews.isEmpty() ? 0 : Math.round(total * 10.0 / reviews.size()) / 10.0);
        if (own != null) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : own.entrySet()) {
                // OwnViews holds text, so every value goes out as text
                copy.addProperty(entry.getKey(), entry.getValue().getAsString());
            }
            copy.addProperty("is_deleted", 0);
            answer.add("ownreviews", copy);
        }
        return answer;
    }

    /** {"destination_id", "rating", "review", "tags", "check_in_date", "check_out_date"}; one review per user and destination. */
    private static JsonObject review(Store store, ApiRequest request) {
        JsonObject destination = store.find("destinations", "id", request.param("destination_id"));
        long rating = request.longParam("rating", 0);
        if (destination == null || Json.isDeleted(destination)) {
            return Json.obj("status", "false", "message", "This destination does not exist.");
        }
        if (rating < 1 || rating > 5) {
            return Json.obj("status", "false", "message", "The rating must be from 1 to 5.");
        }
        boolean datesRequired = Json.num(store.settings().getAsJsonObject("destination_setting"), "is_checkin_checkout_date_required") == 1;
        if (datesRequired && (request.param("check_in_date", "").isEmpty() || request.param("check_out_date", "").isEmpty())) {
            return Json.obj("status", "false", "message", "Check-in and check-out dates are required.");
        }
        int userId = ContentApi.uid(request);
        String destinationId = Json.str(destination, "id");
        JsonObject review = null;
        for (JsonObject row : store.findAll("destination_reviews", "destination_id", destinationId)) {
            if (Json.num(row, "user_id") == userId) {
                review = row;
            }
        }
        long now = store.now();
        if (review == null) {
            review = Json.obj("id", String.valueOf(store.nextId("destination_reviews", "id")), "user_id", String.valueOf(userId),
                    "destination_id", destinationId, "created_on", String.valueOf(now));
            store.table("destination_reviews").add(review);
        }
        review.addProperty("rating", String.valueOf(rating));
        review.addProperty("review", request.param("review", ""));
        review.addProperty("review_tags", request.param("tags", ""));
        review.addProperty("check_in_date", request.param("check_in_date", ""));
        review.addProperty("check_out_date", request.param("check_out_date", ""));
        review.addProperty("updated_on", String.valueOf(now));
        return Json.obj("status", "true", "message", "Thank you for your review.");
    }
}
