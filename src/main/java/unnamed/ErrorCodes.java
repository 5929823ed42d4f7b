package unnamed;

/**
 * Codes of the dots posted to the backend, kept as text rather than ints. REQUEST_FAILURE marks a
 * failed request.
 */
public final class ErrorCodes {

    public static final String REQUEST_FAILURE = "62000";

    public static final String CODE_SECONDARY = "62001";

}
