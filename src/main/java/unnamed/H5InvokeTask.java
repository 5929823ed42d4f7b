/*
 * Last step of the H5 callback path: logs the JSON, then passes its text to the static h5Method of
 * the listener reached through the owning H5CallbackTask.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

final class H5InvokeTask implements Runnable {

    final H5CallbackTask owner;       // 父回调任务对象
    final JSONObject payload;         // JSON数据负载

    H5InvokeTask(H5CallbackTask h5CallbackTask, JSONObject json) {
        this.owner = h5CallbackTask;
        this.payload = json;
    }

        @Override
        public final void run() {
            try {
                LogUtil.i("ts3 : " + owner.owner.h5Method.getName() + "--" + payload.toString());
                // h5Method must be static and accept one String; reflection failures are rethrown
                // unchecked.
                owner.owner.h5Method.invoke(null, payload.toString());
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }
    }
