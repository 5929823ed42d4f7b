/*
 * Checks that the init result reaches each game engine in that engine's own message format, once
 * the engine's callback initiator is installed. Before each test a game activity and the local
 * backend start, and afterwards the backend stops. Each test clears the engine's received list,
 * calls initSDK through that engine's helper, pumps the main looper with waitFor until a message
 * arrives, and then parses the first message.
 */
package com.veltavio.tycs.TycsSDK;

import static com.veltavio.tycs.TycsSDK.GameSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cocos.lib.JsbBridge;
import com.tthw.ugame.CocosGame;
import com.u8.sdk.cocos2d.U8JNIHelper;
import com.u8.sdk.h5.U8H5Helper;
import com.u8.sdk.unity3d.U8Unity3DHelper;
import com.unity3d.player.UnityPlayer;

import backend.SdkBackend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineCallbackTest {
    private SdkBackend backend;

    @Before
    public void startGame() throws Exception {
        backend = GameSupport.startBackend(GameSupport.startGameActivity());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void unityGetsTheResultOnTheObjectAndMethodItNamed() throws Exception {
        // Unity messages are recorded as "Object.Method:json", so the object and method named here
        // become the message prefix.
        U8Unity3DHelper.setOnCallbackInfo("SdkRoot", "OnSdkResult");
        TycsOnCallbackInitiator.init();
        // The list is cleared after the initiator is installed, so only messages caused by this
        // initSDK call are seen.
        UnityPlayer.received.clear();
        U8Unity3DHelper.initSDK();
        waitFor(() -> !UnityPlayer.received.isEmpty());
        String message = UnityPlayer.received.get(0);
        assertTrue(message.startsWith("SdkRoot.OnSdkResult:"));
        JSONObject result = new JSONObject(message.substring("SdkRoot.OnSdkResult:".length()));
        // An init result is callback type 0 with return code 1, and its data is itself a JSON
        // string.
        assertEquals(0, result.getInt("callback_type"));
        assertEquals(1, result.getInt("ret_code"));
        assertEquals("android", new JSONObject(result.getString("ret_data")).getString("platform"));
        // After the init callback has arrived, the helper reports the SDK as initialised.
        assertTrue(U8Unity3DHelper.init());
    }

    @Test
    public void cocosNativeSideGetsCallbackIdTagAndMessage() {
        CocosGame.received.clear();
        TycsOnCallbackInitiatorCocos.init();
        U8JNIHelper.initSDK();
        waitFor(() -> !CocosGame.received.isEmpty());
        // The Cocos side gets the type, code and data separated by spaces, so an init result
        // begins with "0 1 {".
        assertTrue(CocosGame.received.get(0).startsWith("0 1 {"));
    }

    @Test
    public void h5ScriptGetsJsonWithNonJsonDataWrapped() throws Exception {
        TycsOnCallbackInitiatorH5.init();
        JsbBridge.received.clear();
        U8H5Helper.initSDK();
        waitFor(() -> !JsbBridge.received.isEmpty());
        JSONObject init = new JSONObject(JsbBridge.received.get(0));
        assertEquals("android", new JSONObject(init.getString("ret_data")).getString("platform"));

        JsbBridge.received.clear();
        // Non-JSON data such as "done" is wrapped as {"message":"done"} before it reaches the
        // script, whereas JSON data passes through unchanged.
        TycsSDK.getInstance().onCallback(9, 30, "done");
        waitFor(() -> !JsbBridge.received.isEmpty());
        JSONObject wrapped = new JSONObject(JsbBridge.received.get(0));
        assertEquals("{\"message\":\"done\"}", wrapped.getString("ret_data"));
    }
}
