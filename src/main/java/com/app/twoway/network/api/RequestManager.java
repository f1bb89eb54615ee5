package com.app.twoway.network.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's single Volley request queue.
 *
 * Backend override: when the system property "twoway.backend" is set (for example
 * http://127.0.0.1:8089), every URL on a backend host of the app, that is backend.example or any
 * host ending in ".backend.example", is sent to that base URL instead, keeping its path and query.
 * The sub-domain part of the host becomes a leading path segment so the hosts stay apart:
 * https://backend.example/rest/x goes to BASE/rest/x, https://admin.backend.example/rest/x to
 * BASE/admin/rest/x and https://files.backend.example/uploads/y to BASE/files/uploads/y; the
 * knowledge base's https://api.groovehq.com/v1/x goes to BASE/v1/x. The
 * property is read for each request. Without it, and for any other host, URLs are used as given.
 */
public class RequestManager {

    static final String BACKEND_PROPERTY = "twoway.backend";
    private static final String BACKEND_HOST = "backend.example";
    /** The knowledge base's host, which the stand-in server answers too, path kept. */
    private static final String KNOWLEDGE_BASE_HOST = "api.groovehq.com";

    private static RequestQueue sRequestQueue;

    private RequestManager() {
    }

    public static synchronized RequestQueue getInstance(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return rewriteBackendUrl(originalUrl);
                }
            }));
        }
        return sRequestQueue;
    }

    public static String rewriteBackendUrl(String url) {
        String base = System.getProperty(BACKEND_PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int hostStart = schemeEnd + 3;
        int hostEnd = hostStart;
        while (hostEnd < url.length() && "/?#".indexOf(url.charAt(hostEnd)) < 0) {
            hostEnd++;
        }
        String host = url.substring(hostStart, hostEnd).toLowerCase();
        String prefix;
        if (host.equals(BACKEND_HOST) || host.equals(KNOWLEDGE_BASE_HOST)) {
            prefix = "";
        } else if (host.endsWith("." + BACKEND_HOST)) {
            prefix = "/" + host.substring(0, host.length() - BACKEND_HOST.length() - 1);
        } else {
            return url;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String rest = url.substring(hostEnd);
        if (!rest.startsWith("/")) {
            rest = "/" + rest;
        }
        return base + prefix + rest;
    }
}
