/*
 * Connects SDK callbacks to the Cocos script side. init looks up JsbBridge.sendToScript and
 * CocosHelper.runOnGameThread through reflection and registers both with TycsSDK inside a
 * ReflectH5ResultListener. isJsonString is a separate helper that reports whether text parses as a
 * JSON object.
 */
package com.veltavio.tycs.TycsSDK;

import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReflectH5ResultListener;

public class TycsOnCallbackInitiatorH5 {

    public static   void init(){

        try {
            Class jsbBridgeClass =Class.forName("com.cocos.lib.JsbBridge");
            if(jsbBridgeClass == null)
            {
                LogUtil.e("Cont find com.cocos.lib.JsbBridge, make sure the project is ok");
            }else {
                LogUtil.i("ts2 : "+jsbBridgeClass.getName());
                Method h5method = jsbBridgeClass.getMethod("sendToScript",String.class);

                // Both methods must be found. If CocosHelper or runOnGameThread is missing, no
                // listener is registered, even though sendToScript was found.
                Class cocosHelperClass = Class.forName("com.cocos.lib.CocosHelper");
                Method h5RunThreadMethod = cocosHelperClass.getMethod("runOnGameThread",Runnable.class);

                // The thread method is passed first and the send method second.
                TycsSDK.getInstance().setOnCallback(new ReflectH5ResultListener(h5RunThreadMethod,h5method));
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断输入字符串是否为 JSON 格式
     *
     * @param str 待检查的字符串
     * @return true 如果字符串是有效的 JSON 格式，false 否则
     */
    public static boolean isJsonString(String str) {
        // 检查字符串是否为空
        if (str == null || str.isEmpty()) {
            return false;
        }

        try {
            // Only an object counts: a JSON array such as "[1,2]" or a bare value such as "42"
            // fails JSONObject parsing and returns false.
            new JSONObject(str);
            return true;
        } catch (JSONException ex) {
            // 如果抛出 JSONException，说明不是有效的 JSON 字符串
            return false;
        }
    }


}
