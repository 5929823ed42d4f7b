package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

final class BackupCallbackAdapter extends ResponseListener {
    final HttpCallback callback;

    BackupCallbackAdapter(HttpCallback asyncCallback_) {
        super();
        this.callback = asyncCallback_;
    }

    @Override
    public final void onSucceed(int requestCode, HttpResponse response) {
        BackupSuccessRunnable successRunnable = new BackupSuccessRunnable(this, response, requestCode);
        TycsSDK.getInstance().runOnMainThread(successRunnable);
    }

    @Override
    public final void onFail(int requestCode, HttpResponse response) {
        BackupErrorRunnable errorRunnable = new BackupErrorRunnable(this, response, requestCode);
        TycsSDK.getInstance().runOnMainThread(errorRunnable);
    }
}
