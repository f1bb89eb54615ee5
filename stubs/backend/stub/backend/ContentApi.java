// Stand-in for the app's own REST backend, for running and testing the app here (not the real
// service). The content modules: newsletters, journals, events and RSVPs, notifications,
// documents and document search, surveys, the news feed, current issues, and the read,
// favourite and viewed marks the app sends for them.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.backend.BackendServer.Access.USER;

final class ContentApi {

    static final String RSVP_SUBMITTED = "STATUS AUTO SUBMITTED";
    private static final Pattern PDF_STREAM = Pattern.compile("stream\\r?\\n(.*?)endstream", Pattern.DOTALL);
    private static final Pattern PDF_TEXT = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)\\s*Tj");

    private ContentApi() {
    }

    static void register(BackendServer server, Store store) {
        server.rest("GET", "newsletters/list", USER, request -> Json.ok(Json.obj("newsletters",
                Store.sync(store.table("newsletters"), since(request), direction(request), item -> newsletter(store, item, uid(request))))));
        server.rest("GET", "journals/list", USER, request -> Json.ok(Json.obj("journalsGroups",
                journalGroups(store, uid(request), since(request), direction(request)))));
        server.rest("GET", "journals/listGroup", USER, request -> Json.ok(Json.obj("journals",
                Store.sync(store.findAll("journals", "journal_group_id", request.param("journal_group_id")), since(request),
                        direction(request), item -> journal(store, item, uid(request))))));
        server.rest("GET", "events/get-event-request", USER, request -> Json.ok(Json.obj("events",
                Store.sync(store.table("events"), since(request), direction(request), item -> event(store, item, uid(request))))));
        server.rest("POST", "events/rsvp-status-update", USER, request -> rsvp(store, request));
        server.rest("GET", "notifications/list", USER, request -> Json.ok(Json.obj("notification",
                Store.sync(notificationsOf(store, uid(request)), since(request), direction(request),
                        item -> store.personal(item, uid(request), "notification", Store.READ_NOTIFICATION, 0)))));
        server.rest("GET", "documents/list2", USER, request -> Json.ok(Json.obj("documentsGroups",
                documentGroups(store, uid(request), since(request)))));
        server.rest("GET", "documents/search", USER, request -> Json.ok(Json.obj("documents",
                searchDocuments(store, request.param("text", "")))));

        server.rest("GET", "surveys/get-surveys", USER, request -> surveys(store, request));
        server.rest("GET", "surveys/get-survey-questions", USER, request -> Json.ok(Json.obj("surveyTypeAttributes",
                Store.sync(questions(store.find("surveys", "id", request.param("survey_id"))), since(request), 1, null))));
        server.rest("POST", "surveys/start-survey", USER, request -> startSurvey(store, request));
        server.rest("POST", "surveys/add-survey2", USER, request -> addSurvey(store, request));
        server.rest("POST", "surveys/survey-response", USER, request -> surveyResults(store, request));

        server.rest("GET", "user/feeds", USER, request -> feeds(store, request));
        server.rest("GET", "user/current-issues", USER, request -> currentIssues(store, uid(request)));
        server.rest("POST", "user/mark-read", USER, request -> markRead(store, request));
        server.rest("POST", "user/mark-favourite", USER, request -> markFavourite(store, request));
        server.rest("GET", "user/get-favourites", USER, request -> Json.ok(Json.obj("favourites",
                Json.array(store.favouritesSince(uid(request), since(request))))));
        server.rest("POST", "user/mark-viewed", USER, request -> markViewed(store, request));
    }

    static int uid(ApiRequest request) {
        return Json.integer(request.user, "user_id");
    }

    static long since(ApiRequest request) {
        return request.longParam("timestamp", 0);
    }

    static int direction(ApiRequest request) {
        return (int) request.longParam("direction", 1);
    }

    // ---- per-user views of the items ----

    static JsonObject newsletter(Store store, JsonObject item, int userId) {
        JsonObject copy = store.personal(item, userId, "newsletter", Store.READ_NEWSLETTER, Store.FAV_NEWSLETTER);
        JsonObject label = store.find("newsletter_labels", "id", Json.num(item, "label_id"));
        if (label != null) {
            copy.add("label_details", Json.copy(label));
        }
        return copy;
    }

    static JsonObject journal(Store store, JsonObject item, int userId) {
        JsonObject copy = store.personal(item, userId, "journal", Store.READ_JOURNAL, Store.FAV_JOURNAL);
        JsonObject group = store.find("journal_groups", "id", Json.num(item, "journal_group_id"));
        if (group != null) {
            copy.addProperty("group_name", Json.str(group, "name"));
        }
        return copy;
    }

    static JsonObject event(Store store, JsonObject item, int userId) {
        JsonObject copy = store.personal(item, userId, "event", Store.READ_EVENT, Store.FAV_EVENT);
        for (JsonObject rsvp : store.findAll("event_rsvps", "event_id", Json.num(item, "id"))) {
            if (Json.integer(rsvp, "user_id") == userId) {
                copy.addProperty("rsvp_status", Json.str(rsvp, "rsvp_status"));
                copy.addProperty("rsvp_submit_status", RSVP_SUBMITTED);
            }
        }
        return copy;
    }

    static JsonObject journalGroups(Store store, int userId, long since, int direction) {
        return Store.nested(store.table("journal_groups"), "journals", since, direction, null,
                group -> Store.sync(store.findAll("journals", "journal_group_id", Json.num(group, "id")), since, direction,
                        item -> journal(store, item, userId)));
    }

    // ---- events ----

    /** {"status": [...], "event_ids": [...]} pairs each event with its answer (1 yes, 2 no, 3 maybe). */
    private static JsonObject rsvp(Store store, ApiRequest request) {
        JsonArray statuses = request.jsonArray("status");
        JsonArray ids = request.jsonArray("event_ids");
        int userId = uid(request);
        JsonArray answered = new JsonArray();
        for (int i = 0; i < ids.size() && i < statuses.size(); i++) {
            JsonObject event = store.find("events", "id", ids.get(i).getAsString());
            if (event == null || Json.isDeleted(event) || Json.num(event, "rsvp") != 1) {
                continue;
            }
            JsonObject rsvp = null;
            for (JsonObject row : store.findAll("event_rsvps", "event_id", Json.num(event, "id"))) {
                if (Json.integer(row, "user_id") == userId) {
                    rsvp = row;
                }
            }
            if (rsvp == null) {
                rsvp = Json.obj("user_id", userId, "event_id", Json.num(event, "id"));
                store.table("event_rsvps").add(rsvp);
            }
            long now = store.now();
            rsvp.addProperty("rsvp_status", statuses.get(i).getAsString());
            rsvp.addProperty("updated_on", now);
            store.touch(userId, "event", Json.str(event, "id"), now);
            answered.add(event(store, event, userId));
        }
        return Json.obj("status", true, "response", answered);
    }

    // ---- notifications ----

    /** The broadcast notifications and the ones sent to this user. */
    private static List<JsonObject> notificationsOf(Store store, int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : store.table("notifications")) {
            if (!item.has("user_id") || Json.integer(item, "user_id") == userId) {
                list.add(item);
            }
        }
        return list;
    }

    // ---- documents ----

    static JsonObject document(Store store, JsonObject item, int userId) {
        JsonObject copy = store.personal(item, userId, "document", Store.READ_DOCUMENT, 0);
        JsonObject group = store.find("document_groups", "id", Json.num(item, "document_group_id"));
        copy.addProperty("group_name", group == null ? "" : Json.str(group, "name"));
        Path file = store.file(Json.str(item, "file"));
        try {
            copy.addProperty("filesize", file == null ? "0" : String.valueOf(Files.size(file)));
        } catch (IOException e) {
            copy.addProperty("filesize", "0");
        }
        return copy;
    }

    private static JsonObject documentGroups(Store store, int userId, long since) {
        return Store.nested(store.table("document_groups"), "documents", since, 1, null,
                group -> Store.sync(store.findAll("documents", "document_group_id", Json.num(group, "id")), since, 1,
                        item -> document(store, item, userId)));
    }

    /** The text lines of each page of a document file, read from its "(text) Tj" operators. */
    static List<List<String>> pdfPages(Path file) throws IOException {
        String content = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
        List<List<String>> pages = new ArrayList<>();
        Matcher stream = PDF_STREAM.matcher(content);
        while (stream.find()) {
            List<String> lines = new ArrayList<>();
            Matcher text = PDF_TEXT.matcher(stream.group(1));
            while (text.find()) {
                lines.add(text.group(1).replaceAll("\\\\(.)", "$1"));
            }
            if (!lines.isEmpty()) {
                pages.add(lines);
            }
        }
        return pages;
    }

    /** Pages whose text holds the query, in DocumentSearchJsonModel's {"N": ..}/{"S": ..} shape. */
    private static JsonArray searchDocuments(Store store, String query) throws IOException {
        JsonArray hits = new JsonArray();
        String needle = query.trim().toLowerCase();
        if (needle.isEmpty()) {
            return hits;
        }
        for (JsonObject document : store.table("documents")) {
            Path file = store.file(Json.str(document, "file"));
            if (Json.isDeleted(document) || file == null) {
                continue;
            }
            List<List<String>> pages = pdfPages(file);
            for (int page = 0; page < pages.size(); page++) {
                for (String line : pages.get(page)) {
                    if (line.toLowerCase().contains(needle)) {
                        hits.add(Json.obj("document_id", Json.obj("N", Json.num(document, "id")),
                                "page_no", Json.obj("N", page + 1),
                                "title", Json.obj("S", Json.str(document, "name")),
                                "thumbnail", Json.obj("S", Json.str(document, "thumbnail", "")),
                                "text", Json.obj("S", line)));
                        break;
                    }
                }
            }
        }
        return hits;
    }

    // ---- surveys ----

    private static List<JsonObject> answersOf(Store store, Object surveyId) {
        return store.findAll("survey_answers", "survey_id", surveyId);
    }

    private static JsonObject answerOf(Store store, Object surveyId, int userId) {
        for (JsonObject answer : answersOf(store, surveyId)) {
            if (Json.integer(answer, "user_id") == userId) {
                return answer;
            }
        }
        return null;
    }

    static JsonObject surveyView(Store store, JsonObject survey, int userId) {
        JsonObject copy = Json.without(survey, "questions");
        Object id = Json.num(survey, "id");
        copy.addProperty("total_questions", survey.has("questions") ? survey.getAsJsonArray("questions").size() : 0);
        copy.addProperty("total_participant", answersOf(store, id).size());
        copy.addProperty("is_completed", answerOf(store, id, userId) != null ? 1 : 0);
        copy.addProperty("is_started", store.find("survey_starts", "key", userId + ":" + id) != null ? 1 : 0);
        return copy;
    }

    private static List<JsonObject> visibleSurveys(Store store) {
        List<JsonObject> surveys = new ArrayList<>();
        for (JsonObject survey : store.table("surveys")) {
            if (!Json.isDeleted(survey) && Json.num(survey, "status") == 1) {
                surveys.add(survey);
            }
        }
        surveys.sort(Comparator.comparingLong((JsonObject survey) -> Json.num(survey, "created_on")).reversed());
        return surveys;
    }

    /** The questions of a survey in JsonModels.SurveyQuestionObj's shape (an unknown survey has none). */
    private static List<JsonObject> questions(JsonObject survey) {
        List<JsonObject> list = new ArrayList<>();
        if (survey == null || !survey.has("questions")) {
            return list;
        }
        for (JsonElement element : survey.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject().deepCopy();
            question.add("survey_id", survey.get("id"));
            if (!question.has("attr_id")) {
                question.add("attr_id", question.get("id"));
            }
            question.add("created_on", survey.get("created_on"));
            question.add("updated_on", survey.get("updated_on"));
            if (question.has("default_values")) {
                for (JsonElement option : question.getAsJsonArray("default_values")) {
                    option.getAsJsonObject().add("question_id", question.get("id"));
                }
            }
            list.add(question);
        }
        return list;
    }

    /** ?page=1&length=10: one page of the open surveys, newest first, with the server time. */
    private static JsonObject surveys(Store store, ApiRequest request) {
        List<JsonObject> surveys = visibleSurveys(store);
        int page = (int) Math.max(1, request.longParam("page", 1));
        int length = (int) Math.max(1, request.longParam("length", 10));
        JsonArray updated = new JsonArray();
        for (int i = (page - 1) * length; i < surveys.size() && i < page * length; i++) {
            updated.add(surveyView(store, surveys.get(i), uid(request)));
        }
        return Json.ok(Json.obj("surveys", Json.obj("count", surveys.size(), "server_time", store.now(), "updated", updated)));
    }

    private static JsonObject startSurvey(Store store, ApiRequest request) {
        JsonObject survey = store.find("surveys", "id", request.param("survey_id"));
        if (survey == null) {
            return Json.fail("No such survey.");
        }
        String key = uid(request) + ":" + Json.num(survey, "id");
        if (store.find("survey_starts", "key", key) == null) {
            store.table("survey_starts").add(Json.obj("key", key, "started_on", store.now()));
        }
        return Json.ok(Json.obj("survey_id", Json.num(survey, "id"), "is_started", 1));
    }

    /**
     * Keeps the user's answers: {"survey_id": .., "answers": [{"question_id", "is_skiped", and by
     * question type "comment" (1, 2), "option_ids" (7, 8; for 18 the options in ranked order, best
     * first), "rating" (17) or "answer" (5)}]}. Skipped questions are not counted.
     */
    private static JsonObject addSurvey(Store store, ApiRequest request) {
        JsonObject survey = store.find("surveys", "id", request.param("survey_id"));
        if (survey == null) {
            return Json.fail("No such survey.");
        }
        Object id = Json.num(survey, "id");
        if (Json.num(survey, "expiry_date") < store.now()) {
            return Json.fail("This survey has expired.");
        }
        if (answerOf(store, id, uid(request)) != null) {
            return Json.fail("You have already answered this survey.");
        }
        Map<Long, Integer> types = new HashMap<>();
        for (JsonObject question : questions(survey)) {
            types.put(Json.num(question, "id"), Json.integer(question, "ele_type_id"));
        }
        JsonArray answers = new JsonArray();
        for (JsonElement element : request.jsonArray("answers")) {
            JsonObject entry = element.isJsonObject() ? element.getAsJsonObject() : null;
            if (entry != null && Json.num(entry, "is_skiped") != 1 && types.containsKey(Json.num(entry, "question_id"))) {
                answers.add(normalizeAnswer(entry, types.get(Json.num(entry, "question_id"))));
            }
        }
        store.table("survey_answers").add(Json.obj("survey_id", id, "user_id", uid(request),
                "submitted_on", store.now(), "answers", answers));
        return Json.ok(Json.obj("survey_id", id, "is_completed", 1, "total_participant", answersOf(store, id).size()));
    }

    private static JsonObject normalizeAnswer(JsonObject entry, int type) {
        JsonArray options = new JsonArray();
        if (entry.has("option_ids") && entry.get("option_ids").isJsonArray()) {
            for (JsonElement option : entry.getAsJsonArray("option_ids")) {
                options.add(option.getAsLong());
            }
        }
        JsonObject answer = Json.obj("question_id", Json.num(entry, "question_id"));
        if (type == 18) {
            answer.add("ranking", options);
            answer.add("option_ids", new JsonArray());
        } else {
            answer.add("option_ids", options);
        }
        String value = Json.str(entry, type == 5 ? "answer" : "rating");
        if ((type == 5 || type == 17) && value != null && value.matches("-?\\d+(\\.\\d+)?")) {
            answer.addProperty("rating", Double.parseDouble(value));
        }
        String comment = Json.str(entry, "comment");
        if (comment != null && !comment.isEmpty()) {
            answer.addProperty("comment", comment);
        }
        return answer;
    }

    /**
     * The survey's questions with the results of every answer so far: each option's share in
     * percent (for a ranking the average score), the average rating, and the user's own answer.
     */
    private static JsonObject surveyResults(Store store, ApiRequest request) {
        JsonObject survey = store.find("surveys", "id", request.param("survey_id"));
        int userId = uid(request);
        List<JsonObject> questions = questions(survey);
        Map<Long, List<JsonObject>> byQuestion = new HashMap<>();
        Map<Long, JsonObject> own = new HashMap<>();
        if (survey != null) {
            for (JsonObject submission : answersOf(store, Json.num(survey, "id"))) {
                for (JsonElement element : submission.getAsJsonArray("answers")) {
                    JsonObject answer = element.getAsJsonObject();
                    long questionId = Json.num(answer, "question_id");
                    byQuestion.computeIfAbsent(questionId, key -> new ArrayList<>()).add(answer);
                    if (Json.integer(submission, "user_id") == userId) {
                        own.put(questionId, answer);
                    }
                }
            }
        }
        JsonArray updated = new JsonArray();
        for (JsonObject question : questions) {
            long questionId = Json.num(question, "id");
            List<JsonObject> answers = byQuestion.getOrDefault(questionId, new ArrayList<>());
            JsonObject mine = own.get(questionId);
            JsonArray options = question.has("default_values") ? question.getAsJsonArray("default_values") : new JsonArray();
            int ranking = options.size();
            for (JsonElement element : options) {
                JsonObject option = element.getAsJsonObject();
                long optionId = Json.num(option, "id");
                double score = 0;
                for (JsonObject answer : answers) {
                    if (answer.has("ranking")) {
                        JsonArray order = answer.getAsJsonArray("ranking");
                        for (int place = 0; place < order.size(); place++) {
                            if (order.get(place).getAsLong() == optionId) {
                                score += (double) (ranking - place) / ranking;
                            }
                        }
                    } else if (contains(answer.getAsJsonArray("option_ids"), optionId)) {
                        score += 1;
                    }
                }
                option.addProperty("percentage", answers.isEmpty() ? 0 : Math.round(score * 1000.0 / answers.size()) / 10.0);
                option.addProperty("isChecked", mine != null && contains(mine.getAsJsonArray("option_ids"), optionId));
            }
            double total = 0;
            int rated = 0;
            for (JsonObject answer : answers) {
                if (answer.has("rating")) {
                    total += answer.get("rating").getAsDouble();
                    rated++;
                }
            }
            question.addProperty("average", rated == 0 ? 0 : Math.round(total * 10.0 / rated) / 10.0);
            question.addProperty("is_participated", mine != null);
            if (mine != null) {
                question.addProperty("is_filled", true);
                question.addProperty("rating", mine.has("rating") ? mine.get("rating").getAsDouble() : 0);
                question.addProperty("optionsSelected", mine.getAsJsonArray("option_ids").size());
                if (Json.integer(question, "ele_type_id") == 5) {
                    question.addProperty("answer", Json.num(mine, "rating"));
                } else if (mine.getAsJsonArray("option_ids").size() > 0) {
                    question.addProperty("answer", mine.getAsJsonArray("option_ids").get(0).getAsLong());
                }
                question.addProperty("comment", Json.str(mine, "comment", ""));
            }
            updated.add(question);
        }
        JsonObject surveys = Json.obj("count", survey == null ? 0 : 1, "server_time", store.now(), "updated",
                survey == null ? new JsonArray() : Json.array(List.of(surveyView(store, survey, userId))));
        return Json.ok(Json.obj("surveys", surveys, "surveyTypeAttributes", Json.sync(updated, new JsonArray())));
    }

    private static boolean contains(JsonArray ids, long id) {
        if (ids != null) {
            for (JsonElement element : ids) {
                if (element.getAsLong() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- news feed and current issues ----

    /**
     * ?timestamp_journals=..&timestamp_events=..&timestamp_reports=..&timestamp_newsletter=..&timestamp=..
     * Each module whose timestamp is given answers its changes since then; readUnreadActivities
     * holds the read marks changed since timestamp.
     */
    private static JsonObject feeds(Store store, ApiRequest request) {
        int userId = uid(request);
        JsonObject data = new JsonObject();
        data.add("readUnreadActivities", Json.obj("updated", Json.array(store.readsSince(userId, since(request)))));
        if (request.param("timestamp_journals") != null) {
            data.add("journalsGroups", journalGroups(store, userId, request.longParam("timestamp_journals", 0), 1));
        }
        if (request.param("timestamp_events") != null) {
            data.add("events", Store.sync(store.table("events"), request.longParam("timestamp_events", 0), 1,
                    item -> event(store, item, userId)));
        }
        if (request.param("timestamp_reports") != null) {
            data.add("reportRequest", ReportApi.userReports(store, userId, request.longParam("timestamp_reports", 0)));
        }
        if (request.param("timestamp_newsletter") != null) {
            data.add("newsletters", Store.sync(store.table("newsletters"), request.longParam("timestamp_newsletter", 0), 1,
                    item -> newsletter(store, item, userId)));
        }
        JsonArray surveys = new JsonArray();
        for (JsonObject survey : visibleSurveys(store)) {
            surveys.add(surveyView(store, survey, userId));
        }
        data.add("surveys", Json.obj("count", surveys.size(), "server_time", store.now(), "updated", surveys));
        data.add("streaming", Json.obj("updated", new JsonArray()));
        return Json.ok(data);
    }

    /** The admin's current issue cards, each with the item it opens (ntype 1 newsletter, 2 event, 3 journal, 4 report, 5 report group). */
    private static JsonObject currentIssues(Store store, int userId) {
        JsonArray issues = new JsonArray();
        for (JsonObject issue : store.table("current_issues")) {
            JsonObject copy = Json.copy(issue);
            long nid = Json.num(issue, "nid");
            JsonObject data = null;
            switch (Json.integer(issue, "ntype")) {
                case 1:
                    data = store.find("newsletters", "id", nid) == null ? null : newsletter(store, store.find("newsletters", "id", nid), userId);
                    break;
                case 2:
                    data = store.find("events", "id", nid) == null ? null : event(store, store.find("events", "id", nid), userId);
                    break;
                case 3:
                    data = store.find("journals", "id", nid) == null ? null : journal(store, store.find("journals", "id", nid), userId);
                    break;
                case 4:
                    JsonObject report = store.find("reports", "id", nid);
                    if (report == null || Json.integer(report, "user_id") != userId) {
                        continue; // a card for another user's report, or none, is left out
                    }
                    data = ReportApi.report(store, report, userId);
                    break;
                case 5:
                    data = store.find("report_groups", "id", nid) == null ? null : Json.copy(store.find("report_groups", "id", nid));
                    break;
                default:
                    break;
            }
            if (data != null) {
                copy.add("issue_data", data);
            }
            issues.add(copy);
        }
        return Json.ok(Json.obj("current_issues", issues));
    }

    // ---- marks ----

    /** {"activity_type": 1, "activity_id": ["3"], "delete": "1"}: delete "1" marks unread. */
    private static JsonObject markRead(Store store, ApiRequest request) {
        int type = (int) request.longParam("activity_type", 0);
        boolean read = !"1".equals(request.param("delete"));
        JsonArray ids = new JsonArray();
        for (JsonElement id : request.jsonArray("activity_id")) {
            store.markRead(uid(request), type, id.getAsString().trim(), read);
            ids.add(id.getAsString().trim());
        }
        return Json.ok(Json.obj("activity_type", type, "activity_id", ids, "read_status", read ? 1 : 0));
    }

    /** {"activity_data": [{"activity_type", "activity_id", "favouriteSortTimestamp", "delete"}]}. */
    private static JsonObject markFavourite(Store store, ApiRequest request) {
        for (JsonElement element : request.jsonArray("activity_data")) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("activity_type") && item.has("activity_id")) {
                store.setFavourite(uid(request), Json.integer(item, "activity_type"), Json.str(item, "activity_id"),
                        Json.num(item, "favouriteSortTimestamp"), Json.num(item, "delete") == 1);
            }
        }
        return Json.ok(Json.obj("status", true));
    }

    /** {"activity_data": {"1": "3,4", "2": "7"}}: item ids by type, comma separated. */
    private static JsonObject markViewed(Store store, ApiRequest request) {
        JsonObject data = request.json != null && request.json.has("activity_data") && request.json.get("activity_data").isJsonObject()
                ? request.json.getAsJsonObject("activity_data") : new JsonObject();
        Set<String> marked = new LinkedHashSet<>();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            for (String id : entry.getValue().getAsString().split(",")) {
                if (!id.trim().isEmpty()) {
                    store.markViewed(uid(request), Integer.parseInt(entry.getKey().trim()), id);
                    marked.add(entry.getKey().trim() + ":" + id.trim());
                }
            }
        }
        return Json.ok(Json.obj("viewed", marked.size()));
    }
}
