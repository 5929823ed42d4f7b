/*
 * End-to-end tests of the SDK's entry points, run against the local backend with the game's
 * plugins. Setup starts the game and the backend, clears results, binds the recorder and runs
 * initSDK through the H5 helper. It then waits for the init result (0,1) and the server config
 * (7,32), so every test starts with both done. Each test triggers a call through a helper and
 * awaits its "type,code" result. The shared singleton and the static plugin flags carry over
 * between tests, so setup and teardown reset them.
 */
package com.veltavio.tycs.TycsSDK;

import static com.veltavio.tycs.TycsSDK.GameSupport.await;
import static com.veltavio.tycs.TycsSDK.GameSupport.results;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.u8.sdk.ChannelPay;
import com.u8.sdk.ChannelShare;
import com.u8.sdk.cocos2d.U8JNIHelper;
import com.u8.sdk.h5.U8H5Helper;

import com.veltavio.tycs.TycsSDK.plugin.TycsUser;

import backend.SdkBackend;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LoginResponseHandler;
import unnamed.PayPluginManager;
import unnamed.PluginLoader;

@RunWith(RobolectricTestRunner.class)
public class TycsSDKTest {
    private SdkBackend backend;

    @Before
    public void startGame() throws Exception {
        backend = GameSupport.startBackend(GameSupport.startGameActivity());
        results.clear();
        TycsSDK.getInstance().setOnCallback(GameSupport.RECORDER);
        // Clears the init flag left on the shared singleton by an earlier test, so initSDK runs
        // its full path again.
        TycsSDK.getInstance().setInitSDK(false);
        U8H5Helper.initSDK();
        await(0, 1);
        await(7, 32);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // The static pay flag would otherwise leak into the next test.
        ChannelPay.willPay = false;
    }

    private ChannelPay payPlugin() {
        // The first loaded pay plugin is expected to be a ChannelPay.
        return (ChannelPay) PayPluginManager.getInstance().plugins.get(0);
    }

    private String loginAlice() {
        U8H5Helper.login("{\"account\":\"alice\"}");
        String login = await(1, 4);
        // A login also produces a real-name request (9,30); waiting for it before clearing keeps
        // it out of the next search.
        GameSupport.waitFor(() -> results.stream().anyMatch(r -> r.startsWith("9,30,")));
        results.clear();
        return login;
    }

    @Test
    public void initReportsTheAppInfoAndMarksTheSdkInitialised() throws Exception {
        JSONObject info = new JSONObject(await(0, 1));
        assertEquals("android", info.getString("platform"));
        assertEquals("com.u8.sdk.mqw", info.getString("app_package"));
        assertEquals("1.0", info.getString("sdk_version"));
        // The phone_uuid sent at init matches what getAppInfo reports later, so the id is stable.
        assertEquals(info.getString("phone_uuid"), new JSONObject(U8H5Helper.getAppInfo()).getString("phone_uuid"));
        assertTrue(U8H5Helper.isInitSDK());
    }

    @Test
    public void gettersAnswerFromGameJsonAndThePlugins() {
        assertEquals(1001, U8H5Helper.getAppID());
        assertEquals("10", U8H5Helper.getMainChannel());
        assertEquals("1", U8H5Helper.getSubChannel());
        assertTrue(U8H5Helper.isFunctionSupported(TycsFuncType.REAL_NAME_AUTHENTICATION));
        assertTrue(U8H5Helper.isFunctionSupported(TycsFuncType.SHARE));
        // ENTER_BBS is not supported by the loaded plugins, while real-name authentication and
        // share are.
        assertFalse(U8H5Helper.isFunctionSupported(TycsFuncType.ENTER_BBS));
    }

    @Test
    public void serverConfigGoesToThePayPluginAndItsGameEventsAreUnpacked() throws Exception {
        TycsSDK sdk = TycsSDK.getInstance();
        // Clearing the cached config and the events makes the next init fetch and unpack them
        // again.
        sdk.serverConfig = null;
        sdk._gameEvent = new JSONObject();
        results.clear();
        U8H5Helper.initSDK();
        JSONObject config = new JSONObject(await(7, 32));
        String params = config.getJSONArray("work_cfgs").getJSONObject(0).getString("params");
        assertEquals(params, payPlugin().workParams);
        assertTrue(sdk.hasServerConfig());
        // The game events inside the config are decoded into _gameEvent, which maps level_up to
        // ev_level_achieved.
        assertEquals("ev_level_achieved", sdk._gameEvent.getString("level_up"));

        sdk._gameEvent = new JSONObject();
        results.clear();
        // A second init still refills _gameEvent, which shows the events are unpacked on every
        // init.
        U8H5Helper.initSDK();
        await(7, 32);
        assertEquals("ev_level_achieved", sdk._gameEvent.getString("level_up"));
    }

