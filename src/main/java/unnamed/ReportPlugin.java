/*
 * Extends IPlugin and adds no methods, so it only serves as a distinct type.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.IPlugin;

public interface ReportPlugin extends IPlugin {
}
