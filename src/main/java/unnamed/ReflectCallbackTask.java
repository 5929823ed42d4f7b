/*
 * Main-thread step for ReflectResultListener: builds a JSON object of callback_type, ret_code and
 * ret_data and, when both target names in TycsOnCallbackInitiator are set, invokes the listener's
 * static method with those names and the JSON text. If either name is null the result is dropped
 * without a log.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsOnCallbackInitiator;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

final class ReflectCallbackTask implements Runnable {

    final ReflectResultListener owner;        // 父监听器对象
    final int callbackType;                  // 回调类型
    final int retCode;                       // 返回码
    final String retData;                    // 返回数据

    ReflectCallbackTask(ReflectResultListener owner, int callbackType, int retCode, String retData) {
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
                // A null retData removes the key, so ret_data is then absent from the JSON.
                json.put("ret_data", retData);

                if (TycsOnCallbackInitiator.U8ObjectName != null &&
                    TycsOnCallbackInitiator.U8MethodName != null) {
                    try {
                        // Null receiver: method must be static and take three String arguments in
                        // this order; reflection failures are only logged.
                        owner.method.invoke(null,
                                TycsOnCallbackInitiator.U8ObjectName,
                                TycsOnCallbackInitiator.U8MethodName,
                                json.toString());
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
