package com.google.firebase.iid;

/**
 * Stand-in for the Firebase Instance ID SDK (firebase-iid), with only the members this app calls:
 * the result of FirebaseInstanceId.getInstanceId(), carrying the push token.
 */
public interface InstanceIdResult {

    String getToken();
}
