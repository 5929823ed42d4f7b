/*
 * An abstract class and not an interface, so listeners subclass it; both methods get the request's
 * what value along with the response.
 */
package unnamed;

/**
 * Result of a queued request: onSucceed for a 2xx answer, onFail for any other answer or a
 * transport error. Called on the queue's thread.
 */
public abstract class ResponseListener {
    public abstract void onSucceed(int what, HttpResponse response);

    public abstract void onFail(int what, HttpResponse response);
}
