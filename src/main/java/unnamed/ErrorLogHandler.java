/*
 * HTTP callback that only writes outcomes to the error log, prefixing the response body or the
 * exception; String.valueOf turns a null into the text null.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

public final class ErrorLogHandler extends HttpCallback {

    final TycsSDK sdk;

    public ErrorLogHandler(TycsSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void onSuccess(String result, int responseCode) {
        LogUtil.e("onResponse:".concat(String.valueOf(result)));
    }

    @Override
    public final void onError(Exception e) {
        LogUtil.e("onError:".concat(String.valueOf(e)));
    }
}
