package unnamed;

import com.veltavio.tycs.TycsSDK.plugin.TycsUser;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

/**
 * Logs, then starts a user-plugin login with the given account.
 */
public final class LoginWithLogRunnable implements Runnable {

    final String account;

    public LoginWithLogRunnable(String account) {
        this.account = account;
    }

    @Override
    public final void run() {
        LogUtil.i("U8SDK login2");
        TycsUser.getInstance().login(account);
    }
}
