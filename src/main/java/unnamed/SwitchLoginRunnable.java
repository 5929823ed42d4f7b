/*
 * Runnable that triggers TycsUser's switchLogin when run.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.plugin.TycsUser;

public final class SwitchLoginRunnable implements Runnable {

    @Override
    public final void run() {
        TycsUser.getInstance().switchLogin();

    }
}
