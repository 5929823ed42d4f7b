package unnamed;

import com.veltavio.tycs.TycsSDK.utils.LogUtil;

final class SdkResultTask implements Runnable {

    SdkResultTask(SdkResultListener listener, int i, java.lang.String str, int i2) {
        owner = listener;
        resultCode = i;
        data = str;
        code = i2;
    }

    final SdkResultListener owner;
    final int resultCode;
    final java.lang.String data;
    final int code;

        @Override
        public final void run() {
            LogUtil.i("ts1 : " + resultCode + "--" + data);
            // Result code 1 marks the SDK as initialized before the result is forwarded.
            // u8OnCallback must be set by then.
            if (resultCode == 1){
                owner.sdk.setInitSDK(true);
            }
            owner.sdk.u8OnCallback.onResult(code, resultCode, data);
        }

    }
