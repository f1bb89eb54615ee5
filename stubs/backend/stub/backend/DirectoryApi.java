// Stand-in for the app's own REST backend, for running and testing the app here (not the real
// service). The directory modules: contacts (members, paged), board and staff, committees,
// branding guidelines, base/fleet/groups/ranks and the emergency pages (contacts, navigation,
// checklists, sample statements).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.Access.USER;

final class DirectoryApi {

    private static final String[] CONTACT_FIELDS = {"user_id", "username", "first_name", "last_name", "display_name", "photo",
            "dob", "hire_date", "airline_group_id", "position", "seniority_number", "contact_email_work", "contact_email_private",
            "contact_mobile_work", "contact_mobile_private", "created_on", "updated_on", "status", "code", "app_display_status",
            "name", "airline_code", "union_title", "is_deleted", "notes", "base", "fleet1", "fleet2"};
    /** A contact field and the display flag with which its owner hides it (0 hides). */
    private static final String[][] PRIVATE_FIELDS = {
            {"contact_email_private", "contact_email_private_display_flag"}, {"contact_email_work", "contact_email_work_display_flag"},
            {"contact_mobile_private", "contact_mobile_private_display_flag"}, {"contact_mobile_work", "contact_mobile_work_display_flag"}};

    private DirectoryApi() {
    }

    static void register(BackendServer server, Store store) {
        server.rest("POST", "contacts/listv2", USER, request -> contacts(store, request));
        server.rest("GET", "contacts/users", USER, request -> {
            JsonArray users = new JsonArray();
            for (JsonObject contact : contacts(store).values()) {
                if (!Json.isDeleted(contact)) {
                    users.add(Json.obj("user_id", Json.str(contact, "user_id")));
                }
            }
            return Json.ok(Json.obj("contacts", Json.obj("users", users)));
        });
        server.rest("GET", "boardstaff/list", USER, request -> Json.ok(Json.obj("boardAndStaffMembers",
                Store.sync(store.table("board_staff"), ContentApi.since(request), 1, member -> boardMember(store, member)))));
        server.rest("GET", "committees/list", USER, request -> Json.ok(Json.obj("committees",
                Store.nested(store.table("committees"), "members", ContentApi.since(request), 1, null,
                        committee -> Store.sync(committeeMembers(committee), ContentApi.since(request), 1, null)))));
        server.rest("GET", "branding-guidelines/index", USER, request -> Json.ok(Json.obj("brandingGuidelines",
                Store.sync(store.table("branding_guidelines"), ContentApi.since(request), 1, null))));
        server.rest("GET", "user/get-fleet-base", USER, request -> {
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonElement> list : store.section("base_fleet").entrySet()) {
                JsonArray items = new JsonArray();
                for (JsonElement item : list.getValue().getAsJsonArray()) {
                    if (!Json.isDeleted(item.getAsJsonObject())) {
                        items.add(item.deepCopy());
                    }
                }
                data.add(list.getKey(), items);
            }
            return Json.ok(data);
        });

