/*
 * Deferred failure delivery built by AsyncCallbackAdapter.onFail: run() looks up the adapter's
 * callback when it executes and passes it the response's exception through onError.
 */
package unnamed;

final class AsyncErrorRunnable implements Runnable {
    final AsyncCallbackAdapter adapter;
    final HttpResponse response;
    final int requestCode;

    AsyncErrorRunnable(AsyncCallbackAdapter adapter, HttpResponse response, int requestCode) {
        this.adapter = adapter;
        this.response = response;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        this.adapter.callback.onError(this.response.getException());
    }
}
