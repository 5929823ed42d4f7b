/*
 * Lazily creates one manager whose public plugins list, built on the first getInstance, holds the
 * PluginLoader results for type 5 cast to SharePlugin. The other methods walk that list from index
 * 0: support checks end at the first plugin answering true, dispatchFunction forwards a function
 * id and parameter to each plugin, removePlugin drops the first entry with a given class name, and
 * collectPluginDetails gathers the non-null details.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SharePluginManager {
    private static SharePluginManager instance;
    public List plugins;
    private boolean loaded = false;

    private SharePluginManager() {
    }

    public static SharePluginManager getInstance() {
        if (instance == null) {
            instance = new SharePluginManager();
            // The load runs inside the creating call, so the instance returned the first time
            // already has its list.
            instance.loadPlugins();
        }
        return instance;
    }

    public final void loadPlugins() {
        // The flag is set before building, so a later explicit loadPlugins call neither reloads
        // nor duplicates plugins.
        if (!loaded) {
            loaded = true;
            plugins = new ArrayList<>();
            // Each loader entry is cast to SharePlugin; an entry of another type throws
            // ClassCastException and ends loading with loaded already true.
            List list = PluginLoader.getInstance().loadPlugins(5);
            for (int i = 0; i < list.size(); i++) {
                plugins.add((SharePlugin) list.get(i));
            }
        }
    }

    private int countPlugins() {
        return plugins.size();
    }

    /**
     * Compares fully qualified runtime class names; the break stops after the first removal, so
     * later duplicates stay in the list.
     */
    private void removePlugin(String className) {
        for (int i = 0; i < plugins.size(); i++) {
            if (((SharePlugin) plugins.get(i)).getClass().getName().equals(className)) {
                plugins.remove(i);
                break;
            }
        }
    }

    /**
     * Returns true at the first plugin reporting support without asking the rest; with no plugins
     * it returns false.
     */
    private boolean supportsFunction(int functionId) {
        boolean found = false;
        for (int i = 0; i < plugins.size(); i++) {
            found = ((SharePlugin) plugins.get(i)).isFunctionSupported(functionId);
            if (found) {
                break;
            }
        }
        return found;
    }

    /**
     * Uses the same early exit as supportsFunction, keyed by method name instead of a function id.
     */
    private boolean supportsMethod(String methodName) {
        boolean found = false;
        for (int i = 0; i < plugins.size(); i++) {
            found = ((SharePlugin) plugins.get(i)).isSupportMethod(methodName);
            if (found) {
                break;
            }
        }
        return found;
    }

    private void onStartPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    private void onStopPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    private void onPausePlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    private void onResumePlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    private void onCreatePlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    private void onDestroyPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    private void onLoginPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    private void onLogoutPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    private void onExitPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    private void onInitPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    private void onSwitchAccount() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    private void onRoleChanged() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    private void onLevelUp() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    /**
     * No support check is made first, so each plugin receives the call in list order; an exception
     * from one plugin stops the loop.
     */
    private void dispatchFunction(int functionId, String param) {
        for (int i = 0; i < plugins.size(); i++) {
            ((SharePlugin) plugins.get(i)).callFunction(functionId, param);
        }
    }

    private void onSaveState() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    public final void refreshPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final SharePlugin sp = (SharePlugin) plugins.get(i);
        }
    }

    /**
     * Nulls are skipped and order is kept: details "a", null, "b" produce ["a", "b"].
     */
    private List collectPluginDetails() {
        List list = new ArrayList<>();
        for (int i = 0; i < plugins.size(); i++) {
            String details = ((SharePlugin) plugins.get(i)).getPluginDetails();
            if (details != null) {
                list.add(details);
            }
        }
        return list;
    }
}
