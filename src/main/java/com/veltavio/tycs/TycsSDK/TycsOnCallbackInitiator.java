/*
 * Connects SDK callbacks to a Unity game. init finds UnityPlayer.UnitySendMessage through
 * reflection and registers it with TycsSDK inside a ReflectResultListener. setOnCallbackInfo
 * stores a target object name and method name in public static fields.
 */
package com.veltavio.tycs.TycsSDK;

import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import java.lang.reflect.Method;

import unnamed.ReflectResultListener;

public class TycsOnCallbackInitiator {
    public static   String U8ObjectName;
    public static   String U8MethodName;
    public static void init(){
        try {
            Class unityPlayerClass =Class.forName("com.unity3d.player.UnityPlayer");
            if(unityPlayerClass == null)
            {
                LogUtil.e("Cont find com.unity3d.player.UnityPlayer, make sure the project is ok");
            }else {
                // The lookup needs the exact parameters String, String, String. Otherwise
                // NoSuchMethodException is printed and no callback is registered.
                Method method = unityPlayerClass.getMethod("UnitySendMessage",String.class,String.class,String.class);
                TycsSDK.getInstance().setOnCallback(new ReflectResultListener(method));
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call overwrites both names, with no null check.
     */
    public static void setOnCallbackInfo(String U8ObjectNameArg,String U8MethodNameArg){
        U8ObjectName = U8ObjectNameArg;
        U8MethodName = U8MethodNameArg;
    }
}
