/*
 * Has a single method, so a lambda can be given where one is expected.
 */
package unnamed;

/**
 * Receives a result as a type, a code and a data string.
 */
public interface ResultListener {
    void onResult(int type, int code, String data);
}
