package unnamed;

import com.veltavio.tycs.TycsSDK.plugin.TycsUser;

/**
 * Asks the user plugin to log out; the same call as LogoutRunnable.
 */
public final class LogoutTaskRunnable implements Runnable {
    @Override
    public final void run() {
        TycsUser.getInstance().logout();
    }
}
