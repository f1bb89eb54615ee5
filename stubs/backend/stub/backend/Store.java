// Stand-in for the app's own REST backend, for running and testing the app here (not the real
// service). Everything the server knows: the seed (seed.json, loaded once at start) plus what
// the app sent since (tokens, read and favourite marks, RSVPs, reports, answers and so on), all
// in memory. The dispatcher calls the handlers one at a time under this object's lock.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    // activity types of mark-read and of the feeds' readUnreadActivities
    static final int READ_NEWSLETTER = 1;
    static final int READ_EVENT = 2;
    static final int READ_JOURNAL = 3;
    static final int READ_NOTIFICATION = 4;
    static final int READ_DOCUMENT = 5;
    // activity types of mark-favourite and get-favourites
    static final int FAV_NEWSLETTER = 1;
    static final int FAV_EVENT = 2;
    static final int FAV_JOURNAL = 3;
    static final int FAV_REPORT = 4;

    private static final Pattern TIME_TOKEN = Pattern.compile("@(date:|datetime:|dmy:)?now(?:([+-]\\d+)([dhm]))?");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("dd.MM.yyyy").withZone(ZoneOffset.UTC);

    final Path dir;
    private final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, JsonObject> reads = new LinkedHashMap<>();
    private final Map<String, JsonObject> favourites = new LinkedHashMap<>();
    private final Map<String, Long> touched = new HashMap<>();
    private final Map<String, Long> views = new HashMap<>();
    /** Device records from login, save-token and edit-notification-setting, by device token. */
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Files the app uploaded (profile photos, report and comment images), by "folder/name". */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Mails the server would have sent (OTP codes, login ids, password links), newest last. */
    final List<JsonObject> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int readSequence;

    private Store(Path dir, JsonObject seed) {
        this.dir = dir;
        this.seed = seed;
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(entry.getKey(), rows);
            }
        }
        for (JsonObject rsvp : table("event_rsvps")) {
            touch(Json.integer(rsvp, "user_id"), "event", Json.str(rsvp, "event_id"), Json.num(rsvp, "updated_on"));
        }
        for (JsonObject favourite : table("favourites")) {
            favourites.put(Json.integer(favourite, "user_id") + ":" + Json.integer(favourite, "activity_type") + ":"
                    + Json.num(favourite, "activity_id"), Json.without(favourite, "user_id"));
        }
    }

    /**
     * Loads seed.json from dir, or when dir is null from the system property stub.backend.dir, or
     * else from stubs/backend under the working directory or one of its parents.
     */
    static Store load(Path dir) throws IOException {
        if (dir == null) {
            dir = findDir();
        }
        String text = new String(Files.readAllBytes(dir.resolve("seed.json")), StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        long now = Instant.now().getEpochSecond();
        return new Store(dir, resolveTimes(seed, now).getAsJsonObject());
    }

    private static Path findDir() throws IOException {
        String property = System.getProperty("stub.backend.dir");
        if (property != null) {
            return Paths.get(property);
        }
        Path current = Paths.get("").toAbsolutePath();
        for (int i = 0; i < 4 && current != null; i++) {
            Path candidate = current.resolve("stubs").resolve("backend");
            if (Files.exists(candidate.resolve("seed.json"))) {
                return candidate;
            }
            current = current.getParent();
        }
        throw new IOException("stubs/backend/seed.json not found; set -Dstub.backend.dir");
    }

    /** Replaces the "@now..." strings of the seed by times relative to the load time. */
    private static JsonElement resolveTimes(JsonElement element, long now) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                entry.setValue(resolveTimes(entry.getValue(), now));
            }
            return object;
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveTimes(array.get(i), now));
            }
            return array;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher matcher = TIME_TOKEN.matcher(element.getAsString());
            if (matcher.matches()) {
                long seconds = now;
                if (matcher.group(2) != null) {
                    long amount = Long.parseLong(matcher.group(2));
                    String unit = matcher.group(3);
                    seconds += amount * (unit.equals("d") ? 86400 : unit.equals("h") ? 3600 : 60);
                }
                if ("date:".equals(matcher.group(1))) {
                    return new JsonPrimitive(DATE.format(Instant.ofEpochSecond(seconds)));
                }
                if ("dmy:".equals(matcher.group(1))) {
                    return new JsonPrimitive(DAY_MONTH_YEAR.format(Instant.ofEpochSecond(seconds)));
                }
                if ("datetime:".equals(matcher.group(1))) {
                    return new JsonPrimitive(DATE_TIME.format(Instant.ofEpochSecond(seconds)));
                }
                return new JsonPrimitive(seconds);
            }
        }
        return element;
    }

    long now() {
        return Instant.now().getEpochSecond();
    }

    static String date(long seconds) {
        return DATE.format(Instant.ofEpochSecond(seconds));
    }

    JsonObject settings() {
        return seed.getAsJsonObject("settings");
    }

    /** A seed section that is an object (base_fleet, knowledge_base). */
    JsonObject section(String name) {
        return seed.has(name) ? seed.getAsJsonObject(name) : new JsonObject();
    }

    /** A seed list, or a list the server started (it is created empty on first use). */
    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    JsonObject find(String table, String key, Object value) {
        for (JsonObject row : table(table)) {
            if (Json.same(row, key, value)) {
                return row;
            }
        }
        return null;
    }

    List<JsonObject> findAll(String table, String key, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (Json.same(row, key, value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** One more than the highest numeric id of the list. */
    long nextId(String table, String idKey) {
        long max = 0;
        for (JsonObject row : table(table)) {
            max = Math.max(max, Json.num(row, idKey));
        }
        return max + 1;
    }

    JsonObject user(int userId) {
        return find("users", "user_id", userId);
    }

    JsonObject userByName(String username) {
        if (username == null) {
            return null;
        }
        for (JsonObject user : table("users")) {
            if (username.trim().equalsIgnoreCase(Json.str(user, "username"))) {
                return user;
            }
        }
        return null;
    }

    // ---- access tokens ----

    String issueToken(int userId) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), userId);
        return token.toString();
    }

    JsonObject userForToken(String token) {
        Integer userId = token == null ? null : tokens.get(token);
        return userId == null ? null : user(userId);
    }

    void revokeToken(String token) {
        tokens.remove(token);
    }

    // ---- per-user changes of shared items (an RSVP, a read mark) ----

    void touch(int userId, String module, Object id, long time) {
        touched.put(userId + ":" + module + ":" + id, time);
    }

    long touchedAt(int userId, String module, Object id) {
        Long time = touched.get(userId + ":" + module + ":" + id);
        return time == null ? 0 : time;
    }

    // ---- read marks (mark-read, feeds' readUnreadActivities) ----

    boolean isRead(int userId, int type, Object id) {
        JsonObject record = reads.get(userId + ":" + type + ":" + id);
        return record != null && !"1".equals(Json.str(record, "is_deleted"));
    }

    /** Marks read, or unread with read false; the record keeps is_deleted "1" for unread. */
    JsonObject markRead(int userId, int type, String id, boolean read) {
        String key = userId + ":" + type + ":" + id;
        JsonObject record = reads.get(key);
        long now = now();
        if (record == null) {
            record = Json.obj("id", String.valueOf(++readSequence), "activity_type", String.valueOf(type),
                    "activity_id", id, "user_id", String.valueOf(userId), "created_on", String.valueOf(now));
            reads.put(key, record);
        }
        record.addProperty("updated_on", String.valueOf(now));
        record.addProperty("is_deleted", read ? "0" : "1");
        return record;
    }

    List<JsonObject> readsSince(int userId, long since) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : reads.values()) {
            if (Json.integer(record, "user_id") == userId && Json.num(record, "updated_on") > since) {
                records.add(record);
            }
        }
        return records;
    }

    // ---- views (mark-viewed: 1 newsletter, 2 event, 3 journal, 4 survey, 5 report feedback) ----

    void markViewed(int userId, int type, String id) {
        views.put(userId + ":" + type + ":" + id.trim(), now());
    }

    boolean isViewed(int userId, int type, Object id) {
        return views.containsKey(userId + ":" + type + ":" + id);
    }

    // ---- favourites (mark-favourite, get-favourites) ----

    JsonObject favourite(int userId, int type, Object id) {
        return favourites.get(userId + ":" + type + ":" + id);
    }

    boolean isFavourite(int userId, int type, Object id) {
        JsonObject record = favourite(userId, type, id);
        return record != null && Json.num(record, "delete") == 0;
    }

    void setFavourite(int userId, int type, String id, long sortTimestamp, boolean delete) {
        JsonObject record = Json.obj("activity_type", type, "activity_id", Long.parseLong(id.trim()),
                "favouriteSortTimestamp", sortTimestamp, "delete", delete ? 1 : 0, "updated_on", now());
        favourites.put(userId + ":" + type + ":" + id.trim(), record);
    }

    List<JsonObject> favouritesSince(int userId, long since) {
        List<JsonObject> records = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : favourites.entrySet()) {
            if (entry.getKey().startsWith(userId + ":") && Json.num(entry.getValue(), "updated_on") >= since) {
                records.add(Json.without(entry.getValue(), "updated_on"));
            }
        }
        return records;
    }

    /**
     * The user's copy of a feed item: its read and favourite state filled in, and updated_on
     * raised to the time the user last changed it, so a sync since then sends it again.
     */
    JsonObject personal(JsonObject item, int userId, String module, int readType, int favType) {
        JsonObject copy = Json.copy(item);
        String id = Json.str(item, "id");
        if (readType > 0) {
            copy.addProperty("read_status", isRead(userId, readType, id) ? 1 : 0);
            if (readType <= READ_JOURNAL) {
                // mark-viewed numbers newsletters, events and journals as mark-read does
                copy.addProperty("view_status", isViewed(userId, readType, id) ? 1 : 0);
            }
        }
        if (favType > 0) {
            JsonObject favourite = favourite(userId, favType, id);
            copy.addProperty("isFavourite", isFavourite(userId, favType, id) ? 1 : 0);
            copy.addProperty("favouriteSortTimestamp", favourite == null ? 0 : Json.num(favourite, "favouriteSortTimestamp"));
        }
        long changed = touchedAt(userId, module, id);
        if (changed > Json.num(item, "updated_on")) {
            copy.addProperty("updated_on", changed);
        }
        return copy;
    }

    /**
     * The sync answer of a list: {"updated": [...], "deleted": [ids]}. With direction 1 (newer)
     * the items changed after since; with direction 2 (older, the archive) those changed before
     * it. A since of 0 gives every item that is not deleted. The view makes the user's copy.
     */
    static JsonObject sync(List<JsonObject> items, long since, int direction, Function<JsonObject, JsonObject> view) {
        JsonArray updated = new JsonArray();
        JsonArray deleted = new JsonArray();
        for (JsonObject item : items) {
            JsonObject copy = view == null ? Json.copy(item) : view.apply(item);
            long changed = Json.num(copy, "updated_on");
            if (Json.isDeleted(copy)) {
                if (since > 0 && direction != 2 && changed > since) {
                    deleted.add(copy.get("id"));
                }
                continue;
            }
            if (since <= 0 || (direction == 2 ? changed < since : changed > since)) {
                updated.add(copy);
            }
        }
        return Json.sync(updated, deleted);
    }

    /**
     * The sync answer of a list whose items carry their own synced children, e.g. journal groups
     * with "journals": {"updated", "deleted"}. A parent is sent when it changed in the asked
     * direction or when its children answer is not empty; childSync gives that answer.
     */
    static JsonObject nested(List<JsonObject> parents, String childKey, long since, int direction,
                             Function<JsonObject, JsonObject> parentView, Function<JsonObject, JsonObject> childSync) {
        JsonArray updated = new JsonArray();
        JsonArray deleted = new JsonArray();
        for (JsonObject parent : parents) {
            JsonObject copy = parentView == null ? Json.copy(parent) : parentView.apply(parent);
            long changed = Json.num(copy, "updated_on");
            if (Json.isDeleted(copy)) {
                if (since > 0 && direction != 2 && changed > since) {
                    deleted.add(copy.get("id"));
                }
                continue;
            }
            JsonObject children = childSync.apply(parent);
            boolean childrenChanged = children.getAsJsonArray("updated").size() > 0
                    || (children.has("deleted") && children.getAsJsonArray("deleted").size() > 0);
            if (since <= 0 || childrenChanged || (direction == 2 ? changed < since : changed > since)) {
                copy.add(childKey, children);
                updated.add(copy);
            }
        }
        return Json.sync(updated, deleted);
    }

    /** A file kept beside the seed (the documents), or null when there is none by that name. */
    Path file(String name) {
        if (name == null || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
            return null;
        }
        Path path = dir.resolve("files").resolve(name);
        return Files.isRegularFile(path) ? path : null;
    }

    /** Notes a mail the real service would send; it is printed so a tester can read an OTP. */
    void mail(String to, String subject, String body) {
        outbox.add(Json.obj("to", to, "subject", subject, "body", body, "sent_on", now()));
        System.out.println("[stub backend] mail to " + to + ": " + subject + " - " + body);
    }
}
