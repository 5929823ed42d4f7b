/*
 * Captures a function id and its parameter string so that the SDK's callFunction runs later, on
 * whichever thread executes this runnable.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

public final class CallFunctionRunnable implements Runnable {

    final int functionId;

    final String functionParams;

    public CallFunctionRunnable(int functionId, String functionParams) {
        this.functionId = functionId;
        this.functionParams = functionParams;
    }

    @Override
    public final void run() {
        TycsSDK.getInstance().callFunction(functionId, functionParams);
    }
}
