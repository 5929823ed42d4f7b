/*
 * Runnable that asks the TycsUser singleton to exit when run.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.plugin.TycsUser;

public final class ExitRunnable implements Runnable {

    @Override
    public final void run() {
        TycsUser.getInstance().exit();
    }
}
