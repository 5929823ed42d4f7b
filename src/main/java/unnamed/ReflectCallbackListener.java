/*
 * Result callback that hands each (type, code, data) result, together with itself and its stored
 * Method, to a ReflectListenerTask posted through TycsSDK.runOnMainThread.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

import java.lang.reflect.Method;

public final class ReflectCallbackListener extends ResultCallback {

    final Method method;              // 反射方法对象

    public ReflectCallbackListener(Method method) {
        this.method = method;
    }

        @Override
        public final void onResult(int type, int code, String data) {
            // 在主线程中执行回调
            TycsSDK.getInstance().runOnMainThread(
                    new ReflectListenerTask(this, type, code, data)
            );
        }
    }
