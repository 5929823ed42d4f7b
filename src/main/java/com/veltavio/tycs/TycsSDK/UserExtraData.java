/*
 * Holds the player and role data that the game submits. TycsSDK.submitExtraData hands it to the
 * user plugin unchanged. dataType is an int and register a boolean; every other field is a String,
 * even values that look numeric, such as levels, money and times. Only getRoleID and
 * getConsumeTotalAmount read values back in this class. Unset strings stay null, dataType stays 0
 * and register stays false.
 */
package com.veltavio.tycs.TycsSDK;

/**
 * Player and role data that the game submits to the user plugins.
 */
public class UserExtraData {
    /**
     * The only int field; the example's submitExtendData JSON sends data_type as the number 3.
     */
    private int dataType;
    private String account;
    /**
     * Defaults to false when the setter is never called.
     */
    private boolean register;
    private String roleID;
    private String roleName;
    /**
     * Text, not a number; the example sends role_level as "12".
     */
    private String roleLevel;
    /**
     * Kept as text exactly as given; this class does no time parsing or formatting.
     */
    private String roleCreateTime;
    private String serverID;
    private String serverName;
    /**
     * Money is text here, as in the example's "100".
     */
    private String moneyNum;
    private String vipLevel;
    private String partyID;
    private String partyName;
    /**
     * Kept as the text given; the example sends "mage".
     */
    private String pro;
    private String sex;
    private String age;
    /**
     * The example sends an empty string, so this field can be "" as well as null.
     */
    private String extrasParams;
    private String mainTaskId;
    private String totalRecharge;
    private String dailyOnlineTime;
    private String totalOnlineTime;
    private String firstRechargeAmount;
    private String firstRechargeTime;
    private String openName;
    /**
     * One of only two fields with a getter here, through getConsumeTotalAmount.
     */
    private String consumeTotalAmount;
    private String consumeItemCount;
    private String consumeItemTypeName;
    private String consumeItemTypeId;
    private String totalGrade;
    /**
     * Text here, while PayParams keeps price as an int.
     */
    private String price;
    private String currency;
    private String orderID;
    private String customEventName;
    private String productId;
    private String serverOpenTime;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setPartyID(String partyID) {
        this.partyID = partyID;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public void setMainTaskId(String mainTaskId) {
        this.mainTaskId = mainTaskId;
    }

    public void setTotalRecharge(String totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    public void setDailyOnlineTime(String dailyOnlineTime) {
        this.dailyOnlineTime = dailyOnlineTime;
    }

    public void setTotalOnlineTime(String totalOnlineTime) {
        this.totalOnlineTime = totalOnlineTime;
    }

    public void setFirstRechargeAmount(String firstRechargeAmount) {
        this.firstRechargeAmount = firstRechargeAmount;
    }

    public void setFirstRechargeTime(String firstRechargeTime) {
        this.firstRechargeTime = firstRechargeTime;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public void setConsumeTotalAmount(String consumeTotalAmount) {
        this.consumeTotalAmount = consumeTotalAmount;
    }

    public String getConsumeTotalAmount() {
        return consumeTotalAmount;
    }

    public void setConsumeItemCount(String consumeItemCount) {
        this.consumeItemCount = consumeItemCount;
    }

    public void setConsumeItemTypeName(String consumeItemTypeName) {
        this.consumeItemTypeName = consumeItemTypeName;
    }

    public void setConsumeItemTypeId(String consumeItemTypeId) {
        this.consumeItemTypeId = consumeItemTypeId;
    }

    public void setTotalGrade(String totalGrade) {
        this.totalGrade = totalGrade;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setCustomEventName(String customEventName) {
        this.customEventName = customEventName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setServerOpenTime(String serverOpenTime) {
        this.serverOpenTime = serverOpenTime;
    }
}
