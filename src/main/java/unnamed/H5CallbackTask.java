/*
 * Posted to the main thread by ReflectH5ResultListener; packs the callback type, code and data
 * into JSON, then invokes the listener's static method with an H5InvokeTask that carries that JSON
 * onward to h5Method.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsOnCallbackInitiatorH5;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

final class H5CallbackTask implements Runnable {

    final ReflectH5ResultListener owner;      // 父监听器对象
    final int callbackType;                  // 回调类型
    final int retCode;                       // 返回码
    final String retData;                    // 返回数据

    H5CallbackTask(ReflectH5ResultListener owner, int callbackType, int retCode, String retData) {
        this.owner = owner;
        this.callbackType = callbackType;
        this.retCode = retCode;
        this.retData = retData;
    }

        @Override
        public final void run() {
            JSONObject json = new JSONObject();
            try {
                json.put("callback_type", callbackType);
                json.put("ret_code", retCode);
                json.put("ret_data", retData);

                // Example: retData "ok" is not JSON, so ret_data becomes the string
                // {"message":"ok"}; JSON text is kept as given, still as a string value.
                if (!TycsOnCallbackInitiatorH5.isJsonString(retData)) {
                    JSONObject innerJson = new JSONObject();
                    innerJson.put("message", retData);
                    json.put("ret_data", innerJson.toString());
                }

                try {
                    // Null receiver, so method must be static and take one argument that accepts
                    // an H5InvokeTask; reflection errors are rethrown unchecked and escape run.
                    owner.method.invoke(null, new H5InvokeTask(this, json));
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
                LogUtil.i("ts4 : here!");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
