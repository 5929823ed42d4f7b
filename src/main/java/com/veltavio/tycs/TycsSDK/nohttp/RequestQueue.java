/*
 * Runs each queued HTTP request on one background thread, one at a time and in the order added. It
 * then gives the response to the listener's success or failure method on that same thread, not the
 * main thread.
 */
package com.veltavio.tycs.TycsSDK.nohttp;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.ResponseListener;

/**
 * Runs requests one after another on a background thread and hands each answer to its listener
 * on that thread.
 */
public final class RequestQueue {
    /**
     * A single thread keeps requests in order. Marking it daemon lets the JVM exit even while
     * requests are still queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "NoHttp");
        thread.setDaemon(true);
        return thread;
    });

    public void add(int what, HttpRequest request, ResponseListener listener) {
        executor.execute(() -> {
            // execute runs synchronously on the queue thread, so a slow request delays every
            // request behind it.
            HttpResponse response = request.execute();
            if (Logger.debug) {
                Log.d(Logger.tag, what + " code:" + response.getResponseCode() + " result:" + response.getResult());
            }
            // Success means no exception was recorded; a response with any status code, even an
            // error code, goes to onSucceed when no exception occurred.
            if (response.getException() == null) {
                listener.onSucceed(what, response);
            } else {
                listener.onFail(what, response);
            }
        });
    }
}
