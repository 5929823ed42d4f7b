package com.cocos.lib;

/**
 * Stand-in for Cocos Creator's helper: this stand-in has no game thread of its own, so the task
 * runs at once on the caller's thread.
 */
public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        // This returns only after the task has run, whereas Cocos Creator's helper queues the task
        // for the game thread and returns at once.
        runnable.run();
    }
}