    @Test
    public void loginGivesTheBackendsAccountAndAsksForRealNameAuthentication() throws Exception {
        U8H5Helper.login("{\"account\":\"alice\"}");
        JSONObject login = new JSONObject(await(1, 4));
        // After the login result (1,4), the SDK asks the game for real-name authentication through
        // 9,30.
        assertEquals(TycsFuncType.REAL_NAME_AUTHENTICATION, new JSONObject(await(9, 30)).getInt("func_type"));
        assertEquals("alice", login.getString("user_name"));
        assertEquals(login.getString("user_id"), TycsSDK.getInstance().userID);
        assertEquals("alice", U8H5Helper.getUserID());
        // The account from the login JSON stays readable through getValue.
        assertEquals("alice", U8H5Helper.getValue("account"));
        // The login progress dialog is closed by the time the result arrives.
        assertFalse(TycsSDK.getInstance()._progressDialog.isShowing());
    }

    @Test
    public void loginBeforeAnyUserPluginLoadedRetriesInitAndSignsIn() {
        // With no plugin config and the user instance released, login must retry init before it
        // can sign in.
        PluginLoader.getInstance().pluginConfig = new JSONArray();
        TycsUser.releaseInstance();
        U8H5Helper.login("{\"account\":\"alice\"}");
        await(1, 4);
    }

    @Test
    public void aLoginAnswerWithoutUserNameStillSucceedsAndAsksForRealNameAuthentication() {
        // Calls the handler directly with a success answer that lacks user_name; the user id is
        // still stored and no 1,9 failure is reported.
        new LoginResponseHandler(TycsSDK.getInstance()).onSuccess("{\"code\":0,\"user_id\":\"7\"}", 200);
        await(9, 30);
        assertEquals("7", TycsSDK.getInstance().userID);
        assertFalse(results.stream().anyMatch(r -> r.startsWith("1,9,")));
    }

    @Test
    public void loginWithAnEmptyAccountIsRefused() {
        U8H5Helper.login("{\"account\":\"\"}");
        // An empty account is refused with code -1 under 1,9.
        assertEquals("{\"code\":-1}", await(1, 9));
    }

    @Test
    public void loginWithTheBackendDownFails() {
        backend.stop();
        U8H5Helper.login("{\"account\":\"alice\"}");
        // With the backend stopped, login fails with code -3 under 1,9.
        assertEquals("{\"code\":-3}", await(1, 9));
    }

    @Test
    public void dealPlacesTheOrderAndTheUnpaidAnswerComesBack() throws Exception {
        loginAlice();
        U8H5Helper.deal(PAY_JSON);
        JSONObject order = new JSONObject(await(4, 40));
        // The placed order (4,40) carries logic channel "2002".
        assertEquals("2002", order.getString("logic_channel"));
        JSONObject unpaid = new JSONObject(await(4, 11));
        // ChannelPay does not pay unless willPay is set, so the unpaid answer 4,11 follows with
        // code -4 and the same order id.
        assertEquals(-4, unpaid.getInt("code"));
        assertEquals(order.getString("order_id"), unpaid.getString("order_id"));
        // The extension field from the pay JSON reaches the pay plugin's params.
        assertEquals("gift-42", payPlugin().lastParams.getExtension());
        assertEquals(order.getString("user_id"), TycsSDK.getInstance().userID);
    }

    @Test
    public void aPaidOrderIsReportedThroughThePayResult() throws Exception {
        // With willPay set, the paid result 4,10 carries the order id and the price 600, and no
        // unpaid answer appears.
        ChannelPay.willPay = true;
        U8H5Helper.deal(PAY_JSON);
        String orderID = new JSONObject(await(4, 40)).getString("order_id");
        JSONObject paid = new JSONObject(await(4, 10));
        assertEquals(orderID, paid.getString("order_id"));
        assertEquals(600, paid.getInt("price"));
        assertFalse(results.stream().anyMatch(r -> r.startsWith("4,11,")));
    }

