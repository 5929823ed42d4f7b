/*
 * Parses a payment-result reply and, only when code is 0, builds PayParams from the order fields
 * and reports them through the SDK's onPaySuccess.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.PayParams;
import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayResultHandler extends HttpCallback {
    final TycsSDK sdk;

    public PayResultHandler(TycsSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void onSuccess(String result, int responseCode) {
        try {
            LogUtil.i("res:" + result + "responseCode:" + responseCode);
            JSONObject object = new JSONObject(result);
            // Non-zero codes, parse failures and transport errors produce no callback at all; a
            // parse failure is only printed.
            if (object.getInt("code") == 0) {
                PayParams payParams = new PayParams();
                payParams.setOrderID(object.getString("order_id"));
                payParams.setCurrency(object.getString("currency"));
                payParams.setPrice(object.getInt("price"));
                payParams.setRoleId(object.getString("role_id"));
                payParams.setRoleLevel(object.getInt("role_level"));
                payParams.setVip(object.getString("vip_level"));
                // th_order_id is optional; every other key read here is required, and a missing
                // one aborts before onPaySuccess.
                if (object.has("th_order_id")) {
                    payParams.setThOrderID(object.getString("th_order_id"));
                }
                payParams.setServerId(object.getString("server_id"));
                TycsSDK.getInstance().onPaySuccess(payParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
    }
}
