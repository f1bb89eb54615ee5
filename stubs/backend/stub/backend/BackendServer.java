// Stand-in for the app's own REST backend, for running and testing the app here (not the real
// service). A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers the paths
// the app calls, with JSON in the shape of the app's models, computed from seed.json and from
// what the app sends. With -Dtwoway.backend=<baseUrl()> the app's RequestManager sends
// https://admin.backend.example/rest/... here as /admin/rest/...
//
// This class is the dispatcher: it checks the ApiKey and access token, finds the handler of the
// path and writes the answer. The handlers are grouped by module in UserApi, ContentApi,
// ReportApi, DirectoryApi, DealApi and KnowledgeBaseApi.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Prefix of the app's REST paths after RequestManager's rewrite of admin.backend.example. */
    static final String REST = "/admin/rest/";

    /** Who may call a path: anyone, anyone (the user is used when the token is valid), or a user. */
    enum Access { PUBLIC, OPTIONAL_USER, USER }

    interface Handler {
        /** Returns the JSON answer, or a Raw for a file. */
        Object handle(ApiRequest request) throws Exception;
    }

    /** A non-JSON answer (a document or an uploaded image). */
    static final class Raw {
        final int code;
        final String contentType;
        final byte[] body;

        Raw(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final Access access;
        final Handler handler;

        Route(String method, Access access, Handler handler) {
            this.method = method;
            this.access = access;
            this.handler = handler;
        }
    }

    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private boolean verbose;

    private BackendServer(Store store, int port) throws IOException {
        this.store = store;
        UserApi.register(this, store);
        ContentApi.register(this, store);
        ReportApi.register(this, store);
        DirectoryApi.register(this, store);
        DealApi.register(this, store);
        KnowledgeBaseApi.register(this, store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(Store.load(null), port);
        } catch (IOException e) {
            throw new IllegalStateException("stub backend could not start: " + e.getMessage(), e);
        }
    }

    /** "http://127.0.0.1:<port>", the value for the twoway.backend system property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Sets a value of the app version setting that user/api-version answers, as the admin does,
     * e.g. setAppVersion("passcode_lock", 1) to make the app ask for a passcode.
     */
    public void setAppVersion(String key, int value) {
        synchronized (store) {
            store.settings().getAsJsonObject("app_version").addProperty(key, value);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer backend = start(port);
        backend.verbose = true;
        System.out.println(backend.baseUrl());
    }

    /** Registers a path of the app's REST API, e.g. rest("POST", "user/login", ...). */
    void rest(String method, String path, Access access, Handler handler) {
        routes.put(REST + path, new Route(method, access, handler));
    }

    /** Registers a path outside the REST prefix (the knowledge base API). */
    void route(String method, String path, Access access, Handler handler) {
        routes.put(path, new Route(method, access, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        String path = exchange.getRequestURI().getRawPath();
        try {
            ApiRequest request = new ApiRequest(exchange);
            Raw file = request.method.equals("GET") ? staticFile(exchange.getRequestURI().getPath()) : null;
            Route route = routes.get(path);
            if (file != null) {
                answer = file;
            } else if (route == null && KnowledgeBaseApi.handles(path)) {
                synchronized (store) {
                    answer = KnowledgeBaseApi.dynamic(store, request);
                }
                if (answer == null) {
                    code = 404;
                    answer = Json.fail("Unknown path " + path);
                }
            } else if (route == null) {
                code = 404;
                answer = Json.fail("Unknown path " + path);
            } else if (!route.method.equals(request.method)) {
                code = 405;
                answer = Json.fail(request.method + " is not allowed on " + path + "; use " + route.method);
            } else if (path.startsWith(REST) && !store.settings().get("api_key").getAsString().equals(request.apiKey)) {
                code = 401;
                answer = Json.errors("Invalid API key");
            } else {
                synchronized (store) {
                    request.user = store.userForToken(request.token);
                    if (route.access == Access.USER && request.user == null) {
                        // the app logs out when it reads this message (R.string.invalid_access_token)
                        answer = Json.errors("Invalid access token");
                    } else {
                        answer = route.handler.handle(request);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = Json.fail("Server error: " + e);
        }
        write(exchange, code, answer);
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code);
        }
    }

    /**
     * GET /uploads/documents/<file> or /files/uploads/documents/<file>: a document kept in files/.
     * /uploads/<folder>/<name>: a file the app uploaded (profile photo, report image).
     */
    private Raw staticFile(String path) throws IOException {
        String rest = path.startsWith("/files/uploads/") ? path.substring("/files".length()) : path;
        if (!rest.startsWith("/uploads/")) {
            return null;
        }
        String key = rest.substring("/uploads/".length());
        if (key.startsWith("documents/")) {
            Path file = store.file(key.substring("documents/".length()));
            if (file != null) {
                String type = file.toString().endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
                return new Raw(200, type, Files.readAllBytes(file));
            }
        }
        synchronized (store) {
            byte[] upload = store.uploads.get(key);
            if (upload != null) {
                return new Raw(200, "image/jpeg", upload);
            }
        }
        return new Raw(404, "application/json; charset=utf-8",
                Json.GSON.toJson(Json.fail("No file " + key)).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange exchange, int code, Object answer) throws IOException {
        byte[] body;
        String contentType;
        if (answer instanceof Raw) {
            Raw raw = (Raw) answer;
            code = raw.code;
            body = raw.body;
            contentType = raw.contentType;
        } else {
            JsonElement json = answer instanceof JsonElement ? (JsonElement) answer : new JsonObject();
            body = Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            contentType = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
