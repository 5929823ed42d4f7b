/*
 * Hex-digest helpers: digest hashes the UTF-8 bytes of text with the named MessageDigest algorithm
 * and returns lowercase hex, or null for blank input or any failure, and the private wrappers fix
 * the algorithm name. A query-string parser and a seconds clock sit alongside.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Digest utility for MD5/SHA1 processing
 */
public final class DigestUtil {
    
    /**
     * Calculate SHA-1 digest
     */
    private static String digestSha(String input) {
        return digest(input, "sha");
    }
    
    /**
     * Calculate MD5 digest
     */
    private static String digestMd5(String input) {
        return digest(input, "md5");
    }
    
    /**
     * Calculate digest with specified algorithm
     */
    public static String digest(String input, String algorithm) {
        String result = null;
        // Whitespace-only input counts as blank and also yields null.
        if ((input == null) || (input.trim().length() == 0)) {
            return result;
        }
        String algo = algorithm;
        // A blank name becomes ""; any exception getInstance throws for it is caught below and
        // leaves the result null.
        if (algorithm.trim().length() == 0) {
            algo = "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algo);
            messageDigest.reset();
            messageDigest.update(input.getBytes("UTF-8"));
            byte[] digestBytes = messageDigest.digest();
            StringBuilder hexBuilder = new StringBuilder();
            for (int i = 0; i < digestBytes.length; i++) {
                // OR-ing 0x100 forces three hex digits so substring(1, 3) keeps two, e.g. 10 gives
                // "10a" then "0a", and -1 masks to 255, giving "1ff" then "ff".
                hexBuilder.append(Integer.toHexString(digestBytes[i] & 0xFF | 0x100).substring(1, 3));
            }
            result = hexBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Convert byte array to hex string
     */
    private static String toHexString(byte[] bytes) {
        StringBuilder hexBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            hexBuilder.append(Integer.toHexString(bytes[i] & 0xFF | 0x100).substring(1, 3));
        }
        return hexBuilder.toString();
    }
    
    /**
     * Get current time in seconds
     */
    private static String currentTimeSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }
    
    /**
     * Parse query string to map
     */
    private static Map parseQueryString(String queryString) {
        Map<String, String> paramMap = new HashMap<>();
        // Segments split on & and then on =, and only the first two pieces count: "a=b=c" maps a
        // to b, "k=" maps k to "", empty segments are skipped, and a repeated key keeps its last
        // value.
        String[] params = queryString.split("[&]");
        for (String param : params) {
            String[] keyValue = param.split("[=]");
            if (keyValue.length > 1) {
                String key = keyValue[0];
                String value = keyValue[1];
                paramMap.put(key, value);
            } else if (!keyValue[0].isEmpty()) {
                paramMap.put(keyValue[0], "");
            }
        }
        return paramMap;
    }
}
