/*
 * Last step of a failed GET once RetryCallbackAdapter stops retrying. If meta-data
 * u8_request_backup_url is set and usingBackupUrl is false, the request restarts on the backup
 * host with retry count 0; otherwise the callback receives the response's exception. A failure dot
 * is sent in both cases.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.SDKTools;
import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

final class BackupUrlRetryRunnable implements Runnable {
    final RetryCallbackAdapter adapter;
    final HttpResponse response;
    final int requestCode;

    BackupUrlRetryRunnable(RetryCallbackAdapter adapter, HttpResponse response, int requestCode) {
        this.adapter = adapter;
        this.response = response;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        try {
            String backupUrlMetaData = SDKTools.getMetaData(TycsSDK.getInstance().getActivity(), "u8_request_backup_url");
            boolean shouldUseBackupUrl = backupUrlMetaData != null && !HttpUtil.usingBackupUrl;
            
            if (shouldUseBackupUrl) {
                String replacedUrl = HttpUtil.replaceHost(adapter.url, backupUrlMetaData);
                
                LogUtil.i("Call 3 times failed, retryUrl: " + replacedUrl);
                
                HttpUtil.usingBackupUrl = true;
                HttpUtil.getWithRetry(replacedUrl, adapter.params, adapter.callback, 0);
            } else {
                adapter.callback.onError(this.response.getException());
            }
            
            HttpUtil.reportFailureDot(this.response, adapter.url);
        } catch (Exception e) {
            // If any step above throws, a dot with the bare URL and an empty status code is still
            // sent, and the callback gets the thrown exception instead of the response's.
            TycsSDK.getInstance().dot(ErrorCodes.REQUEST_FAILURE, adapter.url + "&status_code=");
            adapter.callback.onError(e);
        }
    }
}
