/*
 * Stores the order string and passes it to the TycsSDK singleton's placeOrder when the runnable
 * runs.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

public final class PlaceOrderRunnable implements Runnable {

    final String orderInfo;

    public PlaceOrderRunnable(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        TycsSDK.getInstance().placeOrder(orderInfo);
    }
}
