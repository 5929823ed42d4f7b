package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import java.util.HashMap;

final class RetryCallbackAdapter extends ResponseListener {
    final HttpCallback callback;
    final String url;
    final HashMap params;

    RetryCallbackAdapter(HttpCallback asyncCallback, String url_, HashMap params_) {
        super();
        this.callback = asyncCallback;
        this.url = url_;
        this.params = params_;
    }

    @Override
    public final void onSucceed(int requestCode, HttpResponse response) {
        RetrySuccessRunnable successRunnable = new RetrySuccessRunnable(this, response, requestCode);
        TycsSDK.getInstance().runOnMainThread(successRunnable);
    }

    @Override
    public final void onFail(int requestCode, HttpResponse response) {
        LogUtil.k("UhttpUtil-->get:" + url + "  " + response.getException().getMessage() + "  " + (String) response.getResult());
        
        if (HttpUtil.currentRetryCount < 3) {
            int nextRetryCount = HttpUtil.currentRetryCount + 1;
            HttpUtil.getWithRetry(url, params, callback, nextRetryCount);
        } else {
            BackupUrlRetryRunnable backupRunnable = new BackupUrlRetryRunnable(this, response, requestCode);
            TycsSDK.getInstance().runOnMainThread(backupRunnable);
        }
    }
}
