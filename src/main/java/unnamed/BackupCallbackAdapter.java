/*
 * Listener that HttpUtil.getAsync attaches to a GET with no parameters and no retries; each
 * outcome is wrapped in a runnable and given to runOnMainThread, so the callback is never invoked
 * from here directly.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

final class BackupCallbackAdapter extends ResponseListener {
    final HttpCallback callback;

    BackupCallbackAdapter(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(int requestCode, HttpResponse response) {
        TycsSDK.getInstance().runOnMainThread(new BackupSuccessRunnable(this, response, requestCode));
    }

    @Override
    public final void onFail(int requestCode, HttpResponse response) {
        TycsSDK.getInstance().runOnMainThread(new BackupErrorRunnable(this, response, requestCode));
    }
}
