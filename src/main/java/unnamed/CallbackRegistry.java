/*
 * Keeps RefreshTask listeners in a concurrent map keyed by RefreshTag. Registering again with an
 * equal tag replaces the earlier task. It can refresh the listeners whose tag field matches a
 * value, or all of them.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public final class CallbackRegistry {

    private final Map listeners = new ConcurrentHashMap();

    public final void register(RefreshTag tag, RefreshTask task) {
        this.listeners.put(tag, task);
    }

    public final void unregister(RefreshTag tag) {
        this.listeners.remove(tag);
    }

    public final void refreshByTag(Object tag) {
        Iterator iterator = this.listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            Object obj = ((RefreshTag) entry.getKey()).tag;
            // The match handles null: a null argument matches only tags whose field is null, and
            // otherwise equals decides, so refreshByTag(null) refreshes just the null-tagged
            // listeners.
            if (tag == obj || (tag != null && tag.equals(obj))) {
                ((RefreshTask) entry.getValue()).refresh();
            }
        }
    }

    public final void refreshAll() {
        Iterator iterator = this.listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            ((RefreshTask) ((Entry) iterator.next()).getValue()).refresh();
        }
    }

    public final int size() {
        return this.listeners.size();
    }
}
