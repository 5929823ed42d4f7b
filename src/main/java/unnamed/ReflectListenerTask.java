package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Passes callback id, tag and message to the reflected static method.
 */
final class ReflectListenerTask implements Runnable {

    final ReflectCallbackListener owner;
    final int callbackId;
    final int tag;
    final String message;

    ReflectListenerTask(ReflectCallbackListener reflectCallbackListener, int i, int i1, String s) {
        this.owner = reflectCallbackListener;
        this.callbackId = i;
        this.tag = i1;
        this.message = s;
    }

    @Override
    public final void run() {
        try {
            owner.method.invoke(null, callbackId, tag, message);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
