/*
 * Defers the TycsSDK singleton's init call until this runnable runs.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

public final class InitRunnable implements Runnable {

    @Override
    public final void run() {
        TycsSDK.getInstance().init();
    }
}
