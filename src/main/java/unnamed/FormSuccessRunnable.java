/*
 * Deferred success delivery built by FormCallbackAdapter.onSucceed: run() passes the response's
 * result string and the request code to the stored callback's onSuccess.
 */
package unnamed;

final class FormSuccessRunnable implements Runnable {
    final FormCallbackAdapter adapter;
    final HttpResponse response;
    final int requestCode;

    FormSuccessRunnable(FormCallbackAdapter adapter, HttpResponse response, int requestCode) {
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
