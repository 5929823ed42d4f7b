/*
 * Does not override equals, so registry entries are distinguished by object identity.
 */
package unnamed;

/**
 * Key of a CallbackRegistry entry; tag is the value it is refreshed by.
 */
public final class RefreshTag {
    public final Object tag;

    public RefreshTag(Object tag) {
        this.tag = tag;
    }
}
