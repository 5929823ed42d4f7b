/*
 * Handles the login server's reply. Optional anti-addiction data is first copied into a TaskState
 * and handed to the SDK. A zero code then reports success as type 1, code 4, stores the user id
 * and name, submits a data-type-8 extra-data record, refreshes the share and extension plugins,
 * and runs real-name authentication with the after-login flag raised. A non-zero code, a JSON
 * error or a transport error each report type 1, code 9 with their own code value of -1, -2 or -3.
 * Each of these paths ends by dismissing the SDK's progress dialog when one is set.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.UserExtraData;
import com.veltavio.tycs.TycsSDK.plugin.TycsUser;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseHandler extends HttpCallback {

    final TycsSDK sdk;

    public LoginResponseHandler(TycsSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void onSuccess(String result, int responseCode) {
        try {
            TaskState state;
            LogUtil.d(sdk.getAuthURL() + "response:" + result);
            JSONObject jsonObject = new JSONObject(result);
            // The antiData block is optional, but a missing required key inside it throws a
            // JSONException that drops the whole handler into the -2 branch before the login code
            // is read.
            if (jsonObject.has("antiData")) {
                JSONObject jsonAntiData = jsonObject.getJSONObject("antiData");
                state = new TaskState();
                // The state is filled only when age is present; from then on every key except
                // authMsgTip is required.
                if (jsonAntiData.has("age")) {
                    // closed is set true only on this login path; the pay-order handler never
                    // assigns it.
                    state.closed = true;
                    state.age = jsonAntiData.getInt("age");
                    state.authType = jsonAntiData.getInt("authType");
                    state.leftOnlineTime = jsonAntiData.getLong("leftOnlineTime");
                    state.nowTimestamp = jsonAntiData.getLong("nowTimestamp");
                    state.leftRecharge = jsonAntiData.getLong("leftRecharge");
                    state.offlineTimestamp = jsonAntiData.getLong("offlineTimestamp");
                    state.singleRecharge = jsonAntiData.getLong("singleRecharge");
                    state.playingTime = jsonAntiData.getBoolean("isPlayingTime");
                    state.userID = jsonAntiData.getLong("userID");
                    state.forceAuth = jsonAntiData.getBoolean("isForceAuth");
                    if (jsonAntiData.has("authMsgTip")) {
                        state.authMsgTip = jsonAntiData.getString("authMsgTip");
                    }
                    // The SDK gets the state before the login code is checked, so the data is
                    // applied even when the login itself fails.
                    sdk.onAntiAddictionData(state);
                }
            }
            // A missing code key throws and ends in the -2 branch.
            if (jsonObject.getInt("code") == 0) {
                // Success is reported before user_id is read, so a reply without user_id has
                // already signalled success when the catch then reports code -2.
                TycsSDK.getInstance().onCallback(1, 4, result);
                TycsSDK.getInstance().userID = jsonObject.getString("user_id");
                // The name defaults to an empty string, so without user_name the submitted account
                // is empty and setSDKUserID is not called.
                String userName = "";
                if (jsonObject.has("user_name")) {
                    userName = jsonObject.getString("user_name");
                    TycsSDK.getInstance().setSDKUserID(userName);
                }
                UserExtraData userData = new UserExtraData();
                userData.setAccount(userName);
                userData.setDataType(8);
                // other_user_info is forwarded only when it is present and not JSON null; toString
                // gives its compact JSON text.
                if (jsonObject.has("other_user_info") && !jsonObject.isNull("other_user_info")) {
                    JSONObject other_user_info = jsonObject.getJSONObject("other_user_info");
                    userData.setExtrasParams(other_user_info.toString());
                }
                if (jsonObject.has("is_register")) {
                    userData.setRegister(jsonObject.getBoolean("is_register"));
                }
                if (jsonObject.has("register_src")) {
                    jsonObject.getString("register_src");
                }
                TycsUser.getInstance().submitExtraData(userData);
                SharePluginManager.getInstance().refreshPlugins();
                ExtensionPluginManager.getInstance().refreshPlugins();
                LogUtil.d("Login Call RealNameAuth1");
                // The plugins are only visited here; nothing is passed to them.
                ExtensionPluginManager extensionManager = ExtensionPluginManager.getInstance();
                jsonObject.optString("user_name");
                for (int i = 0; i < extensionManager.plugins.size(); i++) {
                    ExtensionPlugin plugin = (ExtensionPlugin) extensionManager.plugins.get(i);
                }
                SupportPluginManager supportManager = SupportPluginManager.getInstance();
                jsonObject.optString("user_name");
                for (int i = 0; i < supportManager.plugins.size(); i++) {
                    AuthCallback supportCallback = (AuthCallback) supportManager.plugins.get(i);
                }
                LogUtil.d("Login Call RealNameAuth2");
                // The flag is true only while callRealNameRealNameAuthentication runs from here;
                // if that call throws, the flag stays true.
                sdk.isAuthAfterLogin = true;
                sdk.callRealNameRealNameAuthentication();
                sdk.isAuthAfterLogin = false;
                LogUtil.d("Login Call RealNameAuth3");
            } else {
                // For a refusal the server body is not forwarded; the callback gets a fresh object
                // holding only code -1.
                JSONObject jsonError = new JSONObject();
                try {
                    jsonError.put("code", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TycsSDK.getInstance().onCallback(1, 9, jsonError.toString());
            }
            if (sdk._progressDialog != null) {
                sdk._progressDialog.dismiss();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            JSONObject jsonError2 = new JSONObject();
            try {
                jsonError2.put("code", -2);
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            TycsSDK.getInstance().onCallback(1, 9, jsonError2.toString());
            if (sdk._progressDialog != null) {
                sdk._progressDialog.dismiss();
            }
        }
    }

    /**
     * Transport failures report code -3, which sets them apart from server refusals (-1) and parse
     * errors (-2).
     */
    @Override
    public final void onError(Exception e) {
        e.printStackTrace();
        JSONObject jsonError = new JSONObject();
        try {
            jsonError.put("code", -3);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        TycsSDK.getInstance().onCallback(1, 9, jsonError.toString());
        if (sdk._progressDialog != null) {
            sdk._progressDialog.dismiss();
        }
    }
}
