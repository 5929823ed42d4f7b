/*
 * Result callback that posts each (type, code, data) result to the main thread as a
 * ReflectCallbackTask, which sends it as JSON to the stored static method.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

import java.lang.reflect.Method;

public final class ReflectResultListener extends ResultCallback {

    final Method method;              // 反射方法对象

    public ReflectResultListener(Method method) {
        this.method = method;
    }

        @Override
        public final void onResult(int type, int code, String data) {
            // 在主线程中执行回调
            TycsSDK.getInstance().runOnMainThread(
                    new ReflectCallbackTask(this, type, code, data)
            );
        }
    }
