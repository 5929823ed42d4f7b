/*
 * Holds the single request queue: the first initialize creates it, later calls keep it, and before
 * that getRequestQueueInstance returns null.
 */
package com.veltavio.tycs.TycsSDK.nohttp;

import android.content.Context;

/**
 * Entry point of the HTTP client: initialize once from the Application, then queue requests.
 */
public final class NoHttp {
    private static RequestQueue requestQueue;

    public static void initialize(Context context) {
        // The context argument is not used for building the queue.
        if (requestQueue == null) {
            requestQueue = new RequestQueue();
        }
    }

    public static RequestQueue getRequestQueueInstance() {
        return requestQueue;
    }
}
