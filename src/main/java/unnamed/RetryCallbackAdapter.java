/*
 * Listener for getWithRetry that keeps the URL, parameters and callback so a failed GET can be
 * re-queued unchanged; success goes through RetrySuccessRunnable.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import java.util.HashMap;

final class RetryCallbackAdapter extends ResponseListener {
    final HttpCallback callback;
    final String url;
    final HashMap params;

    RetryCallbackAdapter(HttpCallback callback, String url, HashMap params) {
        this.callback = callback;
        this.url = url;
        this.params = params;
    }

    @Override
    public final void onSucceed(int requestCode, HttpResponse response) {
        TycsSDK.getInstance().runOnMainThread(new RetrySuccessRunnable(this, response, requestCode));
    }

    @Override
    public final void onFail(int requestCode, HttpResponse response) {
        LogUtil.w("UhttpUtil-->get:" + url + "  " + response.getException().getMessage() + "  " + response.getResult());
        
        // The count is the shared HttpUtil field, e.g. failures at 0, 1 and 2 re-queue with 1, 2
        // and 3, and a failure at 3 goes to BackupUrlRetryRunnable.
        if (HttpUtil.currentRetryCount < 3) {
            HttpUtil.getWithRetry(url, params, callback, HttpUtil.currentRetryCount + 1);
        } else {
            TycsSDK.getInstance().runOnMainThread(new BackupUrlRetryRunnable(this, response, requestCode));
        }
    }
}
