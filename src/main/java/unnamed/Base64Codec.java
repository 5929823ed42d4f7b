/*
 * Thin wrapper over java.util.Base64: encode gives the basic alphabet on one line, while decode
 * accepts MIME-style text.
 */
package unnamed;

import java.util.Base64;

/**
 * Base64 text to bytes and back.
 */
public final class Base64Codec {

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /**
     * Line breaks in the text are skipped.
     */
    public static byte[] decode(String text) {
        // The MIME decoder also ignores any other character outside the Base64 alphabet instead of
        // failing on it.
        return Base64.getMimeDecoder().decode(text);
    }
}
