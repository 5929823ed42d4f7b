/*
 * Holds a user and its custom data so that loginCustom runs later, on whichever thread executes
 * this Runnable.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.plugin.TycsUser;

/**
 * Continues a login held back by a config plugin.
 */
public final class PendingLogin implements Runnable {

    final TycsUser user;
    final String customData;

    public PendingLogin(TycsUser user, String customData) {
        this.user = user;
        this.customData = customData;
    }

    @Override
    public final void run() {
        user.loginCustom(customData);
    }
}
