/*
 * Login plugin contract with plugin type 1, adding account, real-name and anti-addiction actions
 * and a string lookup to IPlugin.
 */
package com.veltavio.tycs.TycsSDK;

/**
 * 用户登录接口
 */
public interface IUser extends IPlugin {
    int PLUGIN_TYPE = 1;
    void exit();
    void switchLogin();
    void logout();

    boolean showAccountCenter();

    public void submitExtraData(UserExtraData data);

    void loginCustom(String param);

    // 实名认证
    public void realNameRegister();
    public void queryAntiAddiction();
    public String getValue(String param);
}
