package unnamed;

import com.veltavio.tycs.TycsSDK.plugin.TycsUser;

/**
 * Starts a user-plugin login with the given account, without the log line.
 */
public final class LoginRunnable implements Runnable {

    final String account;

    public LoginRunnable(String account) {
        this.account = account;
    }

    @Override
    public final void run() {
        TycsUser.getInstance().login(account);
    }
}
