package io.intercom.android.sdk;

import io.intercom.android.sdk.identity.Registration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Intercom Android SDK (help and chat service), with only the members this app
 * calls. The client keeps the registered user, its attributes and the launcher settings in
 * memory; nothing is sent and no messenger is shown.
 */
public class Intercom {

    public enum Visibility {
        VISIBLE, GONE
    }

    private static Intercom client;

    private String userId;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final Map<String, String> customAttributes = new LinkedHashMap<>();
    private Visibility launcherVisibility = Visibility.GONE;
    private int bottomPadding;

    private Intercom() {
    }

    public static synchronized Intercom client() {
        if (client == null) {
            client = new Intercom();
        }
        return client;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        userId = registration.getUserId();
    }

    public synchronized void updateUser(UserAttributes userAttributes) {
        attributes.putAll(userAttributes.getAttributes());
        customAttributes.putAll(userAttributes.getCustomAttributes());
    }

    /**
     * Forgets the registered user and its attributes.
     */
    public synchronized void logout() {
        userId = null;
        attributes.clear();
        customAttributes.clear();
    }

    public synchronized void setLauncherVisibility(Visibility visibility) {
        launcherVisibility = visibility;
    }

    public synchronized void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }
}
