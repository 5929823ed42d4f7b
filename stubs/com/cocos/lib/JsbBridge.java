package com.cocos.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Cocos Creator's script bridge: sendToScript prints the message that the game's
 * script would receive and keeps it in received.
 */
public class JsbBridge {
    public static final List<String> received = new ArrayList<>();

    public static void sendToScript(String message) {
        System.out.println("[H5] " + message);
        received.add(message);
    }
}
