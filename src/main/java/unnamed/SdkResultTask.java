/*
 * Main-thread step that updates init state and forwards one result to the SDK callback.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.utils.LogUtil;

final class SdkResultTask implements Runnable {

    SdkResultTask(SdkResultListener owner, int resultCode, String data, int type) {
        this.owner = owner;
        this.resultCode = resultCode;
        this.data = data;
        this.type = type;
    }

    final SdkResultListener owner;
    final int resultCode;
    final String data;
    final int type;

        @Override
        public final void run() {
            LogUtil.i("ts1 : " + resultCode + "--" + data);
            // Code 1 sets init to true before forwarding, so the callback already sees the SDK
            // initialised.
            if (resultCode == 1){
                owner.sdk.setInitSDK(true);
            }
            // No null check here, unlike SdkCallbackForwarder, so u8OnCallback must be set before
            // this task runs.
            owner.sdk.u8OnCallback.onResult(type, resultCode, data);
        }

    }
