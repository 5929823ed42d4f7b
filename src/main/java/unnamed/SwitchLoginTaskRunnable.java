/*
 * Defers TycsUser.switchLogin until some thread executes this runnable.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.plugin.TycsUser;

public final class SwitchLoginTaskRunnable implements Runnable {
    @Override
    public final void run() {
        TycsUser.getInstance().switchLogin();
    }
}
