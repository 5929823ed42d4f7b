/*
 * Deferred success delivery built by AsyncCallbackAdapter.onSucceed: run() passes the response's
 * result string and the request code from the queue to the adapter's callback onSuccess.
 */
package unnamed;

final class AsyncSuccessRunnable implements Runnable {
    final AsyncCallbackAdapter adapter;
    final HttpResponse response;
    final int requestCode;

    AsyncSuccessRunnable(AsyncCallbackAdapter adapter, HttpResponse response, int requestCode) {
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
