package io.intercom.android.sdk.identity;

/**
 * Stand-in for the Intercom Android SDK, with only the members this app calls: the identity of a
 * user being registered with the help service.
 */
public class Registration {

    private String userId;

    private Registration() {
    }

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
