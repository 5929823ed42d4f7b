/*
 * Null-tolerant checks: one treats null or "" as empty, and the other treats null or a lone dash
 * "-" as missing.
 */
package unnamed;

/**
 * String utility methods
 */
public final class StringUtil {
    
    private static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
    
    private static boolean isNullOrDash(String value) {
        return value == null || value.equals("-");
    }
}
