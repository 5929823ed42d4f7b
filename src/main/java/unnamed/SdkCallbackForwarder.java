/*
 * Passes each result unchanged, on the calling thread, to the SDK's u8OnCallback, and drops it
 * when that callback is null.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

public final class SdkCallbackForwarder implements ResultListener {

    public SdkCallbackForwarder(TycsSDK sdk) {
        this.sdk = sdk;
    }

    final TycsSDK sdk;

        @Override
        public final void onResult(int type, int code, String data) {
            if (sdk.u8OnCallback != null){
                sdk.u8OnCallback.onResult(type, code, data);
            }
        }

}
