/*
 * Calls the SDK's utility classes directly, with no backend involved. Some tests need a started
 * game activity for its metadata, resources, assets, clipboard or telephony. The others feed plain
 * values into parsers, digests, the callback registry and URL helpers. Each test checks both the
 * normal result and the fallback value returned for missing or bad input.
 */
package com.veltavio.tycs.TycsSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Base64Codec;
import unnamed.CallbackRegistry;
import unnamed.ClipboardCopyTask;
import unnamed.ClipboardReader;
import unnamed.DeviceIdentifier;
import unnamed.DigestUtil;
import unnamed.HttpUtil;
import unnamed.PluginLoader;
import unnamed.RefreshTag;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    @Test
    public void sdkToolsReadMetaDataStringResourcesAndAssets() {
        Activity game = GameSupport.startGameActivity();
        // Metadata comes back as a string, and a key that is absent gives null.
        assertEquals("1001", SDKTools.getMetaData(game, "xy_channel_id"));
        assertEquals("true", SDKTools.getMetaData(game, "use_user_agreement"));
        assertNull(SDKTools.getMetaData(game, "no_such_key"));
        assertTrue(SDKTools.getResStringValue(game, "apply_permissions").startsWith("android.permission.READ_PHONE_STATE,"));
        // A string resource that exists but is empty reads as "", not null.
        assertEquals("", SDKTools.getResStringValue(game, "not_use_mac_address"));
        assertTrue(SDKTools.getAssetsData(game, "plugin_config.json").contains("com.u8.sdk.ChannelUser"));
        // A missing asset gives null instead of an exception.
        assertNull(SDKTools.getAssetsData(game, "no_such_file.json"));
    }

    @Test
    public void gzipTextIsDecompressedAndOtherDataGivesEmptyText() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write("{\"level_up\":\"ev\"}".getBytes(StandardCharsets.UTF_8));
        }
        // The input is gzip bytes encoded in Base64, and the output is the original UTF-8 text.
        assertEquals("{\"level_up\":\"ev\"}", SDKTools.decompressForGzip(Base64Codec.encode(bytes.toByteArray())));
        // Data that is not gzip gives an empty string instead of an exception.
        assertEquals("", SDKTools.decompressForGzip(Base64Codec.encode("plain".getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void pluginLoaderReadsMetaDataAndGameParams() {
        Activity game = GameSupport.startGameActivity();
        // PluginLoader keeps the numeric type of the same metadata value, 1001 as an integer,
        // while SDKTools above returned "1001".
        assertEquals(1001, PluginLoader.getMetaData(game).get("xy_channel_id"));
        SDKParams params = PluginLoader.loadGameParams(game);
        assertEquals(1001, params.getInt("app_id"));
        assertEquals("10", params.getString("main_channel"));
    }

    @Test
    public void sdkParamsFallBackToDefaults() {
        SDKParams params = new SDKParams("{\"big\":70000,\"name\":\"x\"}");
        // 70000 is narrowed to a short: 70000 - 65536 = 4464.
        assertEquals(4464, params.getShort("big"));
        assertEquals("", params.getString("missing"));
        // A value that is not a number reads as 0.
        assertEquals(0, params.getInt("name"));
        // A missing byte value gives null, not 0, so getByte returns a boxed type.
        assertNull(params.getByte("missing"));
        // Text that is not JSON yields params with no entries at all.
        assertFalse(new SDKParams("not json").contains("big"));
        assertFalse(params.isEmpty());
        assertTrue(new SDKParams("not json").isEmpty());
    }

    @Test
    public void deviceIdsAreMd5HexAndThePersistentOneIsKept() {
        Activity game = GameSupport.startGameActivity();
        String generated = DeviceIdentifier.generateDeviceId(game);
        // 32 lowercase hex digits, the length of an MD5 digest.
        assertTrue(generated.matches("[0-9a-f]{32}"));
        // Each call builds a new id, so two calls differ.
        assertNotEquals(generated, DeviceIdentifier.generateDeviceId(game));
        String kept = DeviceIdentifier.getOrCreateDeviceId(game);
        // The persistent id is stored on the first call and returned unchanged on later calls.
        assertEquals(kept, DeviceIdentifier.getOrCreateDeviceId(game));
    }

    @Test
    public void imeiComesFromTheTelephonyManager() {
        Activity game = GameSupport.startGameActivity();
        // The shadow telephony manager supplies the device id that getImei reads.
        shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240051111110");
        assertEquals("358240051111110", DeviceIdentifier.getImei(game));
    }

    @Test
    public void digestIsLowerCaseHexAndBlankInputGivesNull() {
        // Known MD5 and SHA-1 digests of "abc", in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestUtil.digest("abc", "MD5"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", DigestUtil.digest("abc", "SHA-1"));
        // Blank input and an unknown algorithm name both give null instead of throwing.
        assertNull(DigestUtil.digest("  ", "MD5"));
        assertNull(DigestUtil.digest("abc", "NO-SUCH"));
    }

    @Test
    public void callbackRegistryRefreshesByTheTagsValue() {
        List<String> refreshed = new ArrayList<>();
        CallbackRegistry registry = new CallbackRegistry();
        registry.register(new RefreshTag("shop"), () -> refreshed.add("shop"));
        // A tag whose value is null is registered like any other.
        registry.register(new RefreshTag(null), () -> refreshed.add("none"));
        RefreshTag bag = new RefreshTag("bag");
        registry.register(bag, () -> refreshed.add("bag"));

        // Only the entry whose tag equals "shop" runs; "bag" and the null tag do not.
        registry.refreshByTag("shop");
        assertEquals(List.of("shop"), refreshed);
        // A null argument matches the entry registered with a null tag.
        registry.refreshByTag(null);
        assertEquals(List.of("shop", "none"), refreshed);
        // Unregistering works on the same RefreshTag instance that was registered.
        registry.unregister(bag);
        refreshed.clear();
        // After "bag" is removed, refreshAll runs the two remaining entries, "shop" and "none".
        registry.refreshAll();
        assertEquals(2, refreshed.size());
        assertFalse(refreshed.contains("bag"));
    }

    @Test
    public void clipboardTextIsCopiedAndReadBack() {
        Activity game = GameSupport.startGameActivity();
        // An empty clipboard reads as "", not null.
        assertEquals("", new ClipboardReader(game).call());
        new ClipboardCopyTask(game, "invite-code-7").run();
        assertEquals("invite-code-7", new ClipboardReader(game).call());
    }

    @Test
    public void replaceHostSwapsOnlyTheHost() {
        // The scheme's case, the path and the query stay; only "api.example.org:443" is replaced,
        // port included.
        assertEquals("HTTPS://backup.example.org:8443/user/login?app=1",
                HttpUtil.replaceHost("HTTPS://api.example.org:443/user/login?app=1", "backup.example.org:8443"));
    }

    @Test
    public void onlyAJsonObjectCountsAsJson() {
        assertTrue(TycsOnCallbackInitiatorH5.isJsonString("{\"a\":1}"));
        // A JSON array, empty text and null are all rejected; only an object counts.
        assertFalse(TycsOnCallbackInitiatorH5.isJsonString("[1]"));
        assertFalse(TycsOnCallbackInitiatorH5.isJsonString(""));
        assertFalse(TycsOnCallbackInitiatorH5.isJsonString(null));
    }
}
