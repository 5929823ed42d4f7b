/*
 * Captures one callback so it can run later on any thread. run hands the three values to the
 * Method held by the owning ReflectCallbackListener. Reflection failures are printed and not
 * thrown, so the thread running the task goes on.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Passes callback type, return code and data to the reflected static method.
 */
final class ReflectListenerTask implements Runnable {

    final ReflectCallbackListener owner;
    final int callbackType;
    final int retCode;
    final String retData;

    ReflectListenerTask(ReflectCallbackListener owner, int callbackType, int retCode, String retData) {
        this.owner = owner;
        this.callbackType = callbackType;
        this.retCode = retCode;
        this.retData = retData;
    }

    @Override
    public final void run() {
        try {
            // The null receiver works only if the method is static; the two ints are boxed to fit
            // invoke's Object arguments.
            owner.method.invoke(null, callbackType, retCode, retData);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
