// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.exception;

/**
 * Error reported to the SDK's handlers.
 */
public class SendbirdException extends Exception {

    public SendbirdException(String message) {
        super(message);
    }
}
