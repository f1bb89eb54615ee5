package com.app.twoway.network.api;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs the processing of answered requests away from the main thread. A request hands itself over
 * from deliverResponse; its processData then parses the answer, writes preferences and tables and
 * posts the completion callback back to the main thread. Answers are processed one at a time, in
 * the order they arrive, so the database helpers never see two answers at once. The worker thread
 * has its own looper, so the toasts processData may show from it can be made there.
 */
public class RequestPoolManager {

    private static RequestPoolManager sInstance;
    private final Handler mHandler;

    private RequestPoolManager() {
        HandlerThread thread = new HandlerThread("request-pool");
        thread.setDaemon(true);
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    public static synchronized RequestPoolManager getInstance() {
        if (sInstance == null) {
            sInstance = new RequestPoolManager();
        }
        return sInstance;
    }

    public void executeRequest(final BaseTask<?> task) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                task.processData();
            }
        });
    }
}
