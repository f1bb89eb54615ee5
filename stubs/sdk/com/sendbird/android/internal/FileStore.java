// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.internal;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The file storage of the in-memory chat server: files sent in file messages are kept here and
 * read back over HTTP from 127.0.0.1, at the URL their message carries, like uploaded files.
 */
final class FileStore {

    private static final class StoredFile {
        final String type;
        final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private static HttpServer server;

    private FileStore() {
    }

    /**
     * Stores the file of message messageId and returns its URL.
     */
    static synchronized String put(long messageId, String name, String type, byte[] bytes) {
        if (server == null) {
            start();
        }
        String path = "/files/" + messageId + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
        files.put(path, new StoredFile(type, bytes));
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/files/", exchange -> {
            StoredFile file = files.get(exchange.getRequestURI().getRawPath());
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", file.type);
                exchange.sendResponseHeaders(200, file.bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file.bytes);
                }
            }
            exchange.close();
        });
        server.start();
    }
}
