/*
 * Two-method contract that the adapters' runnables call: onSuccess receives the response body and
 * request code, and onError receives the failure's exception.
 */
package unnamed;

/**
 * HTTP response callback
 */
public abstract class HttpCallback {
    
    /**
     * Success callback
     */
    public abstract void onSuccess(String result, int code);
    
    /**
     * Error callback
     */
    public abstract void onError(Exception throwable);
    
    private void notifyError(Exception throwable) {
        onError(throwable);
    }
}
