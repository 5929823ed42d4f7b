/*
 * Shared game-side helpers for the Robolectric tests. RECORDER appends every result to results;
 * waitFor pumps the main looper while it polls; await searches results for a given type and code.
 * The results list is static, so each test must clear it itself. It is a CopyOnWriteArrayList, so
 * SDK threads can append while a test iterates over it.
 */
package com.veltavio.tycs.TycsSDK;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tthw.ugame.MainActivity;

import backend.SdkBackend;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import unnamed.PluginLoader;
import unnamed.ResultCallback;

/**
 * The game's side of a test: its activity, the backend stand-in, and the results that the SDK
 * reports to the callback bound with setOnCallback, as "type,code,data".
 */
public final class GameSupport {
    public static final List<String> results = new CopyOnWriteArrayList<>();

    public static final ResultCallback RECORDER = new ResultCallback() {
        @Override
        public void onResult(int type, int code, String msg) {
            results.add(type + "," + code + "," + msg);
        }
    };

    public static Activity startGameActivity() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static SdkBackend startBackend(Activity game) throws IOException {
        // The backend listens on the server_url from the game's params, so the SDK under test
        // talks to it.
        return new SdkBackend(PluginLoader.loadGameParams(game).getString("server_url"));
    }

    /**
     * Runs the main looper until condition holds, for at most 20 seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Deadline of 20 seconds; on timeout the failure message lists every result recorded so
        // far.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; results so far: " + results);
            }
            // Runs the work queued on the main thread; without this, callbacks posted to the main
            // looper would never run during the wait.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A 5 ms pause lets background threads make progress between polls.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Waits for the first result of that type and code and returns its data.
     */
    public static String await(int type, int code) {
        // The trailing comma keeps type 1 code 4 from matching "1,40,..."; only "1,4," followed by
        // the data counts.
        String prefix = type + "," + code + ",";
        // A one-element array lets the lambda hand the matched data back out.
        String[] found = new String[1];
        waitFor(() -> {
            for (String result : results) {
                if (result.startsWith(prefix)) {
                    found[0] = result.substring(prefix.length());
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