        server.rest("GET", "emergency/get-emergency", USER, request -> Json.ok(Json.obj("emergency",
                Store.sync(store.table("emergency"), ContentApi.since(request), 1, null))));
        server.rest("GET", "emergency/get-emergency-nav", USER, request -> {
            List<JsonObject> items = new ArrayList<>(store.table("emergency_nav"));
            items.sort((a, b) -> Long.compare(Json.num(a, "sequence"), Json.num(b, "sequence")));
            return Json.ok(Json.obj("emergencyNav", Json.obj("updated", Json.array(items))));
        });
        server.rest("GET", "emergency/get-event-checklist", USER, request -> Json.ok(Json.obj("eventChecklist",
                Store.sync(store.table("checklists"), ContentApi.since(request), 1, null))));
        server.rest("GET", "emergency/get-event-checklist-v2", USER, request -> Json.ok(Json.obj("checklistGroup",
                Store.nested(store.table("checklist_groups"), "checklists", ContentApi.since(request), 1, null,
                        group -> Store.sync(store.findAll("checklists", "group_id", Json.num(group, "id")), ContentApi.since(request), 1, null)))));
        server.rest("GET", "emergency/get-sample-statement", USER, request -> Json.ok(Json.obj("sampleStatement",
                Store.sync(store.table("sample_statements"), ContentApi.since(request), 1, null))));
    }

    /** Every member in the contacts list by id: the app's users (as they edited their profile) and the other members. */
    static Map<Long, JsonObject> contacts(Store store) {
        Map<Long, JsonObject> contacts = new LinkedHashMap<>();
        for (JsonObject member : store.table("members")) {
            contacts.put(Json.num(member, "user_id"), contact(store, member));
        }
        for (JsonObject user : store.table("users")) {
            contacts.put(Json.num(user, "user_id"), contact(store, user));
        }
        return contacts;
    }

    /** A contact as MemberParentObj: hidden contact fields left out, board and staff entries listed. */
    private static JsonObject contact(Store store, JsonObject person) {
        JsonObject contact = new JsonObject();
        for (String field : CONTACT_FIELDS) {
            if (person.has(field)) {
                contact.add(field, person.get(field).deepCopy());
            }
        }
        for (String[] field : PRIVATE_FIELDS) {
            if (person.has(field[1]) && Json.num(person, field[1]) == 0) {
                contact.addProperty(field[0], "");
            }
        }
        if (!contact.has("airline_code")) {
            contact.addProperty("airline_code", Json.str(person, "airline_group_code", ""));
        }
        if (!contact.has("app_display_status")) {
            contact.addProperty("app_display_status", "1");
        }
        contact.addProperty("name", UserApi.baseFleetName(store, "rank", Json.num(person, "position")));
        contact.add("committees", committeesOf(store, Json.num(person, "user_id")));
        contact.addProperty("is_deleted", Json.isDeleted(person) ? "1" : "0");
        if (!contact.has("created_on")) {
            contact.add("created_on", person.get("updated_on"));
        }
        JsonArray boardStaff = new JsonArray();
        for (JsonObject member : store.findAll("board_staff", "user_id", Json.num(person, "user_id"))) {
            boardStaff.add(Json.str(member, "id"));
        }
        contact.add("board_staff_members", boardStaff);
        return contact;
    }

    /**
     * {"previousData": [{"id", "timestamp"}], "page": "1", "length": "250"}: the contacts that are
     * new or changed against what the app holds, a page at a time, and the ids it holds that are
     * gone.
     */
    private static JsonObject contacts(Store store, ApiRequest request) {
        Map<Long, Long> held = new HashMap<>();
        for (JsonElement element : request.jsonArray("previousData")) {
            JsonObject previous = element.getAsJsonObject();
            held.put(Json.num(previous, "id"), Json.num(previous, "timestamp"));
        }
        Map<Long, JsonObject> current = contacts(store);
        List<JsonObject> changed = new ArrayList<>();
        JsonArray deleted = new JsonArray();
        for (Map.Entry<Long, JsonObject> entry : current.entrySet()) {
            JsonObject contact = entry.getValue();
            if (Json.isDeleted(contact)) {
                if (held.containsKey(entry.getKey())) {
                    deleted.add(entry.getKey());
                }
            } else if (!held.containsKey(entry.getKey()) || held.get(entry.getKey()) < Json.num(contact, "updated_on")) {
                changed.add(contact);
            }
        }
        for (Long id : held.keySet()) {
            if (!current.containsKey(id)) {
                deleted.add(id);
            }
        }
        int page = (int) Math.max(1, request.longParam("page", 1));
        int length = (int) Math.max(1, request.longParam("length", 250));
        int pages = Math.max(1, (changed.size() + length - 1) / length);
        JsonArray updated = new JsonArray();
        for (int i = (page - 1) * length; i < changed.size() && i < page * length; i++) {
            updated.add(changed.get(i));
        }
        return Json.ok(Json.obj("contacts", Json.obj("updated", updated, "deleted", deleted, "deleted_group", new JsonArray(),
                "currentpage", page, "totalpages", pages, "display_inactive_users", 0)));
    }

    private static JsonObject boardMember(Store store, JsonObject member) {
        JsonObject copy = Json.copy(member);
        long userId = Json.num(member, "user_id");
        JsonObject user = userId > 0 ? store.user((int) userId) : null;
        if (user != null) {
            copy.add("userData", UserApi.profile(store, user));
        } else if (userId > 0 && store.find("members", "user_id", userId) != null) {
            JsonObject data = Json.copy(store.find("members", "user_id", userId));
            data.add("committees", committeesOf(store, userId));
            copy.add("userData", data);
        }
        return copy;
    }

    /** The names of the committees that have the person among their members. */
    static JsonArray committeesOf(Store store, long userId) {
        JsonArray names = new JsonArray();
        for (JsonObject committee : store.table("committees")) {
            for (JsonObject member : committeeMembers(committee)) {
                if (!Json.isDeleted(committee) && !Json.isDeleted(member) && Json.num(member, "user_id") == userId) {
                    names.add(Json.str(committee, "name"));
                    break;
                }
            }
        }
        return names;
    }

    private static List<JsonObject> committeeMembers(JsonObject committee) {
        List<JsonObject> members = new ArrayList<>();
        if (committee.has("members")) {
            for (JsonElement element : committee.getAsJsonArray("members")) {
                JsonObject member = element.getAsJsonObject().deepCopy();
                member.add("committee_id", committee.get("id"));
                members.add(member);
            }
        }
        return members;
    }
}
