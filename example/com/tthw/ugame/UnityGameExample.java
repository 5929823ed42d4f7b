/*
 * Runs the whole SDK flow in one test. It reads server_url from the game params and starts
 * SdkBackend there. It then takes the splash through the agreement dialog and the permission grant
 * to MainActivity, and calls each U8Unity3DHelper bridge method in turn. Every call goes through
 * call, which idles the main looper until UnityPlayer.received holds a new message with the
 * expected text. Because of that wait the calls run strictly one after another, and each one sees
 * the state the earlier ones left, for example login before deal and the getters after login.
 * Nothing is asserted: the printed lines are the result.
 */
package com.tthw.ugame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;

import com.u8.sdk.unity3d.U8Unity3DHelper;
import com.unity3d.player.UnityPlayer;
import com.veltavio.tycs.TycsSDK.SplashActivity;
import com.veltavio.tycs.TycsSDK.TycsOnCallbackInitiator;

import backend.SdkBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PluginLoader;

/**
 * Starts the SDK the way a Unity game runs it, with Robolectric as its Android host: the backend
 * stand-in, TycsApplication, the splash through the agreement and the permissions to the game's
 * activity, then the engine's part. UnityPlayer prints every message the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The backend must listen on the same server_url that TycsSDK.init later loads, because
        // every SDK request URL is that value with a path appended.
        String serverUrl = PluginLoader.loadGameParams(app).getString("server_url");
        SdkBackend backend = new SdkBackend(serverUrl);
        System.out.println("[host] started " + app.getClass().getName() + ", backend at " + serverUrl);
        // A new install: no runtime permission is granted yet.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = null;

        // setup() takes the splash through create, start and resume, so the agreement dialog it
        // shows is the latest dialog when the next line reads it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        System.out.println("[player] taps Agree on the user agreement");
        // The button id is looked up by name at run time; if no such resource exists getIdentifier
        // gives 0, findViewById returns null and the click throws.
        agreement.findViewById(app.getResources().getIdentifier("user_agreement_agree_btn", "id", app.getPackageName())).performClick();
        // The grant answers exactly the permissions the splash asked for after the click; the
        // result array below holds two entries, so it matches only when two were asked.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        System.out.println("[player] grants " + String.join(", ", asked));
        // The result is delivered straight to the activity, without any system dialog, as if the
        // player had granted every permission.
        splash.onRequestPermissionsResult(10000, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent game;
        // The splash may start other activities first, so the started-activity queue is drained
        // until the game's intent appears; if it never does, getNextStartedActivity returns null
        // and the loop throws.
        do {
            game = shadowOf(splash).getNextStartedActivity();
        } while (!game.getComponent().getClassName().equals(MainActivity.class.getName()));
        // The game activity is built from the intent the splash sent, so it starts exactly as the
        // splash launched it.
        Robolectric.buildActivity(MainActivity.class, game).setup();
        System.out.println("[host] splash finished: " + splash.isFinishing() + "; game activity " + game.getComponent().getClassName() + " started");

        // The receiver object and method names are bound before any bridge call, so every answer
        // the SDK sends reaches UnityPlayer.
        U8Unity3DHelper.setOnCallbackInfo("SdkRoot", "OnSdkResult");
        TycsOnCallbackInitiator.init();
        // Each call waits for its own marker text; for initSDK the wait ends at the first new
        // message that holds callback_type 7.
        call("initSDK", U8Unity3DHelper::initSDK, "\"callback_type\":7");
        call("login", () -> U8Unity3DHelper.login("{\"account\":\"alice\"}"), "\"callback_type\":9");
        // This runs after login because TycsSDK.placeOrder adds the user_id it holds to the order
        // request. Every key of this JSON also becomes a request parameter, so price 600 goes out
        // as the text "600".
        call("deal", () -> U8Unity3DHelper.deal("{\"product_id\":\"gems60\",\"product_name\":\"60 gems\",\"product_desc\":\"A bag of gems\","
                + "\"price\":600,\"buy_num\":1,\"coin_num\":60,\"ratio\":10,\"role_id\":\"r-7\",\"role_name\":\"Hero\",\"role_level\":12,"
                + "\"server_id\":\"s1\",\"server_name\":\"Server 1\",\"vip_level\":\"3\",\"coin\":\"60\",\"more_pay\":\"0\",\"currency\":\"CNY\","
                + "\"th_product_id\":\"store.gems60\",\"extension\":\"gift-42\"}"), "\"ret_code\":11");
        call("share", () -> U8Unity3DHelper.share("{\"title\":\"New record\",\"title_url\":\"\",\"content\":\"I reached level 12\","
                + "\"dialog_mode\":false,\"image_url\":\"\",\"notify_icon\":0,\"notify_text\":\"\",\"source_name\":\"game\",\"source_url\":\"\","
                + "\"url\":\"https://example.org\",\"thumb_image\":\"\",\"thumb_size\":\"\",\"media_type\":\"text\",\"video_path\":\"\"}"), "\"callback_type\":6");
        // A null marker makes call return after the first idle of the looper, without waiting for
        // any message.
        call("submitExtendData", () -> U8Unity3DHelper.submitExtendData("{\"data_type\":3,\"age\":\"20\",\"extras_params\":\"\",\"money\":\"100\","
                + "\"party_id\":\"p1\",\"party_name\":\"Guild\",\"pro\":\"mage\",\"role_create_time\":\"1700000000\",\"role_id\":\"r-7\","
                + "\"role_level\":\"12\",\"role_name\":\"Hero\",\"server_id\":\"s1\",\"server_name\":\"Server 1\",\"sex\":\"f\",\"vip_level\":\"3\"}"), null);
        // The getters read state left by the earlier calls and are only printed; getValue goes
        // through TycsSDK to the user plugin.
        System.out.println("[game] getters: getValue(account)=" + U8Unity3DHelper.getValue("account") + " getValue(role_id)=" + U8Unity3DHelper.getValue("role_id")
                + " isLogined=" + U8Unity3DHelper.isLogined() + " getUserID=" + U8Unity3DHelper.getUserID() + " getAppID=" + U8Unity3DHelper.getAppID()
                + " getMainChannel=" + U8Unity3DHelper.getMainChannel() + " getSubChannel=" + U8Unity3DHelper.getSubChannel()
                + " isFunctionSupported(105)=" + U8Unity3DHelper.isFunctionSupported(105) + " isInitSDK=" + U8Unity3DHelper.isInitSDK()
                + " init=" + U8Unity3DHelper.init());
        System.out.println("[game] getAppInfo=" + U8Unity3DHelper.getAppInfo());
        call("callOtherFunction", () -> U8Unity3DHelper.callOtherFunction(302, "{\"stars\":5}"), "\"callback_type\":9");
        // logout and switchAccount both wait for callback_type 2. The count snapshot in call keeps
        // logout's message from ending the wait for switchAccount early.
        call("logout", () -> U8Unity3DHelper.logout(""), "\"callback_type\":2");
        call("switchAccount", () -> U8Unity3DHelper.switchAccount(""), "\"callback_type\":2");
        call("exit", U8Unity3DHelper::exit, "\"callback_type\":5");
        // The backend is stopped only after exit has been answered or has timed out.
        backend.stop();
    }

    /**
     * Makes the call, then runs the main thread until a message holding last arrives.
     */
    private static void call(String name, Runnable bridgeCall, String last) throws InterruptedException {
        System.out.println("[game] " + name);
        // Only messages that arrive after this index count for this call, so an earlier message
        // with the same marker cannot end the wait.
        int seen = UnityPlayer.received.size();
        bridgeCall.run();
        // The deadline is 20 seconds. On timeout the method prints a line and returns, and the
        // test goes on without failing.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Main-looper tasks, including those posted by TycsSDK.runOnMainThread, run only when
            // the test idles the looper, so each pass runs whatever has been queued so far.
            shadowOf(Looper.getMainLooper()).idle();
            if (last == null || UnityPlayer.received.subList(seen, UnityPlayer.received.size()).stream().anyMatch(m -> m.contains(last))) {
                return;
            }
            // The short sleep gives the background request thread time to finish before the next
            // idle.
            Thread.sleep(5);
        }
        System.out.println("[game] no answer to " + name);
    }
}
