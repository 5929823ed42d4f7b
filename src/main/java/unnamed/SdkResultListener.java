/*
 * Logs every result and posts it to the main thread as an SdkResultTask, which marks the SDK
 * initialised on result code 1 and then forwards it to u8OnCallback.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

public final class SdkResultListener implements ResultListener {

    public SdkResultListener(TycsSDK sdk) {
        this.sdk = sdk;
    }

    final TycsSDK sdk;

    @Override
    public final void onResult(int type, int code, String data) {
        LogUtil.i("code:" + type + " resultCode:" + code + " data:" + data);
        // Argument order differs from this method's: SdkResultTask takes (code, data, type).
        TycsSDK.getInstance().runOnMainThread(new SdkResultTask(this, code, data, type));
    }

}
