/*
 * Lazily creates one manager whose public plugins list, built on the first getInstance, holds the
 * PluginLoader results for type 8 cast to AuthCallback. The other methods walk that list from
 * index 0: method and function support checks stop at the first plugin answering true,
 * dispatchFunction forwards a call to each plugin, removePlugin drops one by class name, and
 * collectPluginDetails gathers the non-null details.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SupportPluginManager {
    private static SupportPluginManager instance;
    public List plugins;
    private boolean loaded = false;

    private SupportPluginManager() {
    }

    public static SupportPluginManager getInstance() {
        if (instance == null) {
            instance = new SupportPluginManager();
            instance.loadPlugins();
        }
        return instance;
    }

    public final void loadPlugins() {
        // The flag is set first, so only the first call builds the list and later calls keep it,
        // removals included.
        if (!loaded) {
            loaded = true;
            plugins = new ArrayList<>();
            List list = PluginLoader.getInstance().loadPlugins(8);
            for (int i = 0; i < list.size(); i++) {
                plugins.add((AuthCallback) list.get(i));
            }
        }
    }

    private int countPlugins() {
        return plugins.size();
    }

    /**
     * Only the first entry whose fully qualified class name matches is removed; no match leaves
     * the list as it is.
     */
    private void removePlugin(String className) {
        for (int i = 0; i < plugins.size(); i++) {
            if (((AuthCallback) plugins.get(i)).getClass().getName().equals(className)) {
                plugins.remove(i);
                break;
            }
        }
    }

    private boolean supportsMethod(String method) {
        boolean found = false;
        for (int i = 0; i < plugins.size(); i++) {
            found = ((AuthCallback) plugins.get(i)).isSupportMethod(method);
            if (found) {
                break;
            }
        }
        return found;
    }

    private boolean supportsFunction(int functionId) {
        boolean found = false;
        for (int i = 0; i < plugins.size(); i++) {
            found = ((AuthCallback) plugins.get(i)).isFunctionSupported(functionId);
            if (found) {
                break;
            }
        }
        return found;
    }

    /**
     * Calls each plugin without a support check; an exception from one plugin stops the remaining
     * calls.
     */
    private void dispatchFunction(int functionId, String param) {
        for (int i = 0; i < plugins.size(); i++) {
            ((AuthCallback) plugins.get(i)).callFunction(functionId, param);
        }
    }

    private void onStartPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final AuthCallback cb = (AuthCallback) plugins.get(i);
        }
    }

    private void onStopPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final AuthCallback cb = (AuthCallback) plugins.get(i);
        }
    }

    /**
     * Nulls are dropped and order is kept, so the result may be shorter than the plugin count.
     */
    private List collectPluginDetails() {
        List list = new ArrayList<>();
        for (int i = 0; i < plugins.size(); i++) {
            String details = ((AuthCallback) plugins.get(i)).getPluginDetails();
            if (details != null) {
                list.add(details);
            }
        }
        return list;
    }
}
