/*
 * Abstract callback that receives a result as a type, a code and a message.
 */
package unnamed;

public abstract class ResultCallback {
    public abstract void onResult(int type, int code, String msg);
}
