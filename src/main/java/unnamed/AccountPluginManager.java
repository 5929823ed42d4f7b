/*
 * Keeps one lazily created manager whose public plugins list holds what PluginLoader returns for
 * type 6, each entry cast to AccountPlugin. loadPlugins builds the list once, and every other
 * method walks it from index 0: support checks, forwarding a function call, removal by class name
 * and gathering plugin details.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AccountPluginManager {
    private static AccountPluginManager instance;
    public List plugins;
    /**
     * Set before the list is built, so later loadPlugins calls return at once and keep the current
     * list, removals included.
     */
    public boolean loaded = false;

    private AccountPluginManager() {
    }

    public static AccountPluginManager getInstance() {
        if (instance == null) {
            instance = new AccountPluginManager();
        }
        return instance;
    }

    private void loadPlugins() {
        if (!loaded) {
            loaded = true;
            plugins = new ArrayList<>();
            List plugs = PluginLoader.getInstance().loadPlugins(6);
            for (int i = 0; i < plugs.size(); i++) {
                plugins.add((AccountPlugin) plugs.get(i));
            }
        }
    }

    private int countPlugins() {
        return plugins.size();
    }

    /**
     * Compares fully qualified runtime class names and removes only the first match; a name that
     * matches nothing leaves the list unchanged.
     */
    private void removePlugin(String className) {
        for (int i = 0; i < plugins.size(); i++) {
            if (((AccountPlugin) plugins.get(i)).getClass().getName().equals(className)) {
                plugins.remove(i);
                break;
            }
        }
    }

    /**
     * Turns true as soon as one plugin reports support, so later plugins are not asked; an empty
     * list gives false.
     */
    private boolean supportsFunction(int functionId) {
        boolean supported = false;
        for (int i = 0; i < plugins.size(); i++) {
            supported = ((AccountPlugin) plugins.get(i)).isFunctionSupported(functionId);
            if (supported) {
                break;
            }
        }
        return supported;
    }

    private boolean supportsMethod(String methodName) {
        boolean supported = false;
        for (int i = 0; i < plugins.size(); i++) {
            supported = ((AccountPlugin) plugins.get(i)).isSupportMethod(methodName);
            if (supported) {
                break;
            }
        }
        return supported;
    }

    private void refreshPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final AccountPlugin plugin = (AccountPlugin) plugins.get(i);
        }
    }

    private void dispatchFunction(int functionId, String param) {
        for (int i = 0; i < plugins.size(); i++) {
            ((AccountPlugin) plugins.get(i)).callFunction(functionId, param);
        }
    }

    /**
     * Keeps list order and drops nulls: plugins returning details "a", null, "b" yield ["a", "b"].
     */
    private List collectPluginDetails() {
        List list = new ArrayList<>();
        for (int i = 0; i < plugins.size(); i++) {
            String details = ((AccountPlugin) plugins.get(i)).getPluginDetails();
            if (details != null) {
                list.add(details);
            }
        }
        return list;
    }
}
