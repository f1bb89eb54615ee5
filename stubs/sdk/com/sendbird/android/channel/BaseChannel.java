// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.channel;

/**
 * A channel known by its URL.
 */
public abstract class BaseChannel {
    private final String url;

    protected BaseChannel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
