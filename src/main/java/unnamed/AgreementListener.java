/*
 * A callback with one no-argument method for each of the two possible answers.
 */
package unnamed;

/**
 * Answer of the user agreement dialog.
 */
public interface AgreementListener {
    void onAgree();

    void onRefuse();
}
