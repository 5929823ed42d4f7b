/*
 * Produces a device ID meant to stay fixed for the app: getOrCreateDeviceId returns the value
 * saved in private SharedPreferences and calls generateDeviceId only when that value is missing.
 * Generation concatenates the Android ID, IMEI and MAC address (each switchable by a string
 * resource), a Build-derived hash and a random UUID. Any of the first four that throws is dropped,
 * and the whole string is MD5-hashed into 32 lowercase hex characters. Because of the UUID, two
 * generations on one device differ, so stability rests on the stored preference. The file helpers
 * read and write an ID in a cache file under external or internal app storage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.veltavio.tycs.TycsSDK.SDKTools;
import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Device identifier generator: generates a stable random device ID
 */
public final class DeviceIdentifier {
    /**
     * Preference file and key for the stored ID; renaming either makes existing installs find
     * nothing and generate a new ID.
     */
    private static final String PREF_NAME = "Devices";
    private static final String KEY_DEVICE_ID = "DeviceId";
    private static final String CACHE_DIR_PATH = "devices/cache/";
    private static final String CACHE_FILE_NAME = ".DEVICES";

    /**
     * Get or create a persistent device ID (SharedPreferences -> generate & save)
     */
    public static String getOrCreateDeviceId(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        String deviceId = prefs.getString(KEY_DEVICE_ID, "");
        
        // Both null and empty count as missing; since generateDeviceId returns "" when hashing
        // fails, such a result is saved but replaced on the next call.
        if (deviceId == null || deviceId.length() == 0) {
            // Generate new MD5 device ID
            deviceId = generateDeviceId(activity);
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        
        return deviceId;
    }

    /**
     * Generate device ID using device info + UUID + MD5
     */
    public static String generateDeviceId(Activity activity) {
        String deviceId = "";
        try {
            StringBuffer buffer = new StringBuffer();
            
            // 1. Android ID
            try {
                // Each source has its own try, so one that throws is printed and skipped while the
                // others still contribute to the buffer.
                buffer.append(getAndroidId(activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // 2. IMEI
            try {
                buffer.append(getImei(activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // 3. MAC Address
            try {
                // Colons are stripped, e.g. 0A:1B:2C:3D:4E:5F contributes 0A1B2C3D4E5F.
                buffer.append(getMacAddress(activity).replace(":", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // 4. Build info signature
            try {
                buffer.append(getBuildInfoSignature());
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // 5. Random UUID component
            buffer.append(UUID.randomUUID().toString().replace("-", ""));
            
            // Generate MD5
            deviceId = md5Hex(buffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return deviceId;
    }

    /**
     * Get Android ID
     */
    private static String getAndroidId(Activity activity) {
        String androidId = "";
        // The Android ID is skipped only when not_use_android_id equals "true"; any other value
        // leaves collection on.
        String notUseAndroidIdStr = SDKTools.getResStringValue(activity, "not_use_android_id");
        boolean notUseAndroidId = !SDKTools.isNullOrEmpty(notUseAndroidIdStr) && notUseAndroidIdStr.equals("true");
        
        if (!notUseAndroidId) {
            try {
                // Read through the SDK's Application rather than the passed activity; an exception
                // leaves the empty default.
                androidId = Settings.Secure.getString(TycsSDK.getInstance().getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
                LogUtil.d("androidid:" + androidId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return androidId;
    }

    /**
     * Read device ID from cache file
     */
    private static String readDeviceIdFromFile(Context context) {
        // The whole file is read one character at a time as UTF-8; any IOException, including a
        // missing file, returns null, not an empty string.
        File file = getDeviceIdFile(context);
        StringBuffer buffer = new StringBuffer();
        try {
            FileInputStream fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
            Reader in = new BufferedReader(isr);
            int i;
            while ((i = in.read()) > -1) {
                buffer.append((char) i);
            }
            in.close();
            return buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get IMEI (if allowed)
     */
    public static String getImei(Activity activity) {
        String imei = "";
        // Collection defaults to on: only a not_use_read_phone_state value of "true" turns it off,
        // and if reading that resource throws, it stays on.
        boolean notUsePhoneState = false;
        
        try {
            String ret = SDKTools.getResStringValue(activity, "not_use_read_phone_state");
            Log.e("getIMIE", "tmpValue: " + ret);
            notUsePhoneState = ret.equals("true");
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        Log.e("getIMIE", "noCollect: " + notUsePhoneState);
        if (!notUsePhoneState) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Activity.TELEPHONY_SERVICE);
                // An exception here, such as a SecurityException without the phone-state
                // permission, keeps imei at "" so it adds nothing to the ID.
                imei = telephonyManager.getDeviceId();
                Log.e("getIMIE", "DeviceId: " + imei);
            } catch (Exception e) {
                // IMEI unavailable; keep the empty value
            }
        }
        
        return imei;
    }

    /**
     * Get MAC address
     */
    private static String getMacAddress(Activity activity) {
        String macAddress = "";
        StringBuffer buffer = new StringBuffer();
        
        String notUseMacStr = SDKTools.getResStringValue(activity, "not_use_mac_address");
        // This is the opposite default from the other switches: collection stays on only for an
        // empty value or exactly "false", and any other value disables it.
        boolean collectAllowed = notUseMacStr.length() == 0 || notUseMacStr.equals("false");
        
        if (!collectAllowed) {
            return macAddress;
        }
        
        try {
            // eth1 is tried before wlan0; with neither present the method returns "" and the MAC
            // contributes nothing.
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            
            if (networkInterface == null) {
                return "";
            }
            
            byte[] addressBytes = networkInterface.getHardwareAddress();
            for (int i = 0; i < addressBytes.length; i++) {
                // %02X prints each byte as two uppercase digits, e.g. bytes 10 and -1 give
                // "0A:FF:" before the trailing colon is removed below.
                buffer.append(String.format("%02X:", addressBytes[i]));
            }
            
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            
            macAddress = buffer.toString();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        
        return macAddress;
    }

    /**
     * Write device ID to cache file
     */
    private static void writeDeviceIdToFile(String deviceId, Context context) {
        // Overwrites the cache file with the ID in UTF-8; an IOException is only printed, so
        // callers get no sign that the write failed.
        File file = getDeviceIdFile(context);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
            osw.write(deviceId);
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calculate MD5 hex string
     */
    private static String md5Hex(String input) {
        String result = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(input.getBytes());
            
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // A byte widens to a signed int, so adding 256 maps e.g. -1 to 255 ("ff"), and
                // values under 16 get a leading zero so that 10 becomes "0a"; every byte gives
                // exactly two digits.
                int value = digest[i];
                if (value < 0) {
                    value += 256;
                }
                if (value < 16) {
                    buffer.append("0");
                }
                buffer.append(Integer.toHexString(value));
            }
            result = buffer.toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Convert bytes to hex string
     */
    private static String bytesToHex(byte[] bytes, boolean uppercase) {
        // Uses the same two-digits-per-byte conversion as md5Hex, with the case chosen by the
        // flag, e.g. bytes 10 and -1 give "0aff" or "0AFF".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i];
            if (value < 0) {
                value += 256;
            }
            if (value < 16) {
                buffer.append("0");
            }
            buffer.append(Integer.toHexString(value));
        }
        return uppercase ? buffer.toString().toUpperCase() : buffer.toString().toLowerCase();
    }

    /**
     * Get cache file handle
     */
    private static File getDeviceIdFile(Context context) {
        File cacheDir;
        File cacheFile;
        
        // App-specific external storage is used when mounted, otherwise the internal files
        // directory; either way the file is devices/cache/.DEVICES, and missing directories are
        // created first.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(context.getExternalFilesDir(CACHE_DIR_PATH).getAbsolutePath());
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            cacheFile = new File(cacheDir, CACHE_FILE_NAME);
        } else {
            cacheDir = new File(context.getFilesDir(), CACHE_DIR_PATH);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            cacheFile = new File(cacheDir, CACHE_FILE_NAME);
        }
        
        return cacheFile;
    }

    /**
     * Build info signature (based on device attributes)
     */
    private static String getBuildInfoSignature() {
        // Each Build field adds just one digit, its length mod 10, after a fixed two-character
        // prefix, e.g. a BRAND of length 7 adds 7 and one of length 12 adds 2.
        String base = "35"
                + Build.BOARD.length() % 10
                + Build.BRAND.length() % 10
                + Build.CPU_ABI.length() % 10
                + Build.DEVICE.length() % 10
                + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10;
        
        try {
            // SERIAL is read by reflection; if the lookup or read throws, the literal "serial" is
            // hashed in its place, so a value is still returned.
            Field serialField = Build.class.getField("SERIAL");
            String serial = serialField.get(null).toString();
            return md5Hex(base + serial);
        } catch (Exception e) {
            return md5Hex(base + "serial");
        }
    }
}
