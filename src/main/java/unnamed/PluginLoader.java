/*
 * Singleton that loads plugin_config.json from assets into a JSON array and then builds plugin
 * objects of a requested type by reflection. loadPluginConfig has to run before loadPlugins or
 * hasPluginType; until then the array is empty and nothing matches. Static helpers read the app's
 * manifest meta-data, load game.json as SDKParams, and XOR strings against a key.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.veltavio.tycs.TycsSDK.SDKParams;
import com.veltavio.tycs.TycsSDK.SDKTools;
import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"UseSparseArrays"})
public final class PluginLoader {
    private static PluginLoader instance = null;
    // Replaced as a whole by loadPluginConfig; when the asset is missing or does not parse, it
    // keeps its previous value, which starts as an empty array.
    public JSONArray pluginConfig = new JSONArray();

    private PluginLoader() {
    }

    // Created on the first call, with the same object returned afterwards.
    public static PluginLoader getInstance() {
        if (instance == null) {
            instance = new PluginLoader();
        }
        return instance;
    }

    // Returns true at the first entry of the given "type". Entries that are not objects or lack
    // "type" are logged and skipped, and an empty config gives false.
    private boolean hasPluginType(int type) {
        boolean found = false;
        int index = 0;
        while (true) {
            if (index >= this.pluginConfig.length()) {
                return found;
            }
            try {
                // getInt throws JSONException when "type" is missing or not numeric, and the catch
                // then moves on to the next entry.
                if (((JSONObject) this.pluginConfig.get(index)).getInt("type") == type) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            index++;
        }
    }

    // This never returns null: a missing package or absent
    // meta-data yields an empty Bundle.
    public static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                return applicationInfo.metaData;
            }
            return new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    // XORs each UTF-8 byte of str with the key bytes of str2, cycling the key: with a 3-byte key,
    // byte 4 uses key byte 4 % 3 = 1. The key must be non-empty, since its length is the modulus.
    private static String xorCrypt(String str, String str2) {
        String result;
        try {
            byte[] bytes = str.getBytes("UTF-8");
            byte[] bytes2 = str2.getBytes("UTF-8");
            int length = bytes2.length;
            int length2 = bytes.length;
            byte[] output = new byte[length2];
            for (int i = 0; i < length2; i++) {
                output[i] = (byte) (bytes2[i % length] ^ bytes[i]);
            }
            result = new String(output, "UTF8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // null comes back only if a charset name is not supported.
            result = null;
        }
        return result;
    }

    // Decodes the XOR-wrapped payload; returns the input unchanged when it lacks the "higame" prefix.
    private static String unwrapPayload(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            // The key is built at run time from this table, each entry lowered by 5 and by its own
            // index before becoming a char.
            byte[] keyBytes = {85, 82, 72, 75, 78, 82, 90, 88, 81, 83, 97};
            for (int i = 0; i < 11; i++) {
                sb.append((char) ((keyBytes[i] - 5) - i));
            }
            String key = sb.toString();
            byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
            byte[] bytes2 = key.getBytes(StandardCharsets.UTF_8);
            int length = bytes2.length;
            int length2 = bytes.length;
            byte[] output = new byte[length2];
            for (int i2 = 0; i2 < length2; i2++) {
                output[i2] = (byte) (bytes2[i2 % length] ^ bytes[i2]);
            }
            String decoded = new String(output, StandardCharsets.UTF_8);
            // A decoded text shorter than six chars makes substring throw, and the catch then
            // returns null; a null input also ends there.
            if (decoded.substring(0, 6).equals("higame")) {
                return decoded.substring(6);
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static SDKParams loadGameParams(Context context) {
        String assetsData = SDKTools.getAssetsData(context, "game.json");
        // A missing game.json still yields a default SDKParams, so callers never get null; parsing
        // of the text happens in the SDKParams constructor.
        if (assetsData == null) {
            LogUtil.e("fail to load game.json");
            return new SDKParams();
        }
        return new SDKParams(assetsData);
    }

    // Instantiates, in config order, every entry of the given type. Each class needs a
    // constructor taking an Activity, and the SDK context is passed to it, so that context must be
    // an Activity. Entries that fail are logged and left out of the list.
    public final List loadPlugins(int type) {
        ArrayList plugins = new ArrayList();
        for (int i = 0; i < this.pluginConfig.length(); i++) {
            try {
                JSONObject pluginEntry = (JSONObject) this.pluginConfig.get(i);
                if (pluginEntry.getInt("type") == type) {
                    LogUtil.d("class:" + pluginEntry.getString("name"));
                    // name must be a fully qualified class name that Class.forName can load.
                    Class<?> cls = Class.forName(pluginEntry.getString("name"));
                    LogUtil.d("PluginFactory getPlugins getContext: " + TycsSDK.getInstance().getContext());
                    // Any failure here, such as no Activity constructor or a constructor that
                    // throws, lands in the generic catch and the entry is skipped.
                    plugins.add(cls.getDeclaredConstructor(Activity.class).newInstance(TycsSDK.getInstance().getContext()));
                }
            } catch (JSONException | ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return plugins;
    }

    public final void loadPluginConfig(Context context) {
        String assetsData = SDKTools.getAssetsData(context, "plugin_config.json");
        // When the asset cannot be read the call only logs, leaving the current config in place.
        if (assetsData == null) {
            LogUtil.e("fail to load plugin_config.json");
            return;
        }
        try {
            this.pluginConfig = new JSONArray(assetsData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
