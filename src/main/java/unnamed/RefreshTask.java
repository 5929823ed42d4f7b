/*
 * Has a single method, so a lambda can be registered where one is expected.
 */
package unnamed;

public interface RefreshTask {
    void refresh();
}
