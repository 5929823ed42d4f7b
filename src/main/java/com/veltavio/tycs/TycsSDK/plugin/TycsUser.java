/*
 * Holds one list of user-account plugins loaded through PluginLoader and fans login, logout,
 * account and data calls out to them. getInstance creates the instance and runs init once;
 * releaseInstance drops it, so the next getInstance builds a fresh one with its own list and a
 * retry count back at zero. login hands off to loginCustom when ConfigPluginManager reports no
 * enabled config, and loginCustom can trigger SDK initialisation again when the list is empty.
 * Boolean queries stop at the first true answer, action calls reach every plugin in order, and
 * getValue keeps only the last plugin's answer.
 */
package com.veltavio.tycs.TycsSDK.plugin;

import android.util.Log;

import com.veltavio.tycs.TycsSDK.IUser;
import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.UserExtraData;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigPlugin;
import unnamed.ConfigPluginManager;
import unnamed.PendingLogin;
import unnamed.PluginLoader;

public class TycsUser {
    /**
     * Filled by init with IUser objects; loginCustom may swap it for another instance's list.
     */
    private List plugins;
    private static TycsUser instance;
    private boolean isInit = false;
    /**
     * Counts re-initialisation attempts made by loginCustom on this instance, capped by the check
     * there at two.
     */
    private int retryInitCount = 0;

    private TycsUser() {
    }

    public static TycsUser getInstance() {
        if (instance == null) {
            instance = new TycsUser();
            instance.init();
        }

        return instance;
    }

    /**
     * Only clears the static reference; code still holding the old object keeps using its list.
     */
    public static void releaseInstance() {
        instance = null;
    }

    public void init() {
        Log.d("U8SDK", "is init true or false:" + this.isInit);
        // Guarded so that repeated calls do not reload or duplicate plugins.
        if (!this.isInit) {
            this.isInit = true;
            this.plugins = new ArrayList();
            List newPlugins = PluginLoader.getInstance().loadPlugins(IUser.PLUGIN_TYPE);
            Log.d("U8SDK", "init plugins objs: " + newPlugins + "--" + newPlugins.size());
            for (int i = 0; i < newPlugins.size(); ++i) {
                IUser pluginInstance = (IUser) newPlugins.get(i);
                this.plugins.add(pluginInstance);
            }

        }
    }

    public int getPluginCount() {
        return this.plugins.size();
    }

    /**
     * Matches the full class name, removes the first match only and ignores unknown names.
     */
    public void removePlugin(String pluginName) {
        for (int i = 0; i < this.plugins.size(); ++i) {
            IUser plugin = (IUser) this.plugins.get(i);
            if (plugin.getClass().getName().equals(pluginName)) {
                this.plugins.remove(i);
                break;
            }
        }

    }

    /**
     * False for an empty list; true once any plugin reports the code, without asking the rest.
     */
    public boolean isFunctionSupported(int funcCode) {
        boolean result = false;

        for (int i = 0; i < this.plugins.size(); ++i) {
            IUser plugin = (IUser) this.plugins.get(i);
            result = plugin.isFunctionSupported(funcCode);
            if (result) {
                break;
            }
        }

        return result;
    }

    public boolean isSupport(String name) {
        boolean result = false;

        for (int i = 0; i < this.plugins.size(); ++i) {
            IUser plugin = (IUser) this.plugins.get(i);
            result = plugin.isSupportMethod(name);
            if (result) {
                break;
            }
        }

        return result;
    }

    /**
     * If no plugin is loaded, this asks TycsSDK to initialise again, at most twice per instance,
     * and takes the plugins of the instance that the new init built.
     */
    public void loginCustom(String customData) {
        Log.d("U8SDK", "loginCustom plugin.size: " + this.plugins.size());
        Log.d("U8SDK", "loginCustom plugins: " + this.plugins);
        // Both conditions must hold: with no plugins, the first and second calls retry (count 0
        // and 1), a third finds the count at 2 and skips.
        if ((retryInitCount < 2) & (this.plugins.size() == 0)) {
            Log.d("U8SDK", "loginCustom plugin not found retry init");
            TycsSDK.getInstance().init(TycsSDK.getInstance().getContext());
            // If the singleton is still this object the list is unchanged; the count rises anyway,
            // so after two passes an empty list simply leads to no plugin calls.
            this.plugins = getInstance().plugins;
            retryInitCount++;
        }

        for (int i = 0; i < this.plugins.size(); ++i) {
            IUser plugin = (IUser) this.plugins.get(i);
            plugin.loginCustom(customData);
        }

    }

    public void login(String customData) {
        Log.d("U8SDK", "login customData: " + customData);
        Log.d("U8SDK", "login isOnBeforeLoginTip: " + ConfigPluginManager.getInstance().hasConfigEnabled());
        // With no enabled config the login goes straight to the plugins.
        if (!ConfigPluginManager.getInstance().hasConfigEnabled()) {
            this.loginCustom(customData);
        } else {
            ConfigPluginManager manager = ConfigPluginManager.getInstance();
            new PendingLogin(this, customData);

            for (int i = 0; i < manager.plugins.size(); ++i) {
                ConfigPlugin plugin = (ConfigPlugin) manager.plugins.get(i);
            }
        }

    }


    /**
     * Each plugin is asked in list order; an empty list makes this a no-op, as with the calls
     * below.
     */
    public void switchLogin() {
        for (int i = 0; i < this.plugins.size(); ++i) {
            IUser plugin = (IUser) this.plugins.get(i);
            plugin.switchLogin();
        }

    }

    public void showAccountCenter() {
        for (int i = 0; i < this.plugins.size(); ++i) {
            IUser plugin = (IUser) this.plugins.get(i);
            plugin.showAccountCenter();
        }

    }

    public void logout() {
        for (int i = 0; i < this.plugins.size(); ++i) {
            IUser plugin = (IUser) this.plugins.get(i);
            plugin.logout();
        }

    }

    public void submitExtraData(UserExtraData extraData) {
        for (int i = 0; i < this.plugins.size(); ++i) {
            IUser plugin = (IUser) this.plugins.get(i);
            plugin.submitExtraData(extraData);
        }

    }

    public void exit() {
        for (int i = 0; i < this.plugins.size(); ++i) {
            IUser plugin = (IUser) this.plugins.get(i);
            plugin.exit();
        }

    }

    /**
     * Logs the code and data once, then passes both unchanged to every plugin.
     */
    public void callFunction(int funcCode, String data) {
        LogUtil.i("callFunction: funcType:" + funcCode + " data:" + data);
        for (int i = 0; i < this.plugins.size(); ++i) {
            IUser plugin = (IUser) this.plugins.get(i);
            plugin.callFunction(funcCode, data);
        }

    }

    /**
     * Plugins returning null details are left out of the result.
     */
    public List getPluginsDetails() {
        List result = new ArrayList();

        for (int i = 0; i < this.plugins.size(); ++i) {
            IUser plugin = (IUser) this.plugins.get(i);
            String pluginDetails = plugin.getPluginDetails();
            if (pluginDetails != null) {
                result.add(pluginDetails);
            }
        }

        return result;
    }

    /**
     * Stays empty when no plugin is loaded.
     */
    public String getValue(String key) {
        String result = "";

        for (int i = 0; i < this.plugins.size(); ++i) {
            IUser plugin = (IUser) this.plugins.get(i);
            // Each plugin overwrites the previous answer, so with several plugins only the last
            // one's value, even null, is returned.
            result = plugin.getValue(key);
        }

        return result;
    }
}
