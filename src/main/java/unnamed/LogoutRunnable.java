package unnamed;

import com.veltavio.tycs.TycsSDK.plugin.TycsUser;

/**
 * Asks the user plugin to log out when run.
 */
public final class LogoutRunnable implements Runnable {

    @Override
    public final void run() {
        TycsUser.getInstance().logout();
    }
}
