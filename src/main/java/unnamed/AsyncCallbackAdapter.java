/*
 * Relays a queued request's outcome to an HttpCallback: both listener methods wrap the response
 * and request code in a runnable and give it to runOnMainThread instead of calling the callback
 * directly.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

final class AsyncCallbackAdapter extends ResponseListener {
    final HttpCallback callback;

    AsyncCallbackAdapter(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(int requestCode, HttpResponse response) {
        TycsSDK.getInstance().runOnMainThread(new AsyncSuccessRunnable(this, response, requestCode));
    }

    @Override
    public final void onFail(int requestCode, HttpResponse response) {
        TycsSDK.getInstance().runOnMainThread(new AsyncErrorRunnable(this, response, requestCode));
    }
}
