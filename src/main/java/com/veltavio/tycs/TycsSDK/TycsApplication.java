/*
 * Application subclass that sets up NoHttp networking and forwards app creation, base-context
 * attachment and configuration changes to the TycsSDK singleton. It also passes a numeric channel
 * read from manifest meta-data to TycsSDK. Before calling the parent, attachBaseContext installs
 * MultiDex from whichever support library is present, so classes in secondary dex files can be
 * loaded by the later steps.
 */
package com.veltavio.tycs.TycsSDK;

import android.content.Context;
import android.content.res.Configuration;

import com.u8.sdk.MQWSDKApplication;
import com.veltavio.tycs.TycsSDK.nohttp.Logger;
import com.veltavio.tycs.TycsSDK.nohttp.NoHttp;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 自定义的Application类
 */
public class TycsApplication extends MQWSDKApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * debug 模式日志
         */
        Logger.setDebug(false);  // 关闭 NoHttp 调试模式;
        Logger.setTag("HiGameSDK Network"); // 设置 NoHttp 打印Log 的TAG;
        NoHttp.initialize(this);

        // NoHttp is initialized above, so it is ready by the time the SDK's onAppCreate runs.
        TycsSDK.getInstance().onAppCreate(this);
        try {
            // Sets a private static boolean on a bundled voice library class through reflection.
            // When the class or field is absent, or access is refused, the exception is printed
            // and startup continues.
            Class voiceDeviceClass = Class.forName("com.gcloudsdk.apollo.ApolloVoiceDeviceMgr");
            Field field = voiceDeviceClass.getDeclaredField("m_bFirstBluePermission");
            field.setAccessible(true);
            field.set(null,true);
        } catch (ClassNotFoundException e){
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        /**
         * 迅游云游戏,初始化通道号
         */
        String channelValue  = SDKTools.getMetaData(this, "xy_channel_id");
        // Only a non-empty value is parsed. A non-numeric value such as "abc" throws
        // NumberFormatException, which is printed and leaves the channel unset. The raw value,
        // even null, is still logged below.
        if (channelValue != null && !channelValue.isEmpty()){
            try {
                long channel = Long.parseLong(channelValue);
                TycsSDK.getInstance().setLogicChannel(channel);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        LogUtil.d("[XunYou][Application] init channel xy_channel_id:" + channelValue);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Each install has its own try, so an app with only the androidx library still installs it.
        try {
            Class multiDexcls = Class.forName("android.support.multidex.MultiDex");
            Method m = multiDexcls.getMethod("install", Context.class);
            m.invoke(null, base);
        } catch (Exception e) {
            LogUtil.e("NoClassFoundException MultiDex:" + e.getMessage());
            e.printStackTrace();
        }
        try {
            Class multiDexcls2 = Class.forName("androidx.multidex.MultiDex");
            Method m2 = multiDexcls2.getMethod("install", Context.class);
            m2.invoke(null, base);
        } catch (Exception e) {
            LogUtil.e("NoClassFoundException MultiDex:" + e.getMessage());
            e.printStackTrace();
        }
        // The parent is attached only after MultiDex is installed, and TycsSDK is notified last,
        // so the SDK sees an attached base context.
        super.attachBaseContext(base);

        TycsSDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The SDK is told about the change after the framework has applied it.
        TycsSDK.getInstance().onAppConfigurationChanged(this, newConfig);
    }
}
