/*
 * Keeps logged events in memory and never sends them or reads them back, unlike the SDK. Event
 * names and parameters are not checked, and the session timeout has no effect.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Firebase Analytics SDK (firebase-analytics), with only the members this app
 * calls. Events and settings are kept in memory; nothing is sent.
 */
public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<Event> events = new ArrayList<>();
    private boolean collectionEnabled = true;
    private long sessionTimeoutDuration;
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            events.add(new Event(name, params == null ? new Bundle() : new Bundle(params), userId));
        }
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void setSessionTimeoutDuration(long milliseconds) {
        sessionTimeoutDuration = milliseconds;
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    /**
     * Parameter names of an event's bundle.
     */
    public static class Param {
        public static final String ITEM_NAME = "item_name";
    }

    private static class Event {
        final String name;
        final Bundle params;
        final String userId;

        Event(String name, Bundle params, String userId) {
            this.name = name;
            this.params = params;
            this.userId = userId;
        }
    }
}
