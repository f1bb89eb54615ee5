// Stand-in for the app's own REST backend, for running and testing the app here (not the real
// service). The reports module: report groups, types and their attributes, the user's reports,
// new reports (add-report2, also used for app feedback), and the feedback thread of a report.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.Access.USER;

final class ReportApi {

    private ReportApi() {
    }

    static void register(BackendServer server, Store store) {
        server.rest("GET", "reports/getReports2", USER, request -> Json.ok(Json.obj("reportGroup",
                Store.nested(store.table("report_groups"), "reportType", ContentApi.since(request), 1, null,
                        group -> reportTypes(store, store.findAll("report_types", "report_group_id", Json.num(group, "id")),
                                ContentApi.since(request))))));
        server.rest("GET", "reports/get-report-types", USER, request -> Json.ok(Json.obj("reportTypes",
                reportTypes(store, store.table("report_types"), 0))));
        server.rest("GET", "reports/get-report-type-attributes", USER, request -> Json.ok(Json.obj("reportTypeAttributes",
                attributes(store, request.longParam("report_type_id", -1), ContentApi.since(request)))));
        server.rest("GET", "reports/get-user-report", USER, request -> Json.ok(Json.obj("reportRequest",
                userReports(store, ContentApi.uid(request), ContentApi.since(request)))));
        server.rest("POST", "reports/add-report2", USER, request -> addReport(store, request));
        server.rest("GET", "reports/get-user-report-feedback", USER, request -> Json.ok(Json.obj("reportFeedback",
                Json.obj("updated", feedbackOf(store, ownReport(store, request), ContentApi.uid(request), ContentApi.since(request))))));
        server.rest("GET", "reports/get-user-allreport-feedback", USER, request -> allFeedback(store, request));
        server.rest("POST", "reports/save-report-feedback", USER, request -> saveFeedback(store, request));
        server.rest("POST", "reports/mark-feedback-read", USER, request -> markFeedbackRead(store, request));
    }

    /** Report types with their attributes ("reportTypeAttributes"), changed since the time given. */
    private static JsonObject reportTypes(Store store, List<JsonObject> types, long since) {
        return Store.nested(types, "reportTypeAttributes", since, 1, null,
                type -> attributes(store, Json.num(type, "id"), since));
    }

    private static JsonObject attributes(Store store, long reportTypeId, long since) {
        return Store.sync(store.findAll("report_attributes", "report_type_id", reportTypeId), since, 1, attribute -> {
            JsonObject copy = Json.copy(attribute);
            if (!copy.has("attr_id")) {
                copy.add("attr_id", copy.get("id"));
            }
            return copy;
        });
    }

