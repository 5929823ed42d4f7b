package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

final class AsyncCallbackAdapter extends ResponseListener {
    final HttpCallback callback;

    AsyncCallbackAdapter(HttpCallback asyncCallback_) {
        super();
        this.callback = asyncCallback_;
    }

    @Override
    public final void onSucceed(int requestCode, HttpResponse response) {
        AsyncSuccessRunnable successRunnable = new AsyncSuccessRunnable(this, response, requestCode);
        TycsSDK.getInstance().runOnMainThread(successRunnable);
    }

    @Override
    public final void onFail(int requestCode, HttpResponse response) {
        AsyncErrorRunnable errorRunnable = new AsyncErrorRunnable(this, response, requestCode);
        TycsSDK.getInstance().runOnMainThread(errorRunnable);
    }
}
