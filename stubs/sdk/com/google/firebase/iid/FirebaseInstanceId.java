package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for the Firebase Instance ID SDK (firebase-iid), with only the members this app calls.
 * The push token is generated locally (a random UUID) and kept for the process until it is
 * deleted; no server is contacted. The result comes through an already completed Task, so its
 * listeners run on the main thread.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String currentToken = getToken();
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return currentToken;
            }
        });
    }

    /**
     * Drops the current token; the next getInstanceId() hands out a new one. Used by
     * FirebaseMessaging.deleteToken().
     */
    public synchronized void deleteInstanceId() {
        token = null;
    }

    private synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