    /** An attribute of the report type, or a sub attribute (typeYes/typeNo) of one, by id. */
    private static JsonObject attribute(Store store, long reportTypeId, long attributeId) {
        for (JsonObject attribute : store.findAll("report_attributes", "report_type_id", reportTypeId)) {
            JsonObject found = attributeIn(attribute, attributeId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject attributeIn(JsonObject attribute, long attributeId) {
        if (Json.num(attribute, "id") == attributeId) {
            return attribute;
        }
        if (attribute.has("subAttributes")) {
            for (Map.Entry<String, JsonElement> sub : attribute.getAsJsonObject("subAttributes").entrySet()) {
                JsonObject found = attributeIn(sub.getValue().getAsJsonObject(), attributeId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- the user's reports ----

    static JsonObject userReports(Store store, int userId, long since) {
        return Store.sync(store.findAll("reports", "user_id", userId), since, 1, report -> report(store, report, userId));
    }

    /** A report as JsonModels.UpdatedObject: type name, answers with their labels, feedback thread. */
    static JsonObject report(Store store, JsonObject report, int userId) {
        JsonObject copy = Json.copy(report);
        long typeId = Json.num(report, "report_type_id");
        JsonObject type = store.find("report_types", "id", typeId);
        copy.addProperty("report_type", type == null ? "" : Json.str(type, "name"));
        copy.addProperty("has_info_screen", type == null ? 0 : Json.num(type, "has_info_screen"));
        copy.addProperty("anonymous_value", Json.num(report, "is_anonymous"));
        JsonArray data = new JsonArray();
        if (report.has("reportData")) {
            for (JsonElement element : report.getAsJsonArray("reportData")) {
                JsonObject answer = element.getAsJsonObject().deepCopy();
                JsonObject attribute = attribute(store, typeId, Json.num(answer, "id"));
                if (attribute != null) {
                    answer.addProperty("display_name", Json.str(attribute, "display_name"));
                    answer.addProperty("ele_type_id", Json.str(attribute, "ele_type_id"));
                }
                JsonObject sub = answer.has("sub_attr_id") ? attribute(store, typeId, Json.num(answer, "sub_attr_id")) : null;
                if (sub != null) {
                    answer.addProperty("sub_display_name", Json.str(sub, "display_name"));
                    answer.addProperty("sub_ele_type_id", Json.str(sub, "ele_type_id"));
                }
                answer.add("report_id", report.get("id"));
                answer.add("updated_on", report.get("updated_on"));
                data.add(answer);
            }
        }
        copy.add("reportData", data);
        copy.add("reportFeedback", feedbackOf(store, report, userId, 0));
        String id = Json.str(report, "id");
        JsonObject favourite = store.favourite(userId, Store.FAV_REPORT, id);
        copy.addProperty("isFavourite", store.isFavourite(userId, Store.FAV_REPORT, id) ? 1 : 0);
        copy.addProperty("favouriteSortTimestamp", favourite == null ? 0 : Json.num(favourite, "favouriteSortTimestamp"));
        return copy;
    }

    private static JsonObject ownReport(Store store, ApiRequest request) {
        JsonObject report = store.find("reports", "id", request.param("report_id"));
        return report != null && Json.integer(report, "user_id") == ContentApi.uid(request) ? report : null;
    }

    /**
     * A report with fields sent as multipart: report_type_id, received_date, anonymous, one
     * "attr[]" JSON text per answer ({"id", "values", "sub_attr_id", "sub_values"}) and image
     * files whose file name is the id of their attribute. The images are kept here and their
     * answer values are links to them (the app shows report image values as they are).
     */
    private static JsonObject addReport(Store store, ApiRequest request) {
        long typeId = request.longParam("report_type_id", -1);
        JsonObject type = store.find("report_types", "id", typeId);
        if (type == null || Json.isDeleted(type)) {
            return Json.fail("This report type does not exist.");
        }
        long id = store.nextId("reports", "id");
        JsonArray data = new JsonArray();
        for (String text : request.texts("attr[]")) {
            JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
            JsonObject kept = Json.obj("id", Json.num(answer, "id"), "values", answer.has("values") ? answer.get("values") : new JsonArray());
            if (answer.has("sub_attr_id")) {
                kept.addProperty("sub_attr_id", Json.num(answer, "sub_attr_id"));
                kept.add("sub_values", answer.has("sub_values") ? answer.get("sub_values") : new JsonArray());
            }
            data.add(kept);
        }
        int count = 0;
        for (ApiRequest.Part file : request.files()) {
            long attributeId = parseLong(file.fileName);
            String name = "r" + id + "_" + attributeId + "_" + (++count) + ".jpg";
            store.uploads.put("reports/" + name, file.data);
            JsonObject answer = null;
            for (JsonElement element : data) {
                if (Json.num(element.getAsJsonObject(), "id") == attributeId) {
                    answer = element.getAsJsonObject();
                }
            }
            if (answer == null || !answer.has("uploaded")) {
                // the device's own image paths sent in attr[] give way to the uploaded images
                if (answer == null) {
                    answer = Json.obj("id", attributeId);
                    data.add(answer);
                }
                answer.add("values", new JsonArray());
                answer.addProperty("uploaded", true);
            }
            answer.getAsJsonArray("values").add(request.baseUrl + "/uploads/reports/" + name);
        }
        for (JsonElement element : data) {
            element.getAsJsonObject().remove("uploaded");
        }
        JsonObject status = store.settings().getAsJsonObject("new_report_status");
        long now = store.now();
        JsonObject report = Json.obj("id", id, "user_id", ContentApi.uid(request), "report_type_id", typeId,
                "is_anonymous", request.longParam("anonymous", 0), "received_date", request.param("received_date", String.valueOf(now)),
                "status", Json.str(status, "status"), "color", Json.str(status, "color"),
                "status_change_text", Json.str(status, "status_change_text"), "admin_id", 0,
                "created_on", now, "updated_on", now, "reportData", data);
        store.table("reports").add(report);
        return Json.ok(Json.obj("report_id", id, "updated_on", now));
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text == null ? "" : text.replaceAll("\\..*$", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- feedback ----

    private static long readUntil(Store store, int userId, Object reportId) {
        for (JsonObject read : store.findAll("report_feedback_reads", "report_id", reportId)) {
            if (Json.integer(read, "user_id") == userId) {
                return Json.num(read, "read_until");
            }
        }
        return 0;
    }

    /** Writer's name and photo: a user or member, else the admin name kept on the feedback. */
    private static JsonObject feedbackView(Store store, JsonObject feedback, int userId) {
        JsonObject copy = Json.copy(feedback);
        long writer = Json.num(feedback, "user_id");
        JsonObject person = writer > 0 ? store.user((int) writer) : null;
        if (person == null && writer > 0) {
            person = store.find("members", "user_id", writer);
        }
        if (person != null) {
            copy.addProperty("u_display_name", Json.str(person, "display_name"));
            copy.addProperty("u_photo", Json.str(person, "photo", ""));
        }
        boolean read = writer == userId || Json.num(feedback, "updated_on") <= readUntil(store, userId, Json.num(feedback, "report_id"));
        copy.addProperty("read_status", read ? 1 : 0);
        copy.addProperty("is_deleted", Json.num(feedback, "is_deleted"));
        return copy;
    }

    /** The feedback thread of a report (JsonModels.FeedBackObject), changed after since. */
    static JsonArray feedbackOf(Store store, JsonObject report, int userId, long since) {
        JsonArray list = new JsonArray();
        if (report == null) {
            return list;
        }
        for (JsonObject feedback : store.findAll("report_feedback", "report_id", Json.num(report, "id"))) {
            if (Json.num(feedback, "updated_on") > since) {
                list.add(feedbackView(store, feedback, userId));
            }
        }
        return list;
    }

    /** Read states of the feedback on all of the user's reports, as ReportsJsonModel.Updated (all text). */
    private static JsonObject allFeedback(Store store, ApiRequest request) {
        int userId = ContentApi.uid(request);
        long since = ContentApi.since(request);
        JsonArray updated = new JsonArray();
        for (JsonObject report : store.findAll("reports", "user_id", userId)) {
            long readChanged = 0;
            for (JsonObject read : store.findAll("report_feedback_reads", "report_id", Json.num(report, "id"))) {
                if (Json.integer(read, "user_id") == userId) {
                    readChanged = Json.num(read, "updated_on");
                }
            }
            for (JsonObject feedback : store.findAll("report_feedback", "report_id", Json.num(report, "id"))) {
                if (Json.num(feedback, "updated_on") <= since && readChanged <= since) {
                    continue;
                }
                JsonObject view = feedbackView(store, feedback, userId);
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "report_id", "status", "status_change_text", "image", "admin_id", "user_id",
                        "created_on", "updated_on", "is_deleted", "read_status", "display_name"}) {
                    row.addProperty(key, Json.str(view, key, ""));
                }
                row.addProperty("message_id", Json.str(view, "id"));
                row.addProperty("color", Json.str(report, "color", ""));
                updated.add(row);
            }
        }
        return Json.ok(Json.obj("reportFeedback", Json.obj("updated", updated)));
    }

    /** Multipart report_id, timestamp, message and image: the user's comment on the report. */
    private static JsonObject saveFeedback(Store store, ApiRequest request) {
        JsonObject report = ownReport(store, request);
        if (report == null) {
            return Json.fail("This report does not exist.");
        }
        int userId = ContentApi.uid(request);
        long now = store.now();
        long id = store.nextId("report_feedback", "id");
        String image = "";
        for (ApiRequest.Part file : request.files()) {
            if (file.name.equals("image") && file.data.length > 0) {
                image = "comment_" + id + ".jpg";
                store.uploads.put("profile/" + image, file.data);
            }
        }
        String message = request.param("message", "");
        if (message.isEmpty() && image.isEmpty()) {
            return Json.fail("The comment is empty.");
        }
        store.table("report_feedback").add(Json.obj("id", id, "report_id", Json.num(report, "id"), "user_id", userId,
                "admin_id", 0, "display_name", Json.str(request.user, "display_name"), "photo", Json.str(request.user, "photo", ""),
                "status", Json.str(report, "status"), "status_change_text", message, "image", image,
                "is_deleted", 0, "created_on", now, "updated_on", now));
        report.addProperty("updated_on", now);
        // the answer carries the saved comment too, even when the app has already seen this second
        return Json.ok(Json.obj("reportFeedback", Json.obj("updated",
                feedbackOf(store, report, userId, Math.min(request.longParam("timestamp", 0), now - 1)))));
    }

    /** {"report_id": {"<id>": <time of the newest feedback read>}, "status": 1}. */
    private static JsonObject markFeedbackRead(Store store, ApiRequest request) {
        int userId = ContentApi.uid(request);
        JsonArray marked = new JsonArray();
        JsonObject reports = request.json != null && request.json.has("report_id") && request.json.get("report_id").isJsonObject()
                ? request.json.getAsJsonObject("report_id") : new JsonObject();
        long now = store.now();
        for (Map.Entry<String, JsonElement> entry : reports.entrySet()) {
            JsonObject report = store.find("reports", "id", entry.getKey());
            if (report == null || Json.integer(report, "user_id") != userId) {
                continue;
            }
            long until = entry.getValue().getAsLong() > 0 ? entry.getValue().getAsLong() : now;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject read : store.findAll("report_feedback_reads", "report_id", Json.num(report, "id"))) {
                if (Json.integer(read, "user_id") == userId) {
                    rows.add(read);
                }
            }
            JsonObject read = rows.isEmpty() ? null : rows.get(0);
            if (read == null) {
                read = Json.obj("user_id", userId, "report_id", Json.num(report, "id"), "read_until", 0);
                store.table("report_feedback_reads").add(read);
            }
            read.addProperty("read_until", Math.max(Json.num(read, "read_until"), until));
            read.addProperty("updated_on", now);
            marked.add(Json.num(report, "id"));
        }
        return Json.ok(Json.obj("report_ids", marked));
    }
}
