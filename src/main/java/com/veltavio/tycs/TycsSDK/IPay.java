/*
 * Payment plugin contract: an IPlugin with plugin type 2 and a payment call taking PayParams.
 */
package com.veltavio.tycs.TycsSDK;

/**
 * 支付接口
 */
public interface IPay extends IPlugin {
    int PLUGIN_TYPE = 2;
    int getWorkType();
    void setWorkParams(String value);
    void pay(PayParams params);
}
