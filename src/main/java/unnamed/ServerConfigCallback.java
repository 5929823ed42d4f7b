/*
 * Handles the server config reply. On code 0 it merges the response into the SDK's stored
 * serverConfig, expands a gzip-packed event table into _gameEvent, passes work parameters to
 * matching pay plugins, sets the logic channel and reports callback (7, 32) with the merged
 * config. A non-zero code, a JSON error or a transport error reports (7, 33) with "{code:-1}".
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.IPay;
import com.veltavio.tycs.TycsSDK.SDKTools;
import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerConfigCallback extends HttpCallback {

    public ServerConfigCallback(TycsSDK sdk, String requestUrl) {
        this.sdk = sdk;
        this.requestUrl = requestUrl;
    }

    final TycsSDK sdk;
    final String requestUrl;

        @Override
        public final void onSuccess(String result, int responseCode) {
            try {
                LogUtil.d(requestUrl + "response:" + result);
                JSONObject response = new JSONObject(result);
                // getInt throws when code is missing or not numeric, which sends the reply down
                // the failure callback.
                if (response.getInt("code") == 0) {
                    // Set before the merge, so it stays true even if a later step throws and the
                    // failure callback fires.
                    sdk._hasServerConfig = true;
                    if (sdk.serverConfig != null) {
                        // Response keys overwrite stored ones and stored keys absent from the
                        // response remain: stored {"a":1,"b":2} plus response {"b":3,"code":0}
                        // gives {"a":1,"b":3,"code":0}.
                        JSONObject merged = new JSONObject(sdk.serverConfig);
                        Iterator<String> keys = response.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            merged.put(next, response.get(next));
                        }
                        sdk.serverConfig = merged.toString();
                    } else {
                        sdk.serverConfig = result;
                    }
                    // Checked on the stored config, so a gzip value kept from an earlier config is
                    // decompressed again even when this response lacks it. Event names already in
                    // _gameEvent are overwritten.
                    JSONObject stored = new JSONObject(sdk.serverConfig);
                    if (stored.has("game_event_gzip")) {
                        String dataDecompressed = SDKTools.decompressForGzip(stored.getString("game_event_gzip"));
                        JSONObject gameEvents = new JSONObject(dataDecompressed);
                        Iterator<String> keys2 = gameEvents.keys();
                        while (keys2.hasNext()) {
                            String next = keys2.next();
                            sdk._gameEvent.put(next, gameEvents.get(next));
                        }
                    }
                    if (response.has("work_cfgs")) {
                        // Only this response's work_cfgs is read, not the merged config.
                        JSONArray workConfigs = response.getJSONArray("work_cfgs");
                        ArrayList workTypes = new ArrayList();
                        for (int i = 0; i < workConfigs.length(); i++) {
                            JSONObject workConfig = workConfigs.getJSONObject(i);
                            workTypes.add(workConfig.getInt("type"));
                            PayPluginManager manager = PayPluginManager.getInstance();
                            int type = workConfig.getInt("type");
                            String params = workConfig.getString("params");
                            // Each entry goes to the first plugin with the same work type; an
                            // entry with no matching plugin is ignored.
                            for (int j = 0; j < manager.plugins.size(); j++) {
                                if (((IPay) manager.plugins.get(j)).getWorkType() == type) {
                                    ((IPay) manager.plugins.get(j)).setWorkParams(params);
                                    break;
                                }
                            }
                        }
                    }
                    if (response.has("logicChannel")) {
                        TycsSDK.getInstance().setLogicChannel(response.getInt("logicChannel"));
                    }
                    // Sends the whole merged config, not just this response.
                    TycsSDK.getInstance().onCallback(7, 32, sdk.serverConfig);
                } else {
                    TycsSDK.getInstance().onCallback(7, 33, "{code:-1}");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // The stored config keeps whatever was merged before the error, although failure
                // is reported.
                TycsSDK.getInstance().onCallback(7, 33, "{code:-1}");
            }
        }

        @Override
        public final void onError(Exception e) {
            // Transport errors report the same failure payload as a non-zero code, so the callback
            // cannot tell them apart.
            e.printStackTrace();
            System.out.println("U8SDK hzmd arg1.printStackTrace()+++++" + e.getLocalizedMessage());
            TycsSDK.getInstance().onCallback(7, 33, "{code:-1}");
        }
    }
