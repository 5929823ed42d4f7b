/*
 * Defers TycsSDK.placeOrder with the captured order string until some thread executes this
 * runnable.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.TycsSDK;

public final class PlaceOrderTaskRunnable implements Runnable {

    final String orderInfo;

    public PlaceOrderTaskRunnable(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        TycsSDK.getInstance().placeOrder(orderInfo);
    }
}
