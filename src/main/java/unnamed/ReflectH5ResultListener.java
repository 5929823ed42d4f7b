/*
 * Result callback for the H5 path: posts each result to the main thread as an H5CallbackTask,
 * which calls method with an H5InvokeTask; h5Method is called only when that task runs.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

import java.lang.reflect.Method;

public final class ReflectH5ResultListener extends ResultCallback {

    final Method method;                  // 反射方法对象
    final Method h5Method;               // 反射方法对象

    public ReflectH5ResultListener(Method method, Method h5Method) {
        this.method = method;
        this.h5Method = h5Method;
    }

        @Override
        public final void onResult(int type, int code, String data) {
            // 在主线程中执行回调
            TycsSDK.getInstance().runOnMainThread(
                    new H5CallbackTask(this, type, code, data)
            );
        }
    }
