/*
 * Listener that HttpUtil.postForm attaches; the ErrorLogHandler it is given is stored as an
 * HttpCallback, and each outcome is wrapped in a runnable handed to runOnMainThread.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

final class FormCallbackAdapter extends ResponseListener {
    final HttpCallback callback;

    FormCallbackAdapter(ErrorLogHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(int requestCode, HttpResponse response) {
        TycsSDK.getInstance().runOnMainThread(new FormSuccessRunnable(this, response, requestCode));
    }

    @Override
    public final void onFail(int requestCode, HttpResponse response) {
        TycsSDK.getInstance().runOnMainThread(new FormErrorRunnable(this, response, requestCode));
    }
}
