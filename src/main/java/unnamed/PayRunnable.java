/*
 * Runs once an order is accepted. It reports type 4, code 40 with the server reply, then picks a
 * pay plugin and starts payment with the parsed PayParams.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.IPay;
import com.veltavio.tycs.TycsSDK.PayParams;
import com.veltavio.tycs.TycsSDK.TycsSDK;

final class PayRunnable implements Runnable {

    final PayOrderResponseHandler owner;

    final String responseJson;

    final PayParams payParams;

    PayRunnable(PayOrderResponseHandler owner, String responseJson, PayParams payParams) {
        this.owner = owner;
        this.responseJson = responseJson;
        this.payParams = payParams;
    }

    @Override
    public final void run() {
        TycsSDK.getInstance().onCallback(4, 40, responseJson);
        // The plugins are only visited here; nothing is passed to them.
        ExtensionPluginManager extensionManager = ExtensionPluginManager.getInstance();
        for (int index = 0; index < extensionManager.plugins.size(); index++) {
            ExtensionPlugin plugin = (ExtensionPlugin) extensionManager.plugins.get(index);
        }
        PayPluginManager manager = PayPluginManager.getInstance();
        // With more than one pay plugin and no server config yet, payment is not started and the
        // config query is issued instead; with no plugins, nothing is paid.
        if (manager.plugins.size() > 1 && !TycsSDK.getInstance().hasServerConfig()) {
            TycsSDK.getInstance().queryServerConfig();
        } else if (manager.plugins.size() != 0) {
            // Use the plugin matching the pay type, or the first one if none matches
            IPay target = (IPay) manager.plugins.get(0);
            int i = 0;
            while (true) {
                if (i >= manager.plugins.size()) {
                    break;
                } else if (payParams.getPayType() == ((IPay) manager.plugins.get(i)).getWorkType()) {
                    target = (IPay) manager.plugins.get(i);
                    break;
                } else {
                    i++;
                }
            }
            target.pay(payParams);
        }
    }
}
