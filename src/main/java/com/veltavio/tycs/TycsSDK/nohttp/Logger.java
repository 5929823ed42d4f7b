/*
 * Shared settings that RequestQueue reads for every finished request: logging is off by default
 * and uses the tag NoHttp.
 */
package com.veltavio.tycs.TycsSDK.nohttp;

/**
 * Whether the request queue logs each request, and under which tag.
 */
public final class Logger {
    /**
     * Package-private, so only the nohttp classes read it directly.
     */
    static boolean debug = false;
    static String tag = "NoHttp";

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setTag(String logTag) {
        tag = logTag;
    }
}
