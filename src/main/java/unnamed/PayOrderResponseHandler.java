/*
 * Turns the server's reply to an order request into PayParams and hands payment to the main
 * thread. Anti-addiction data, when present, goes to the SDK first. A zero code then maps the
 * order fields into PayParams and posts a PayRunnable through runOnMainThread, carrying the raw
 * reply with it. Any other outcome reports type 4, code 11: a refusal forwards the server body
 * itself, bad JSON sends code -1 and a transport error sends code -2.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.PayParams;
import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayOrderResponseHandler extends HttpCallback {

    final TycsSDK sdk;

    final String requestUrl;

    public PayOrderResponseHandler(TycsSDK sdk, String requestUrl) {
        this.sdk = sdk;
        this.requestUrl = requestUrl;
    }

    @Override
    public final void onSuccess(String result, int responseCode) {
        TaskState state;
        try {
            LogUtil.d(requestUrl + "response:" + result);
            JSONObject jsonInfo = new JSONObject(result);
            if (jsonInfo.has("antiData")) {
                JSONObject jsonAntiData = jsonInfo.getJSONObject("antiData");
                state = new TaskState();
                // This is the same mapping as the login handler, except "closed" is not set and
                // "recharge" is read in place of "userID".
                if (jsonAntiData.has("age")) {
                    // As in login, once age is present all of these keys except authMsgTip are
                    // required, and any missing one sends control to the code -1 catch before the
                    // order is examined.
                    state.age = jsonAntiData.getInt("age");
                    state.authType = jsonAntiData.getInt("authType");
                    state.leftOnlineTime = jsonAntiData.getLong("leftOnlineTime");
                    state.nowTimestamp = jsonAntiData.getLong("nowTimestamp");
                    state.leftRecharge = jsonAntiData.getLong("leftRecharge");
                    state.offlineTimestamp = jsonAntiData.getLong("offlineTimestamp");
                    state.singleRecharge = jsonAntiData.getLong("singleRecharge");
                    state.playingTime = jsonAntiData.getBoolean("isPlayingTime");
                    state.recharge = jsonAntiData.getInt("recharge");
                    state.forceAuth = jsonAntiData.getBoolean("isForceAuth");
                    if (jsonAntiData.has("authMsgTip")) {
                        state.authMsgTip = jsonAntiData.getString("authMsgTip");
                    }
                    // The state reaches the SDK even when the order code below turns out non-zero.
                    sdk.onAntiAddictionData(state);
                }
            }
            if (jsonInfo.getInt("code") == 0) {
                PayParams payParams = new PayParams();
                // Every key from buy_num through currency is required, so one missing key discards
                // the whole order and reports code -1; only type and work_data are optional.
                payParams.setBuyNum(jsonInfo.getInt("buy_num"));
                payParams.setCoinNum(jsonInfo.getInt("coin_num"));
                payParams.setOrderID(jsonInfo.getString("order_id"));
                payParams.setPayNotifyUrl(jsonInfo.getString("pay_notify_url"));
                payParams.setPrice(jsonInfo.getInt("price"));
                payParams.setProductDesc(jsonInfo.getString("product_desc"));
                payParams.setProductId(jsonInfo.getString("product_id"));
                payParams.setTdProductId(jsonInfo.getString("th_product_id"));
                payParams.setProductName(jsonInfo.getString("product_name"));
                payParams.setRatio(jsonInfo.getInt("ratio"));
                payParams.setRoleId(jsonInfo.getString("role_id"));
                payParams.setRoleLevel(jsonInfo.getInt("role_level"));
                payParams.setRoleName(jsonInfo.getString("role_name"));
                payParams.setServerId(jsonInfo.getString("server_id"));
                payParams.setServerName(jsonInfo.getString("server_name"));
                payParams.setVip(jsonInfo.getString("vip_level"));
                payParams.setCoin(jsonInfo.getString("coin"));
                payParams.setMorePay(jsonInfo.getString("more_pay"));
                // extra_data goes through Base64Codec.decode before it is stored as the extension
                // string.
                payParams.setExtension(new String(Base64Codec.decode(jsonInfo.getString("extra_data"))));
                payParams.setCurrency(jsonInfo.getString("currency"));
                // Without type, the pay type keeps whatever PayParams starts with, and PayRunnable
                // compares that value against each plugin's work type.
                if (jsonInfo.has("type")) {
                    payParams.setPayType(jsonInfo.getInt("type"));
                }
                if (jsonInfo.has("work_data")) {
                    payParams.setPayData(jsonInfo.getString("work_data"));
                }
                // Payment is posted to the main thread and the method returns, so no failure
                // callback follows an accepted order.
                TycsSDK.getInstance().runOnMainThread(new PayRunnable(this, result, payParams));
                return;
            }
            // A non-zero code forwards the server's own body unchanged to the callback.
            TycsSDK.getInstance().onCallback(4, 11, result);
        } catch (JSONException e) {
            e.printStackTrace();
            JSONObject jsonInfo2 = new JSONObject();
            try {
                jsonInfo2.put("code", -1);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            TycsSDK.getInstance().onCallback(4, 11, jsonInfo2.toString());
        }
    }

    /**
     * Transport errors are not logged here; the callback gets only code -2.
     */
    @Override
    public final void onError(Exception e) {
        JSONObject jsonError = new JSONObject();
        try {
            jsonError.put("code", -2);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        TycsSDK.getInstance().onCallback(4, 11, jsonError.toString());
    }
}
