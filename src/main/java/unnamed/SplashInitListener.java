/*
 * Agreement handler for the splash screen: agreeing saves the acceptance and moves on to the
 * permission step, while refusing closes the splash activity.
 */
package unnamed;

import android.content.Context;

import com.veltavio.tycs.TycsSDK.SplashActivity;

public final class SplashInitListener implements AgreementListener {

    final SplashActivity activity;        // 启动页Activity实例
    final Context context;               // Context实例

    public SplashInitListener(SplashActivity splashActivity, SplashActivity context) {
        activity = splashActivity;
        this.context = context;
    }

    @Override
    public final void onAgree() {
        // Saved first, so the stored agreement exists before the permission step begins.
        SplashActivity.saveAgreement(context);
        SplashActivity.proceedToPermissions(activity);
    }

        @Override
        public final void onRefuse() {
            activity.finish();
        }

}
