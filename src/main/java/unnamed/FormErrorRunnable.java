/*
 * Deferred failure delivery built by FormCallbackAdapter.onFail: run() passes the response's
 * exception to the stored callback through onError.
 */
package unnamed;

final class FormErrorRunnable implements Runnable {
    final FormCallbackAdapter adapter;
    final HttpResponse response;
    final int requestCode;

    FormErrorRunnable(FormCallbackAdapter adapter, HttpResponse response, int requestCode) {
        this.adapter = adapter;
        this.response = response;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        this.adapter.callback.onError(this.response.getException());
    }
}
