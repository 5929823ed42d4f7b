/*
 * Defers TycsUser's exit call until some thread executes the runnable.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.plugin.TycsUser;

public final class ExitTaskRunnable implements Runnable {

    @Override
    public final void run() {
        TycsUser.getInstance().exit();
    }
}
