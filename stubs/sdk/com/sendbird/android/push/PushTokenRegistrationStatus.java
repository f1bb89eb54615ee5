// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.push;

/**
 * Outcome of a push token registration: PENDING while no user is connected.
 */
public enum PushTokenRegistrationStatus {
    SUCCESS,
    PENDING
}
