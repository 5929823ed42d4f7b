package unnamed;

import com.veltavio.tycs.TycsSDK.SDKTools;
import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

final class BackupUrlRetryRunnable implements Runnable {
    final RetryCallbackAdapter adapter;
    final HttpResponse response;
    final int requestCode;

    BackupUrlRetryRunnable(RetryCallbackAdapter adapter_, HttpResponse response_, int requestCode_) {
        this.adapter = adapter_;
        this.response = response_;
        this.requestCode = requestCode_;
    }

    @Override
    public final void run() {
        try {
            String backupUrlMetaData = SDKTools.getMetaData(TycsSDK.getInstance().getActivity(), "u8_request_backup_url");
            boolean shouldUseBackupUrl = (backupUrlMetaData != null) & (HttpUtil.usingBackupUrl ? false : true);
            
            if (shouldUseBackupUrl) {
                String originalUrl = adapter.url;
                String backupHost = SDKTools.getMetaData(TycsSDK.getInstance().getActivity(), "u8_request_backup_url");
                String replacedUrl = HttpUtil.replaceHost(originalUrl, backupHost);
                
                LogUtil.i("Call 3 times failed, retryUrl: " + String.valueOf(replacedUrl));
                
                HttpUtil.usingBackupUrl = true;
                HttpUtil.getWithRetry(replacedUrl, adapter.params, adapter.callback, 0);
            } else {
                HttpCallback callback = adapter.callback;
                Exception exception = this.response.getException();
                int requestCode = this.requestCode;
                callback.onError(exception);
            }
            
            HttpUtil.reportFailureDot(this.response, adapter.url);
        } catch (Exception e) {
            TycsSDK.getInstance().dot("62000", adapter.url + "&status_code=");
            HttpCallback callback = adapter.callback;
            int requestCode = this.requestCode;
            callback.onError(e);
        }
    }
}
