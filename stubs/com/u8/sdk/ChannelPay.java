package com.u8.sdk;

import android.app.Activity;

import com.veltavio.tycs.TycsSDK.IPay;
import com.veltavio.tycs.TycsSDK.PayParams;
import com.veltavio.tycs.TycsSDK.TycsSDK;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.HttpCallback;
import unnamed.HttpUtil;

/**
 * Stand-in for the channel's billing plugin (plugin_config.json type 2, work type 1). It answers
 * unpaid, (4, 11) {"code":-4,"order_id":…}, unless a test's own call set willPay; then it tells
 * the backend at the order's pay_notify_url that the order is paid and asks TycsSDK for the pay
 * result.
 */
public class ChannelPay implements IPay {
    public static boolean willPay = false;
    public PayParams lastParams;
    public String workParams;

    public ChannelPay(Activity activity) {
    }

    @Override
    public int getWorkType() {
        return 1;
    }

    @Override
    public void setWorkParams(String value) {
        workParams = value;
    }

    @Override
    public void pay(final PayParams params) {
        lastParams = params;
        final String unpaid = "{\"code\":-4,\"order_id\":" + JSONObject.quote(params.getOrderID()) + "}";
        if (!willPay) {
            TycsSDK.getInstance().onCallback(4, 11, unpaid);
            return;
        }
        HashMap<String, String> notice = new HashMap<>();
        notice.put("order_id", params.getOrderID());
        HttpUtil.get(params.getPayNotifyUrl(), notice, new HttpCallback() {
            @Override
            public void onSuccess(String result, int code) {
                TycsSDK.getInstance().queryPayResult(params.getOrderID());
            }

            @Override
            public void onError(Exception throwable) {
                TycsSDK.getInstance().onCallback(4, 11, unpaid);
            }
        });
    }

    @Override
    public void callFunction(int funcType, String info) {
    }

    @Override
    public String getPluginDetails() {
        return null;
    }

    @Override
    public boolean isFunctionSupported(int funcCode) {
        return false;
    }

    @Override
    public boolean isSupportMethod(String funcName) {
        return false;
    }
}
