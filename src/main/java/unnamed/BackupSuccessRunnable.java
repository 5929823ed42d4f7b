package unnamed;

final class BackupSuccessRunnable implements Runnable {
    final BackupCallbackAdapter adapter;
    final HttpResponse response;
    final int requestCode;

    BackupSuccessRunnable(BackupCallbackAdapter adapter_, HttpResponse response_, int requestCode_) {
        this.adapter = adapter_;
        this.response = response_;
        this.requestCode = requestCode_;
    }
    
    @Override
    public final void run() {
        this.adapter.callback.onSuccess(this.response.getResult(), this.requestCode);
    }
}
