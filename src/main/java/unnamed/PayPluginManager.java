/*
 * Lazily creates one manager whose public plugins list holds the PluginLoader results for
 * IPay.PLUGIN_TYPE, loaded on the first getInstance. Work types tie the methods together:
 * setPayWorkParams, filterByWorkTypes and doPay each pick plugins by getWorkType, and getWorkTypes
 * and getWorkTypesJson report those types in list order. doPay also depends on TycsSDK: with more
 * than one plugin it pays only once a server config exists, and otherwise asks TycsSDK to query
 * for one.
 */
package unnamed;

import android.util.Log;

import com.veltavio.tycs.TycsSDK.IPay;
import com.veltavio.tycs.TycsSDK.PayParams;
import com.veltavio.tycs.TycsSDK.TycsSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class PayPluginManager {
    private static PayPluginManager instance;
    public List plugins;
    private boolean loaded = false;

    private PayPluginManager() {
    }

    public static PayPluginManager getInstance() {
        if (instance == null) {
            instance = new PayPluginManager();
            instance.loadPlugins();
        }
        return instance;
    }

    public final void loadPlugins() {
        if (!loaded) {
            loaded = true;
            plugins = new ArrayList<>();
            List list = PluginLoader.getInstance().loadPlugins(IPay.PLUGIN_TYPE);
            // Logs the loader's raw list and its size before the casts, so the raw results appear
            // in the log even if a cast then fails.
            Log.d("U8SDK", "init pay plugins objs: " + list + "--" + list.size());
            for (int i = 0; i < list.size(); i++) {
                plugins.add((IPay) list.get(i));
            }
        }
    }

    private int countPlugins() {
        return plugins.size();
    }

    private void removePlugin(String className) {
        for (int i = 0; i < plugins.size(); i++) {
            if (((IPay) plugins.get(i)).getClass().getName().equals(className)) {
                plugins.remove(i);
                break;
            }
        }
    }

    /**
     * Only the first plugin whose work type equals workType gets the params; the return ends the
     * search, and no match changes nothing.
     */
    private void setPayWorkParams(int workType, String params) {
        for (int i = 0; i < plugins.size(); i++) {
            if (((IPay) plugins.get(i)).getWorkType() == workType) {
                ((IPay) plugins.get(i)).setWorkParams(params);
                return;
            }
        }
    }

    /**
     * Walks workTypes in order and stops at the first type some plugin has, so at most one plugin
     * is kept. Example: workTypes [4, 2] with plugin types [2, 3, 2] finds nothing for 4, then
     * takes the first type-2 plugin, and plugins becomes that one-element list. With no match the
     * list is left as it was. Each element is unboxed for the comparison, so a null entry throws
     * NullPointerException.
     */
    private void filterByWorkTypes(List workTypes) {
        List filtered = new ArrayList<>();
        for (int i = 0; i < workTypes.size(); i++) {
            Integer workType = (Integer) workTypes.get(i);
            for (int j = 0; j < plugins.size(); j++) {
                if (((IPay) plugins.get(j)).getWorkType() == workType) {
                    filtered.add((IPay) plugins.get(j));
                    break;
                }
            }
            if (filtered.size() > 0) {
                break;
            }
        }
        if (filtered.size() == 1) {
            plugins = filtered;
        }
    }

    private boolean supportsFunction(int functionId) {
        boolean found = false;
        for (int i = 0; i < plugins.size(); i++) {
            found = ((IPay) plugins.get(i)).isFunctionSupported(functionId);
            if (found) {
                break;
            }
        }
        return found;
    }

    private boolean supportsMethod(String methodName) {
        boolean found = false;
        for (int i = 0; i < plugins.size(); i++) {
            found = ((IPay) plugins.get(i)).isSupportMethod(methodName);
            if (found) {
                break;
            }
        }
        return found;
    }

    // Pays with the plugin matching the pay type, falling back to the first plugin
    private void doPay(PayParams payParams) {
        IPay pay = null;
        // With zero or one plugin, or once a server config exists, a plugin is chosen now;
        // otherwise no payment is made here and only queryServerConfig runs.
        if (plugins.size() <= 1 || TycsSDK.getInstance().hasServerConfig()) {
            if (plugins.size() != 0) {
                IPay first = (IPay) plugins.get(0);
                IPay found;
                int i = 0;
                while (true) {
                    if (i >= plugins.size()) {
                        pay = first;
                        break;
                    }
                    // Example: plugin types [1, 3] with pay type 3 choose the second plugin; pay
                    // type 5 matches neither and falls back to the first.
                    found = (IPay) plugins.get(i);
                    if (payParams.getPayType() == found.getWorkType()) {
                        pay = found;
                        break;
                    } else {
                        i++;
                    }
                }
                pay.pay(payParams);
                return;
            }
            // An empty list returns without paying or querying the server.
            return;
        }
        TycsSDK.getInstance().queryServerConfig();
    }

    private void dispatchFunction(int functionId, String param) {
        for (int i = 0; i < plugins.size(); i++) {
            ((IPay) plugins.get(i)).callFunction(functionId, param);
        }
    }

    private List collectPluginDetails() {
        List list = new ArrayList<>();
        for (int i = 0; i < plugins.size(); i++) {
            String details = ((IPay) plugins.get(i)).getPluginDetails();
            if (details != null) {
                list.add(details);
            }
        }
        return list;
    }

    private int[] getWorkTypes() {
        int[] workTypes = new int[plugins.size()];
        for (int i = 0; i < plugins.size(); i++) {
            workTypes[i] = ((IPay) plugins.get(i)).getWorkType();
        }
        return workTypes;
    }

    /**
     * Builds the same array as getWorkTypes and writes it as JSON text; types 1 and 3 give
     * "[1,3]".
     */
    private String getWorkTypesJson() {
        JSONArray jsonArray = new JSONArray();
        int[] workTypes = new int[plugins.size()];
        for (int i = 0; i < plugins.size(); i++) {
            workTypes[i] = ((IPay) plugins.get(i)).getWorkType();
        }
        for (int j = 0; j < workTypes.length; j++) {
            jsonArray.put(workTypes[j]);
        }
        return jsonArray.toString();
    }
}
