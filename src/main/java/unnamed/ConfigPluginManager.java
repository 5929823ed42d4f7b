/*
 * Lazily creates one manager that, on its first getInstance, fills the public plugins list with
 * the PluginLoader results for type 9 cast to ConfigPlugin. Support checks stop at the first
 * plugin answering true, dispatchFunction forwards a call to each plugin in order, and
 * hasConfigEnabled reduces the plugins' flags to one answer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConfigPluginManager {
    private static ConfigPluginManager instance;
    public List plugins;
    private boolean loaded = false;

    private ConfigPluginManager() {
    }

    /**
     * loadPlugins runs inside the call that creates the instance, so the first caller receives it
     * only after the list has been built.
     */
    public static ConfigPluginManager getInstance() {
        if (instance == null) {
            instance = new ConfigPluginManager();
            instance.loadPlugins();
        }
        return instance;
    }

    public final void loadPlugins() {
        // The flag is set before loading, so a later explicit loadPlugins call neither reloads nor
        // duplicates entries.
        if (!loaded) {
            loaded = true;
            plugins = new ArrayList<>();
            List list = PluginLoader.getInstance().loadPlugins(9);
            for (int i = 0; i < list.size(); i++) {
                plugins.add((ConfigPlugin) list.get(i));
            }
        }
    }

    private boolean supportsFunction(int functionId) {
        boolean found = false;
        for (int i = 0; i < plugins.size(); i++) {
            found = ((ConfigPlugin) plugins.get(i)).isFunctionSupported(functionId);
            if (found) {
                break;
            }
        }
        return found;
    }

    private boolean supportsMethod(String method) {
        boolean found = false;
        for (int i = 0; i < plugins.size(); i++) {
            found = ((ConfigPlugin) plugins.get(i)).isSupportMethod(method);
            if (found) {
                break;
            }
        }
        return found;
    }

    /**
     * Calls each plugin whatever its isFunctionSupported answer; an exception from one plugin ends
     * the loop before the rest are called.
     */
    private void dispatchFunction(int functionId, String param) {
        for (int i = 0; i < plugins.size(); i++) {
            ((ConfigPlugin) plugins.get(i)).callFunction(functionId, param);
        }
    }

    private int countPlugins() {
        return plugins.size();
    }

    // The result of the last plugin wins
    public final boolean hasConfigEnabled() {
        // Each plugin is asked in turn with no early exit: flags true, true, false give false, and
        // an empty list gives false.
        boolean enabled = false;
        for (int i = 0; i < plugins.size(); i++) {
            enabled = ((ConfigPlugin) plugins.get(i)).isConfigEnabled();
        }
        return enabled;
    }

    private void onStartPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final ConfigPlugin plugin = (ConfigPlugin) plugins.get(i);
        }
    }

    private void onStopPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final ConfigPlugin plugin = (ConfigPlugin) plugins.get(i);
        }
    }

    private void onExitPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final ConfigPlugin plugin = (ConfigPlugin) plugins.get(i);
        }
    }

    private static List collectStaticDetails() {
        return null;
    }
}
