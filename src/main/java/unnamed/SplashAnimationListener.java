/*
 * Attached to the splash animation. It ignores the start and repeat events. When the animation
 * ends, it hands its activity to the static SplashActivity.runAgreementFlow, so the dialog appears
 * only after the fade.
 */
package unnamed;

import android.view.animation.Animation;

import com.veltavio.tycs.TycsSDK.SplashActivity;

/**
 * Starts the agreement flow once the splash fade has ended.
 */
public final class SplashAnimationListener implements Animation.AnimationListener {

    /**
     * The activity passed on to runAgreementFlow; it is fixed when the listener is built.
     */
    final SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SplashActivity.runAgreementFlow(activity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
