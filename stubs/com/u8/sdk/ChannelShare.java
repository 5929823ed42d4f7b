package com.u8.sdk;

import android.app.Activity;

import com.veltavio.tycs.TycsSDK.IShare;
import com.veltavio.tycs.TycsSDK.ShareParams;
import com.veltavio.tycs.TycsSDK.TycsFuncType;
import com.veltavio.tycs.TycsSDK.TycsSDK;

import org.json.JSONObject;

/**
 * Stand-in for the channel's share plugin (plugin_config.json type 4). It keeps the last params
 * in lastParams and reports (6, 20) {"title":…} when there is content to share, (6, 21) when
 * there is none.
 */
public class ChannelShare implements IShare {
    public static ShareParams lastParams;

    public ChannelShare(Activity activity) {
    }

    @Override
    public void share(ShareParams params) {
        lastParams = params;
        int code = params.getContent().isEmpty() ? 21 : 20;
        TycsSDK.getInstance().onCallback(6, code, "{\"title\":" + JSONObject.quote(params.getTitle()) + "}");
    }

    @Override
    public boolean isFunctionSupported(int funcCode) {
        return funcCode == TycsFuncType.SHARE;
    }

    @Override
    public void callFunction(int funcType, String info) {
    }

    @Override
    public String getPluginDetails() {
        return null;
    }

    @Override
    public boolean isSupportMethod(String funcName) {
        return false;
    }
}