    @Test
    public void shareReachesTheSharePlugin() {
        U8H5Helper.share("{\"title\":\"New record\",\"title_url\":\"https://example.org/t\",\"content\":\"I reached level 12\","
                + "\"dialog_mode\":false,\"image_url\":\"\",\"notify_icon\":0,\"notify_text\":\"\",\"source_name\":\"game\","
                + "\"source_url\":\"\",\"url\":\"https://example.org\",\"thumb_image\":\"\",\"thumb_size\":\"\","
                + "\"media_type\":\"text\",\"video_path\":\"\"}");
        // The share result 6,20 carries only the title, and the content reaches ChannelShare.
        assertEquals("{\"title\":\"New record\"}", await(6, 20));
        assertEquals("I reached level 12", ChannelShare.lastParams.getContent());
    }

    @Test
    public void submitExtendDataReachesTheUserPluginAndBadJsonSubmitsNothing() {
        U8H5Helper.submitExtendData(EXTRA_JSON.replace("ROLE", "r-7"));
        // A complete submit sets role_id to r-7.
        GameSupport.waitFor(() -> "r-7".equals(U8H5Helper.getValue("role_id")));
        // Both a submit missing most fields and text that is not JSON leave role_id at r-7.
        U8H5Helper.submitExtendData("{\"data_type\":3,\"role_id\":\"r-8\"}");
        U8H5Helper.submitExtendData("not json");
        // Runs any posted work before the check, so a late change would show up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("r-7", U8H5Helper.getValue("role_id"));

        // EXTRA_JSON has a single closing brace, so this replace adds consume_total_amount as its
        // last field.
        String consumed = EXTRA_JSON.replace("}", ",\"consume_total_amount\":\"AMOUNT\"}");
        U8H5Helper.submitExtendData(consumed.replace("AMOUNT", "500"));
        GameSupport.waitFor(() -> "500".equals(U8H5Helper.getValue("consume_total_amount")));
        // The Cocos JNI helper takes the same path and overwrites the amount, 500 becoming 700.
        U8JNIHelper.submitExtendData(consumed.replace("AMOUNT", "700"));
        GameSupport.waitFor(() -> "700".equals(U8H5Helper.getValue("consume_total_amount")));
    }

    @Test
    public void otherCallsReachTheUserPlugin() throws Exception {
        loginAlice();
        // funcType given as the string "302" comes back as the int func_type 302, and the whole
        // call JSON is passed as the data string.
        U8H5Helper.callOtherFunction("{\"funcType\":\"302\",\"stars\":5}");
        JSONObject function = new JSONObject(await(9, 30));
        assertEquals(302, function.getInt("func_type"));
        assertEquals(5, new JSONObject(function.getString("data")).getInt("stars"));

        U8H5Helper.logout("");
        // Logout reports 2,8 with the signed-in account's JSON and then clears the stored account.
        assertEquals("{\"account\":\"alice\"}", await(2, 8));
        assertEquals("", U8H5Helper.getValue("account"));
        loginAlice();
        U8H5Helper.switchAccount("");
        // Switching account reports the same 2,8 answer as logout.
        assertEquals("{\"account\":\"alice\"}", await(2, 8));
        U8H5Helper.exit();
        // Exit reports 5,12 with an empty JSON object.
        assertEquals("{}", await(5, 12));
    }

    /**
     * One purchase of 60 gems at price 600; extension "gift-42" is checked at the pay plugin.
     */
    static final String PAY_JSON = "{\"product_id\":\"gems60\",\"product_name\":\"60 gems\",\"product_desc\":\"A bag of gems\","
            + "\"price\":600,\"buy_num\":1,\"coin_num\":60,\"ratio\":10,\"role_id\":\"r-7\",\"role_name\":\"Hero\","
            + "\"role_level\":12,\"server_id\":\"s1\",\"server_name\":\"Server 1\",\"vip_level\":\"3\",\"coin\":\"60\","
            + "\"more_pay\":\"0\",\"currency\":\"CNY\",\"th_product_id\":\"store.gems60\",\"extension\":\"gift-42\"}";

    /**
     * Role data for submitExtendData; each use swaps the literal ROLE for a role id with replace.
     */
    static final String EXTRA_JSON = "{\"data_type\":3,\"age\":\"20\",\"extras_params\":\"\",\"money\":\"100\","
            + "\"party_id\":\"p1\",\"party_name\":\"Guild\",\"pro\":\"mage\",\"role_create_time\":\"1700000000\","
            + "\"role_id\":\"ROLE\",\"role_level\":\"12\",\"role_name\":\"Hero\",\"server_id\":\"s1\","
            + "\"server_name\":\"Server 1\",\"sex\":\"f\",\"vip_level\":\"3\"}";
}
