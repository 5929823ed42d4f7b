/*
 * Base contract extended by IPay and IUser; a caller checks isFunctionSupported with a code before
 * calling that function.
 */
package com.veltavio.tycs.TycsSDK;

/**
 *  插件的基本接口
 */
public interface IPlugin {

    void callFunction(int funcType, String info);
    // 获取插件详情
    String getPluginDetails();

    /*
     * 先调用 isFunctionSupported(funcCode) 是否支持该方法， 支持再调用该方法
     */
    boolean isFunctionSupported(int funcCode);

    boolean isSupportMethod(String funcName);

}
