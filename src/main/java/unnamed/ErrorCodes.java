package unnamed;

/**
 * Fixed code strings, kept as text rather than ints.
 */
public final class ErrorCodes {

    public static final String CODE_PRIMARY = "62000";

    public static final String CODE_SECONDARY = "62001";

}
