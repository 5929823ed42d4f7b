package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

public final class SdkResultListener implements ResultListener {

    public SdkResultListener(TycsSDK sdk) {
        this.sdk = sdk;
    }

    final TycsSDK sdk;

    @Override
    public final void onResult(int i, int i2, java.lang.String str) {
        LogUtil.i("code:" + i + " resultCode:" + i2 + " data:" + str);
        // Argument order differs from this method's: SdkResultTask takes (resultCode, data, code).
        TycsSDK.getInstance().runOnMainThread(new SdkResultTask(this, i2, str, i));
    }

}
