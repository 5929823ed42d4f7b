/*
 * Lazily creates one manager whose public plugins list is filled on the first getInstance with the
 * PluginLoader results for type 7, each cast to ExtensionPlugin. The other methods walk that list
 * from index 0: support checks stop at the first plugin that answers true, dispatchFunction
 * forwards a function id and parameter to each plugin, removePlugin drops one entry by class name,
 * and collectPluginDetails gathers the non-null detail strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ExtensionPluginManager {
    private static ExtensionPluginManager instance;
    public List plugins;
    private boolean loaded = false;

    private ExtensionPluginManager() {
    }

    public static ExtensionPluginManager getInstance() {
        if (instance == null) {
            instance = new ExtensionPluginManager();
            instance.loadPlugins();
        }
        return instance;
    }

    public final void loadPlugins() {
        // Guarded by the loaded flag, which is set first, so calls after the first keep the
        // existing list.
        if (!loaded) {
            loaded = true;
            plugins = new ArrayList<>();
            List list = PluginLoader.getInstance().loadPlugins(7);
            for (int i = 0; i < list.size(); i++) {
                // A loader entry that is not an ExtensionPlugin fails this cast with
                // ClassCastException, ending the loop with a partly filled list while loaded is
                // already true.
                plugins.add((ExtensionPlugin) list.get(i));
            }
        }
    }

    /**
     * Returns true once one plugin reports support and asks no further plugins; an empty list
     * gives false.
     */
    private boolean supportsFunction(int functionId) {
        boolean found = false;
        for (int i = 0; i < plugins.size(); i++) {
            found = ((ExtensionPlugin) plugins.get(i)).isFunctionSupported(functionId);
            if (found) {
                break;
            }
        }
        return found;
    }

    private boolean supportsMethod(String method) {
        boolean found = false;
        for (int i = 0; i < plugins.size(); i++) {
            found = ((ExtensionPlugin) plugins.get(i)).isSupportMethod(method);
            if (found) {
                break;
            }
        }
        return found;
    }

    public final void refreshPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            ExtensionPlugin plugin = (ExtensionPlugin) plugins.get(i);
        }
    }

    private void dispatchFunction(int functionId, String param) {
        for (int i = 0; i < plugins.size(); i++) {
            ((ExtensionPlugin) plugins.get(i)).callFunction(functionId, param);
        }
    }

    private void syncPluginsD() {
        for (int i = 0; i < plugins.size(); i++) {
            final ExtensionPlugin plugin = (ExtensionPlugin) plugins.get(i);
        }
    }

    private void syncPluginsE() {
        for (int i = 0; i < plugins.size(); i++) {
            final ExtensionPlugin plugin = (ExtensionPlugin) plugins.get(i);
        }
    }

    private void syncPluginsF() {
        for (int i = 0; i < plugins.size(); i++) {
            final ExtensionPlugin plugin = (ExtensionPlugin) plugins.get(i);
        }
    }

    private int countPlugins() {
        return plugins.size();
    }

    /**
     * Matches the fully qualified runtime class name; only the first matching entry is removed.
     */
    private void removePlugin(String className) {
        for (int i = 0; i < plugins.size(); i++) {
            if (((ExtensionPlugin) plugins.get(i)).getClass().getName().equals(className)) {
                plugins.remove(i);
                break;
            }
        }
    }

    /**
     * Details keep plugin order and nulls are skipped, so the result can be shorter than the
     * plugin list.
     */
    private List collectPluginDetails() {
        List list = new ArrayList<>();
        for (int i = 0; i < plugins.size(); i++) {
            String details = ((ExtensionPlugin) plugins.get(i)).getPluginDetails();
            if (details != null) {
                list.add(details);
            }
        }
        return list;
    }
}
