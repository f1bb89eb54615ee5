// Stand-in for the app's own REST backend, for running and testing the app here (not the real
// service). Small JSON helpers shared by the handlers: the answer envelopes the app parses
// ({"status": true, "data": ...} and its error shapes) and lenient field access.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;

final class Json {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** {"status": true, "data": data}, the success envelope most models read. */
    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.add("data", data == null ? new JsonObject() : data);
        return answer;
    }

    /**
     * {"status": false, "data": {"status": "Failed", "message": message}}: ErrorJsonModel's shape.
     * The app shows data.message, and LostIdActivity compares data.status with "Failed".
     */
    static JsonObject fail(String message) {
        JsonObject data = new JsonObject();
        data.addProperty("status", "Failed");
        if (message != null) {
            data.addProperty("message", message);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.add("data", data);
        return answer;
    }

    /** {"status": false, "errors": [{"message": message}]}: the other error shape of ErrorJsonModel. */
    static JsonObject errors(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.add("errors", errors);
        return answer;
    }

    /** Builds an object from alternating keys and values (String, Number, Boolean, JsonElement). */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], toJson(keysAndValues[i + 1]));
        }
        return object;
    }

    static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(toJson(item));
            }
            return array;
        }
        return GSON.toJsonTree(value);
    }

    static JsonArray array(Collection<?> items) {
        return (JsonArray) toJson(items);
    }

    /** {"updated": [], "deleted": []}, the sync shape of most lists. */
    static JsonObject sync(JsonArray updated, JsonArray deleted) {
        return obj("updated", updated, "deleted", deleted);
    }

    static String str(JsonObject object, String key) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return null;
        }
        JsonElement value = object.get(key);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static String str(JsonObject object, String key, String fallback) {
        String value = str(object, key);
        return value == null ? fallback : value;
    }

    /** A number or numeric text as long; 0 when absent or not numeric. */
    static long num(JsonObject object, String key) {
        String value = str(object, key);
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return "true".equalsIgnoreCase(value) ? 1 : 0;
        }
    }

    static int integer(JsonObject object, String key) {
        return (int) num(object, key);
    }

    static boolean isDeleted(JsonObject object) {
        return num(object, "is_deleted") == 1;
    }

    /** Same value, compared as text, so 7, "7" and 7.0 from the app's JSON all match. */
    static boolean same(JsonObject object, String key, Object value) {
        String have = str(object, key);
        if (have == null || value == null) {
            return false;
        }
        String want = String.valueOf(value);
        if (have.equals(want)) {
            return true;
        }
        try {
            return Double.parseDouble(have) == Double.parseDouble(want);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static JsonObject copy(JsonObject object) {
        return object.deepCopy();
    }

    /** A copy without the given keys (e.g. a user's password before it is sent). */
    static JsonObject without(JsonObject object, String... keys) {
        JsonObject copy = object.deepCopy();
        for (String key : keys) {
            copy.remove(key);
        }
        return copy;
    }
}
