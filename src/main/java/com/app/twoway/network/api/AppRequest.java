package com.app.twoway.network.api;

/**
 * Callback of a backend request. RequestApi calls onRequestStarted when the task is queued,
 * BaseTask calls onRequestCompleted once processData has run (on the main thread), and the
 * Volley error listener calls onRequestFailed.
 */
public interface AppRequest {

    <T> void onRequestStarted(BaseTask<T> task);

    <T> void onRequestCompleted(BaseTask<T> task);

    <T> void onRequestFailed(BaseTask<T> task);
}
