/*
 * Wraps a JSONObject of settings and reads typed values from it without throwing. A failed lookup
 * is printed, and the getter returns a default: an empty string, 0, 0.0 or false, or null for
 * getByte. The string constructor falls back to an empty object when its input does not parse, so
 * a bad string gives an empty parameter set instead of a failed construction.
 */
package com.veltavio.tycs.TycsSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数
 */
public class SDKParams {

    private JSONObject configs;

    public SDKParams() {
        this.configs = new JSONObject();
    }

    public SDKParams(String input){

        // this() sets an empty object first, and the catch assigns a fresh one, so a parse failure
        // always leaves configs empty, not half-filled.
        this();
        try {
            configs = new JSONObject(input);
        } catch (JSONException e) {
            e.printStackTrace();
            configs = new JSONObject();
        }
    }

    public boolean contains(String key) {
      return configs.has(key);
    }

    public String getString(String key) {
        String value = "";
        // The has() check lets a missing key return "" without raising and printing an exception.
        if(configs.has(key))
        {
            try {
                value = configs.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * There is no has() check here, so a missing key throws inside, gets printed, and returns 0. A
     * caller cannot tell a missing key from a stored 0 without calling contains first.
     */
    public int getInt(String key) {

        int value = 0;
        try {
            value = configs.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public float getFloat(String key) {
        float value = 0.0f;
        try {
            // The value is read as a double and then narrowed, so precision beyond float is lost.
            value = (float)configs.getDouble(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public double getDouble(String key) {
        double value = 0.0;
        try {
            value = configs.getDouble(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public long getLong(String key) {
        long value = 0;
        try {
            value = configs.getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public boolean getBoolean(String key) {
        boolean value = false;
        try {
            value = configs.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public short getShort(String key) {
        short value = 0;
        try {
            // The narrowing cast keeps only the low 16 bits: a stored 40000 comes back as -25536.
            value = (short)configs.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public Byte getByte(String key) {

        String temp = getString(key);
        // getString returns "" for a missing key
        if(temp == null || temp.isEmpty())
            return null;
        // A present key whose text is not a byte value, such as "300" or "abc", makes parseByte
        // throw NumberFormatException, which this method does not catch.
        return Byte.parseByte(temp);
    }

    @Override
    public String toString(){
        return configs.toString();
    }

    public boolean isEmpty() {
        // This is also true after a failed parse, because the constructor then holds an empty
        // object.
        return configs.length() == 0;
    }
}
