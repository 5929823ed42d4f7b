/*
 * Lazily creates one manager whose public plugins list, built by loadPlugins on the first
 * getInstance, holds the PluginLoader results for type 3 cast to ReportPlugin. The remaining
 * methods walk that list from index 0: two support checks that stop at the first plugin answering
 * true, a function call forwarded to each plugin, removal of one plugin by class name, and
 * collection of non-null details.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReportPluginManager {
    private static ReportPluginManager sInstance;
    public List plugins;
    /**
     * Per-instance flag set before the list is built, so repeat loadPlugins calls keep the
     * existing list.
     */
    private boolean sLoaded = false;

    private ReportPluginManager() {
    }

    public final void loadPlugins() {
        if (!sLoaded) {
            sLoaded = true;
            plugins = new ArrayList<>();
            List list = PluginLoader.getInstance().loadPlugins(3);
            for (int i = 0; i < list.size(); i++) {
                plugins.add((ReportPlugin) list.get(i));
            }
        }
    }

    public static ReportPluginManager getInstance() {
        if (sInstance == null) {
            sInstance = new ReportPluginManager();
            // Loading happens within the creating call, so the first caller of getInstance
            // receives the instance only after loadPlugins has returned.
            sInstance.loadPlugins();
        }
        return sInstance;
    }

    private int countPlugins() {
        return plugins.size();
    }

    /**
     * Matches on getClass().getName(), the fully qualified name; only the first match is removed
     * and any later duplicates stay.
     */
    private void removePlugin(String className) {
        for (int i = 0; i < plugins.size(); i++) {
            if (((ReportPlugin) plugins.get(i)).getClass().getName().equals(className)) {
                plugins.remove(i);
                break;
            }
        }
    }

    /**
     * Plugins after the first one that reports support are not asked; an empty list gives false.
     */
    private boolean supportsFunction(int functionId) {
        boolean result = false;
        for (int i = 0; i < plugins.size(); i++) {
            result = ((ReportPlugin) plugins.get(i)).isFunctionSupported(functionId);
            if (result) {
                break;
            }
        }
        return result;
    }

    private boolean supportsMethod(String methodName) {
        boolean result = false;
        for (int i = 0; i < plugins.size(); i++) {
            result = ((ReportPlugin) plugins.get(i)).isSupportMethod(methodName);
            if (result) {
                break;
            }
        }
        return result;
    }

    private void onStartPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final ReportPlugin plugin = (ReportPlugin) plugins.get(i);
        }
    }

    private void onStopPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final ReportPlugin plugin = (ReportPlugin) plugins.get(i);
        }
    }

    private void onPausePlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final ReportPlugin plugin = (ReportPlugin) plugins.get(i);
        }
    }

    private void onResumePlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final ReportPlugin plugin = (ReportPlugin) plugins.get(i);
        }
    }

    private void onCreatePlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final ReportPlugin plugin = (ReportPlugin) plugins.get(i);
        }
    }

    private void onDestroyPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final ReportPlugin plugin = (ReportPlugin) plugins.get(i);
        }
    }

    private void onExitPlugins() {
        for (int i = 0; i < plugins.size(); i++) {
            final ReportPlugin plugin = (ReportPlugin) plugins.get(i);
        }
    }

    /**
     * Forwards to each plugin without checking isFunctionSupported first; an exception from one
     * plugin skips the rest.
     */
    private void dispatchFunction(int functionId, String param) {
        for (int i = 0; i < plugins.size(); i++) {
            ((ReportPlugin) plugins.get(i)).callFunction(functionId, param);
        }
    }

    /**
     * Order follows the list and null details are dropped: three plugins returning "x", null, "y"
     * give ["x", "y"].
     */
    private List collectPluginDetails() {
        List details = new ArrayList<>();
        for (int i = 0; i < plugins.size(); i++) {
            String detail = ((ReportPlugin) plugins.get(i)).getPluginDetails();
            if (detail != null) {
                details.add(detail);
            }
        }
        return details;
    }
}
