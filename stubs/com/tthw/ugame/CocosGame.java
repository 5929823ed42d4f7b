package com.tthw.ugame;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Cocos2d-x game's native side: loading this class loads libcocosgame, whose
 * U8JNIHelper.CocosCallbackHelper hands each result back to receive, which prints it and keeps it
 * in received.
 */
public class CocosGame {
    public static final List<String> received = new ArrayList<>();

    static {
        System.loadLibrary("cocosgame");
    }

    static void receive(int callbackType, int retCode, String retData) {
        System.out.println("[Cocos2d-x] " + callbackType + " " + retCode + " " + retData);
        received.add(callbackType + " " + retCode + " " + retData);
    }
}
