/*
 * A plugin type that adds one yes/no query on top of IPlugin.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.IPlugin;

public interface ConfigPlugin extends IPlugin {
    boolean isConfigEnabled();
}
