/*
 * Connects SDK callbacks to a Cocos2d game. init finds U8JNIHelper.CocosCallbackHelper by name
 * through reflection and registers it with TycsSDK inside a ReflectCallbackListener.
 * setOnCallbackInfo exists but does nothing here.
 */
package com.veltavio.tycs.TycsSDK;

import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import java.lang.reflect.Method;

import unnamed.ReflectCallbackListener;

public class TycsOnCallbackInitiatorCocos {

    public static   void init(){

        try {
            Class jniHelperClass =Class.forName("com.u8.sdk.cocos2d.U8JNIHelper");
            if(jniHelperClass == null)
            {
                LogUtil.e("Cont find com.u8.sdk.cocos2d.U8JNIHelper, make sure the project is ok");
            }else {
                // The lookup needs the exact parameter types int, int, String. Any lookup failure
                // is printed and leaves the callback unset.
                Method method = jniHelperClass.getMethod("CocosCallbackHelper",int.class,int.class,String.class);
                TycsSDK.getInstance().setOnCallback(new ReflectCallbackListener(method));
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty body with the same signature as the Unity initiator's method; both arguments are
     * ignored.
     */
    public static void setOnCallbackInfo(String U8ObjectNameArg,String U8MethodNameArg){}

}
