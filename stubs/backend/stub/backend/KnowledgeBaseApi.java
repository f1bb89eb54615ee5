// Stand-in for the app's own REST backend, for running and testing the app here (not the real
// service). The knowledge base the app reads from an outside help-desk API (RequestApi's
// https://api.groovehq.com/v1/...): served here under the same paths, /v1/kb, /v1/agents,
// /v1/kb/<id>/categories/search and /v1/kb/<id>/articles/search, from the seed's knowledge_base.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stub.backend.BackendServer.Access.PUBLIC;

final class KnowledgeBaseApi {

    private static final String KB = "/v1/kb/";

    private KnowledgeBaseApi() {
    }

    static void register(BackendServer server, Store store) {
        server.route("GET", "/v1/kb", PUBLIC, request ->
                Json.obj("knowledge_bases", store.section("knowledge_base").get("knowledge_bases").deepCopy()));
        server.route("GET", "/v1/agents", PUBLIC, request ->
                Json.obj("agents", store.section("knowledge_base").get("agents").deepCopy()));
    }

    static boolean handles(String path) {
        return path.startsWith(KB);
    }

    /**
     * /v1/kb/<id>/categories/search?keyword=.. and /v1/kb/<id>/articles/search?keyword=..[&category_id=..];
     * keyword "*" matches everything. Null for any other path or an unknown knowledge base.
     */
    static Object dynamic(Store store, ApiRequest request) {
        String[] parts = request.path.substring(KB.length()).split("/");
        if (!request.method.equals("GET") || parts.length != 3 || !parts[2].equals("search")) {
            return null;
        }
        JsonObject kb = store.section("knowledge_base");
        boolean known = false;
        for (JsonElement base : kb.getAsJsonArray("knowledge_bases")) {
            known |= parts[0].equals(Json.str(base.getAsJsonObject(), "id"));
        }
        if (!known) {
            return null;
        }
        String keyword = request.param("keyword", "*").trim().toLowerCase();
        if (parts[1].equals("categories")) {
            JsonArray categories = new JsonArray();
            for (JsonElement element : kb.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject().deepCopy();
                if (!parts[0].equals(Json.str(category, "knowledge_base_id")) || !matches(category, keyword, "title", "description")) {
                    continue;
                }
                JsonArray articleIds = new JsonArray();
                for (JsonElement article : kb.getAsJsonArray("articles")) {
                    if (Json.same(article.getAsJsonObject(), "category_id", Json.str(category, "id"))
                            && "published".equals(Json.str(article.getAsJsonObject(), "state"))) {
                        articleIds.add(Json.str(article.getAsJsonObject(), "id"));
                    }
                }
                category.add("article_ids", articleIds);
                category.addProperty("published_articles_count", articleIds.size());
                categories.add(category);
            }
            return Json.obj("categories", categories);
        }
        if (parts[1].equals("articles")) {
            String categoryId = request.param("category_id");
            JsonArray articles = new JsonArray();
            for (JsonElement element : kb.getAsJsonArray("articles")) {
                JsonObject article = element.getAsJsonObject();
                if (parts[0].equals(Json.str(article, "knowledge_base_id"))
                        && (categoryId == null || categoryId.equals(Json.str(article, "category_id")))
                        && matches(article, keyword, "title", "body", "description")) {
                    articles.add(article.deepCopy());
                }
            }
            return Json.obj("articles", articles);
        }
        return null;
    }

    private static boolean matches(JsonObject item, String keyword, String... fields) {
        if (keyword.isEmpty() || keyword.equals("*")) {
            return true;
        }
        for (String field : fields) {
            if (Json.str(item, field, "").toLowerCase().contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
