package com.u8.sdk;

import android.app.Activity;

import com.veltavio.tycs.TycsSDK.IUser;
import com.veltavio.tycs.TycsSDK.TycsFuncType;
import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.UserExtraData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the channel's sign-in plugin (plugin_config.json type 1). Login takes "account"
 * from the game's login JSON and hands it to TycsSDK.onLoginResult as the channel's data;
 * logout and switch report (2, 8) {"account":…}, exit (5, 12), callFunction (9, 30)
 * {"func_type":…,"data":…}. getValue answers "account", and the "role_id" and
 * "consume_total_amount" last submitted.
 */
public class ChannelUser implements IUser {
    private String account = "";
    private UserExtraData extraData;

    public ChannelUser(Activity activity) {
    }

    @Override
    public void loginCustom(String param) {
        try {
            account = new JSONObject(param).optString("account");
        } catch (JSONException e) {
            account = "";
        }
        TycsSDK.getInstance().onLoginResult("{\"account\":" + JSONObject.quote(account) + "}");
    }

    @Override
    public void logout() {
        TycsSDK.getInstance().onCallback(2, 8, "{\"account\":" + JSONObject.quote(account) + "}");
        account = "";
    }

    @Override
    public void switchLogin() {
        logout();
    }

    @Override
    public void exit() {
        TycsSDK.getInstance().onCallback(5, 12, "{}");
    }

    @Override
    public void callFunction(int funcType, String info) {
        TycsSDK.getInstance().onCallback(9, 30, "{\"func_type\":" + funcType + ",\"data\":" + JSONObject.quote(info) + "}");
    }

    @Override
    public void submitExtraData(UserExtraData data) {
        extraData = data;
    }

    @Override
    public String getValue(String param) {
        if ("account".equals(param)) {
            return account;
        }
        if ("role_id".equals(param) && extraData != null) {
            return extraData.getRoleID();
        }
        if ("consume_total_amount".equals(param) && extraData != null) {
            return extraData.getConsumeTotalAmount();
        }
        return "";
    }

    @Override
    public boolean isFunctionSupported(int funcCode) {
        return funcCode == TycsFuncType.REAL_NAME_AUTHENTICATION;
    }

    @Override
    public boolean isSupportMethod(String funcName) {
        return false;
    }

    @Override
    public String getPluginDetails() {
        return null;
    }

    @Override
    public boolean showAccountCenter() {
        return false;
    }

    @Override
    public void realNameRegister() {
    }

    @Override
    public void queryAntiAddiction() {
    }
}
