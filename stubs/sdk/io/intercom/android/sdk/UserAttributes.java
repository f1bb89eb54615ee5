/*
 * Collects the user's name, email, id and custom attributes as string maps in insertion order;
 * build() copies them into unmodifiable maps, so later Builder calls leave an already built object
 * unchanged.
 */
package io.intercom.android.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Intercom Android SDK, with only the members this app calls: the attributes of
 * the registered user, built with a Builder.
 */
public class UserAttributes {

    private final Map<String, String> attributes;
    private final Map<String, String> customAttributes;

    private UserAttributes(Builder builder) {
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.attributes));
        this.customAttributes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customAttributes));
    }

    Map<String, String> getAttributes() {
        return attributes;
    }

    Map<String, String> getCustomAttributes() {
        return customAttributes;
    }

    public static class Builder {

        private final Map<String, String> attributes = new LinkedHashMap<>();
        private final Map<String, String> customAttributes = new LinkedHashMap<>();

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withUserId(String userId) {
            attributes.put("user_id", userId);
            return this;
        }

        public Builder withCustomAttribute(String key, String value) {
            customAttributes.put(key, value);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(this);
        }
    }
}
