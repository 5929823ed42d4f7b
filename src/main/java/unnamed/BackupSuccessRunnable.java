/*
 * Deferred success delivery built by BackupCallbackAdapter.onSucceed: run() gives the adapter's
 * callback the response's result string and the request code.
 */
package unnamed;

final class BackupSuccessRunnable implements Runnable {
    final BackupCallbackAdapter adapter;
    final HttpResponse response;
    final int requestCode;

    BackupSuccessRunnable(BackupCallbackAdapter adapter, HttpResponse response, int requestCode) {
        this.adapter = adapter;
        this.response = response;
        this.requestCode = requestCode;
    }
    
    @Override
    public final void run() {
        this.adapter.callback.onSuccess(this.response.getResult(), this.requestCode);
    }
}
