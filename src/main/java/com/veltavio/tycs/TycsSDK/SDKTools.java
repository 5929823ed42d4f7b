/*
 * Static helpers that read the app's meta-data, its string resources and its assets. They also
 * unpack Base64-wrapped gzip text. Failures never throw to the caller: each method returns null or
 * "" instead.
 */
package com.veltavio.tycs.TycsSDK;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import unnamed.Base64Codec;
import unnamed.PluginLoader;

/**
 * Reads the app's meta-data, resources and assets.
 */
public class SDKTools {

    /**
     * The application meta-data value as text, or null when absent. Numbers arrive as Integer and
     * are turned into their text.
     */
    public static String getMetaData(Context context, String key) {
        // The meta-data map comes from PluginLoader; String.valueOf turns an Integer such as 7
        // into "7".
        Object value = PluginLoader.getMetaData(context).get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * The string resource of that name, or "" when there is none.
     */
    public static String getResStringValue(Context context, String name) {
        // getIdentifier returns 0 when no string of that name exists; checking for 0 avoids the
        // NotFoundException that getString would throw.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * The asset's text (UTF-8), or null when it cannot be read.
     */
    public static String getAssetsData(Context context, String fileName) {
        // A missing asset throws IOException, which leads to null; try-with-resources closes the
        // stream on both paths.
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64 text of gzip bytes to the UTF-8 text they hold; "" when the data is not such.
     */
    public static String decompressForGzip(String data) {
        // The order is Base64 decode, then gunzip, then UTF-8. Data that is not gzip makes the
        // GZIPInputStream constructor throw an IOException, and that case returns "".
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64Codec.decode(data)))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }
}
