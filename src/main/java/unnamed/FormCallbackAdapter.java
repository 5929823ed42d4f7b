package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

final class FormCallbackAdapter extends ResponseListener {
    final HttpCallback callback;

    FormCallbackAdapter(ErrorLogHandler uErrorLogCallback_) {
        super();
        this.callback = uErrorLogCallback_;
    }

    @Override
    public final void onSucceed(int requestCode, HttpResponse response) {
        FormSuccessRunnable successRunnable = new FormSuccessRunnable(this, response, requestCode);
        TycsSDK.getInstance().runOnMainThread(successRunnable);
    }

    @Override
    public final void onFail(int requestCode, HttpResponse response) {
        FormErrorRunnable errorRunnable = new FormErrorRunnable(this, response, requestCode);
        TycsSDK.getInstance().runOnMainThread(errorRunnable);
    }
}
