/*
 * Drives the splash activity through the agreement dialog and the permission request into the
 * game. launch() clears the requested permissions, so none count as granted. Dialog views are
 * found by resource name. After a consent decision, each test asserts the stored choice, the
 * permissions requested, and whether MainActivity was started and the splash finished.
 */
package com.veltavio.tycs.TycsSDK;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tthw.ugame.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The permissions asked for after agreeing, in the order the request is checked against.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Robolectric grants the test package every permission it declares; after a new install none
     * is granted yet.
     */
    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = null;
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private <T> T view(Context context, Dialog dialog, String name) {
        // Ids are looked up by name at runtime; the cast to T is unchecked.
        return (T) dialog.findViewById(context.getResources().getIdentifier(name, "id", context.getPackageName()));
    }

    private void assertGameStarted(SplashActivity splash) {
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeSavesTheChoiceAsksForPermissionsAndStartsTheGameOnGrant() {
        SplashActivity splash = launch();
        // The splash image must have a drawable once setup is done.
        ImageView image = splash.findViewById(splash.getResources().getIdentifier("u8_splash_img", "id", splash.getPackageName()));
        assertNotNull(image.getDrawable());
        // No animation remains on the image, which shows the fade finished during setup.
        assertNull("the fade has ended", image.getAnimation());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = view(splash, dialog, "user_agreement_content");
        assertTrue(content.getText().toString().contains("User Agreement"));
        Button agree = view(splash, dialog, "user_agreement_agree_btn");
        assertEquals("Agree", agree.getText().toString());
        assertEquals("Refuse", ((Button) view(splash, dialog, "user_agreement_refuse_btn")).getText().toString());

        agree.performClick();
        assertFalse(dialog.isShowing());
        // Agreeing stores true under "agree" in the "UserAgreement" preferences.
        assertTrue(splash.getSharedPreferences("UserAgreement", Context.MODE_PRIVATE).getBoolean("agree", false));
        assertArrayEquals(PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request as a started activity with this action.
        // Taking it here leaves MainActivity as the next started activity.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        assertFalse(splash.isFinishing());

        // Answering request code 10000 with both permissions granted leads straight to the game.
        splash.onRequestPermissionsResult(10000, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertGameStarted(splash);
    }

    @Test
    public void deniedPermissionsStillStartTheGame() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) view(splash, dialog, "user_agreement_agree_btn")).performClick();
        // Discards the permission-request intent so that assertGameStarted sees the MainActivity
        // intent.
        shadowOf(splash).getNextStartedActivity();
        // One denial does not block the game; the splash still starts it.
        splash.onRequestPermissionsResult(10000, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertGameStarted(splash);
    }

    @Test
    public void refuseClosesTheSplashWithoutTheGame() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) view(splash, dialog, "user_agreement_refuse_btn")).performClick();
        // Refusing finishes the splash, starts nothing and leaves "agree" false.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.getSharedPreferences("UserAgreement", Context.MODE_PRIVATE).getBoolean("agree", false));
    }

    @Test
    public void aLaunchOverARunningGameFinishesAtOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Not being the task root means a task is already running; only create is run afterwards.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity splash = controller.create().get();
        // Even this early exit passes through onCreate and registers the activity with the SDK
        // before finishing.
        assertSame("Activity.onCreate ran and reached the SDK's lifecycle hook", splash, TycsSDK.getInstance().getActivity());
        assertTrue(splash.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void secondLaunchAfterAgreeingSkipsTheDialog() {
        SplashActivity first = launch();
        ((Button) view(first, ShadowDialog.getLatestDialog(), "user_agreement_agree_btn")).performClick();
        // Resetting the dialog shadow makes any dialog from the second launch visible as the
        // latest one.
        ShadowDialog.reset();

        SplashActivity second = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // The stored "agree" flag from the first launch skips the dialog, and the game starts at
        // once.
        assertGameStarted(second);
    }
}
