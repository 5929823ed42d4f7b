/*
 * Deferred success delivery built by RetryCallbackAdapter.onSucceed: run() passes the response's
 * result string and the request code to the adapter's callback onSuccess.
 */
package unnamed;

final class RetrySuccessRunnable implements Runnable {
    final RetryCallbackAdapter adapter;
    final HttpResponse response;
    final int requestCode;

    RetrySuccessRunnable(RetryCallbackAdapter adapter, HttpResponse response, int requestCode) {
        this.adapter = adapter;
        this.response = response;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        this.adapter.callback.onSuccess(
            this.response.getResult(),
            this.requestCode
        );
    }
}
