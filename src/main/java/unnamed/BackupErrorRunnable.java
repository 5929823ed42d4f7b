/*
 * Deferred failure delivery built by BackupCallbackAdapter.onFail: run() passes the response's
 * exception to the adapter's callback through onError.
 */
package unnamed;

final class BackupErrorRunnable implements Runnable {
    final BackupCallbackAdapter adapter;
    final HttpResponse response;
    final int requestCode;

    BackupErrorRunnable(BackupCallbackAdapter adapter, HttpResponse response, int requestCode) {
        this.adapter = adapter;
        this.response = response;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        this.adapter.callback.onError(this.response.getException());
    }
}
