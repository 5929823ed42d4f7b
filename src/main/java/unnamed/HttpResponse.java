/*
 * An immutable value that only code in this package can build, because the constructor is
 * package-private. The result holds the body decoded as UTF-8, or null after a transport failure.
 */
package unnamed;

/**
 * Answer of one request. The response code is 0 when no answer arrived; the exception is null
 * only for a 2xx answer.
 */
public final class HttpResponse {
    private final int responseCode;
    private final String result;
    private final Exception exception;

    HttpResponse(int responseCode, String result, Exception exception) {
        this.responseCode = responseCode;
        this.result = result;
        this.exception = exception;
    }

    public String getResult() {
        return result;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Exception getException() {
        return exception;
    }
}
