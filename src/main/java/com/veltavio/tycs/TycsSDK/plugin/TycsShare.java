/*
 * Keeps one shared list of share plugins taken from PluginLoader and forwards queries and actions
 * to them. getInstance creates the single instance and runs init, which fills the list once; every
 * other method reads that list, so callers reach it through getInstance. The two support queries
 * stop at the first plugin that answers true, while share and callFunction reach every plugin in
 * list order.
 */
package com.veltavio.tycs.TycsSDK.plugin;

import com.veltavio.tycs.TycsSDK.IShare;
import com.veltavio.tycs.TycsSDK.ShareParams;

import java.util.ArrayList;
import java.util.List;

import unnamed.PluginLoader;

public class TycsShare {
    /**
     * Holds IShare objects only: every method casts its elements to IShare, so anything else here
     * throws ClassCastException.
     */
    private List plugins;
    private static TycsShare instance;
    /**
     * Set before loading, so a second init call returns at once and the list keeps what the first
     * load returned.
     */
    private boolean isInit = false;

    private TycsShare() {
    }

    public static TycsShare getInstance() {
        if (instance == null) {
            instance = new TycsShare();
            instance.init();
        }

        return instance;
    }

    public void init() {
        if (!this.isInit) {
            this.isInit = true;
            this.plugins = new ArrayList();
            // Each returned element is cast to IShare while copying, so a list of another type
            // fails here rather than later.
            List newPlugins = PluginLoader.getInstance().loadPlugins(4);

            for (int i = 0; i < newPlugins.size(); ++i) {
                IShare pluginInstance = (IShare) newPlugins.get(i);
                this.plugins.add(pluginInstance);
            }

        }
    }

    public int getPluginCount() {
        return this.plugins.size();
    }

    /**
     * Compares the fully qualified class name and removes only the first match; a name that
     * matches nothing leaves the list unchanged.
     */
    public void removePlugin(String pluginName) {
        for (int i = 0; i < this.plugins.size(); ++i) {
            IShare plugin = (IShare) this.plugins.get(i);
            if (plugin.getClass().getName().equals(pluginName)) {
                this.plugins.remove(i);
                break;
            }
        }

    }

    /**
     * False when the list is empty; otherwise true as soon as one plugin reports support, and
     * later plugins are not asked.
     */
    public boolean isFunctionSupported(int funcCode) {
        boolean result = false;

        for (int i = 0; i < this.plugins.size(); ++i) {
            IShare plugin = (IShare) this.plugins.get(i);
            result = plugin.isFunctionSupported(funcCode);
            if (result) {
                break;
            }
        }

        return result;
    }

    public boolean isSupport(String functionName) {
        boolean result = false;

        for (int i = 0; i < this.plugins.size(); ++i) {
            IShare plugin = (IShare) this.plugins.get(i);
            result = plugin.isSupportMethod(functionName);
            if (result) {
                break;
            }
        }

        return result;
    }

    /**
     * Every plugin receives the same params object, in list order, with no check that it supports
     * sharing.
     */
    public void share(ShareParams p) {
        for (int i = 0; i < this.plugins.size(); ++i) {
            IShare plugin = (IShare) this.plugins.get(i);
            plugin.share(p);
        }

    }

    public void callFunction(int funcCode, String data) {
        for (int i = 0; i < this.plugins.size(); ++i) {
            IShare plugin = (IShare) this.plugins.get(i);
            plugin.callFunction(funcCode, data);
        }

    }

    /**
     * Null details are skipped, so the result can be shorter than getPluginCount; an empty list
     * yields an empty result.
     */
    public List getPluginsDetails() {
        List result = new ArrayList();

        for (int i = 0; i < this.plugins.size(); ++i) {
            IShare plugin = (IShare) this.plugins.get(i);
            String pluginDetails = plugin.getPluginDetails();
            if (pluginDetails != null) {
                result.add(pluginDetails);
            }
        }

        return result;
    }
}
