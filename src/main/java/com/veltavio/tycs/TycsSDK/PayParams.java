/*
 * Holds one order's fields for the pay plugin, with setters for all of them. TycsSDK.onPaySuccess
 * reads back the order id, the third-party order id, price, currency, role id and server id. It
 * copies them into the JSON it reports as (4, 10), so these six values are what the game sees
 * after a payment. Other fields have only setters here and are not read back by the shown code.
 * Unset strings stay null, and unset numbers stay 0.
 */
package com.veltavio.tycs.TycsSDK;

/**
 * An order as the backend placed it, handed to the pay plugin.
 */
public class PayParams {
    /**
     * Reported to the game under the key order_id when the payment succeeds.
     */
    private String orderID;
    /**
     * Reported as th_order_id; it is null in that report if never set.
     */
    private String thOrderID;
    private int payType;
    /**
     * Has a setter only; no getter here reads it back.
     */
    private String payData;
    private String payNotifyUrl;
    /**
     * Put into the success JSON as a number, not as text, unlike role_id and server_id.
     */
    private int price;
    /**
     * Reported as currency; the example game sends "CNY" in its deal JSON.
     */
    private String currency;
    private int buyNum;
    private int coinNum;
    private int ratio;
    private String productId;
    private String tdProductId;
    private String productName;
    private String productDesc;
    /**
     * Reported as role_id, together with serverId as server_id.
     */
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String serverId;
    private String serverName;
    private String vip;
    private String coin;
    private String morePay;
    /**
     * Readable through getExtension; the example game passes "gift-42" under extension in its deal
     * JSON.
     */
    private String extension;

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setThOrderID(String thOrderID) {
        this.thOrderID = thOrderID;
    }

    public String getThOrderID() {
        return thOrderID;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public void setPayNotifyUrl(String payNotifyUrl) {
        this.payNotifyUrl = payNotifyUrl;
    }

    public String getPayNotifyUrl() {
        return payNotifyUrl;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTdProductId(String tdProductId) {
        this.tdProductId = tdProductId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setMorePay(String morePay) {
        this.morePay = morePay;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }
}
