package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player: UnitySendMessage prints the message that the game
 * object's method would receive and keeps it in received.
 */
public class UnityPlayer {
    public static final List<String> received = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        System.out.println("[Unity] " + gameObject + "." + methodName + ": " + message);
        received.add(gameObject + "." + methodName + ":" + message);
    }
}
