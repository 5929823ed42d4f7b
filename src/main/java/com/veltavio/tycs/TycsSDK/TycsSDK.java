/*
 * A single shared core that holds the application, the current activity and the game params loaded
 * from game.json. onAppCreate must run first: its lifecycle callbacks keep activity current, and
 * the plugins, dialogs and device id all need that activity. init then loads the plugin config and
 * game params, builds the user, pay and share plugins, asks the backend for its config and reports
 * (0, 1). Every backend request starts from requestParams and goes to server_url plus a path.
 * Results reach the game only through onCallback and the resultListener.
 */
package com.veltavio.tycs.TycsSDK;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.veltavio.tycs.TycsSDK.plugin.TycsShare;
import com.veltavio.tycs.TycsSDK.plugin.TycsUser;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceIdentifier;
import unnamed.DeviceInfo;
import unnamed.ErrorLogHandler;
import unnamed.HttpUtil;
import unnamed.LoginResponseHandler;
import unnamed.PayOrderResponseHandler;
import unnamed.PayPluginManager;
import unnamed.PayResultHandler;
import unnamed.PluginLoader;
import unnamed.ResultCallback;
import unnamed.SdkResultListener;
import unnamed.ServerConfigCallback;
import unnamed.TaskState;

/**
 * SDK core. The bridges queue their calls here on the main thread; the core loads the channel
 * plugins, talks to the backend at game.json's server_url and reports every result to the game
 * through the callback it bound.
 */
public class TycsSDK {
    /**
     * Created on the first getInstance call; later calls return the same object.
     */
    private static TycsSDK instance;

    /**
     * placeOrder sends this as user_id; it stays null until code outside this class sets it.
     */
    public String userID;
    /**
     * Kept in a field so that code outside this class can close the dialog that onLoginResult
     * opens.
     */
    public ProgressDialog _progressDialog;
    public boolean isAuthAfterLogin = false;
    public boolean _hasServerConfig = false;
    public String serverConfig;
    public JSONObject _gameEvent = new JSONObject();
    public ResultCallback u8OnCallback;

    private Application application;
    private Activity activity;
    /**
     * Empty until init replaces it with the loaded game.json, so the channel getters and
     * getServerURL depend on init having run.
     */
    private SDKParams gameParams = new SDKParams();
    private String sdkUserID;
    /**
     * Stays 0 until setLogicChannel is called, so requests send logic_channel "0" until then.
     */
    private long logicChannel;
    /**
     * init does not touch this flag; it changes only through setInitSDK.
     */
    private boolean initSDK = false;
    private TaskState antiAddictionState;
    /**
     * Every onCallback goes through this listener, which is built with this core.
     */
    private final SdkResultListener resultListener = new SdkResultListener(this);

    private TycsSDK() {
    }

    public static TycsSDK getInstance() {
        if (instance == null) {
            instance = new TycsSDK();
        }
        return instance;
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        // Only keeps the application; the lifecycle callbacks are registered later, in
        // onAppCreate.
        this.application = application;
    }

    /**
     * Keeps the activity that was last created or resumed: the plugins are built with it.
     */
    public void onAppCreate(Application application) {
        this.application = application;
        // Activities created before this registration are never seen, and until one is created or
        // resumed afterwards, getActivity and getContext return null.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity created, Bundle savedInstanceState) {
                activity = created;
            }

            @Override
            public void onActivityStarted(Activity started) {
            }

            @Override
            public void onActivityResumed(Activity resumed) {
                // An activity that is paused or destroyed stays referenced until another one is
                // created or resumed.
                activity = resumed;
            }

            @Override
            public void onActivityPaused(Activity paused) {
            }

            @Override
            public void onActivityStopped(Activity stopped) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
            }
        });
    }

    /**
     * Nothing in the SDK depends on the configuration.
     */
    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
    }

    public Application getApplication() {
        return application;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns the activity, not the application, so init() with no arguments loads its config
     * through the current activity.
     */
    public Context getContext() {
        return activity;
    }

    public void runOnMainThread(Runnable runnable) {
        // A new main-looper Handler is made for each call, and the task runs on a later turn of
        // the main loop, never inside this call.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void init() {
        init(getContext());
    }

    /**
     * Loads the plugin list and game.json, builds the plugins, asks the backend for its config and
     * reports (0, 1) with the app info.
     */
    public void init(Context context) {
        // The plugin config is loaded before the plugins are built. The game params must be loaded
        // before queryServerConfig, because its URL comes from server_url.
        PluginLoader.getInstance().loadPluginConfig(context);
        gameParams = PluginLoader.loadGameParams(context);
        // The user instance is released before getInstance, so a repeated init builds it again and
        // does not reuse the earlier one.
        TycsUser.releaseInstance();
        TycsUser.getInstance();
        PayPluginManager.getInstance();
        TycsShare.getInstance();
        queryServerConfig();
        // The data is the text that DeviceInfo.toString gives for the info getAppInfo just built.
        onCallback(0, 1, getAppInfo().toString());
    }

    public boolean isInitSDK() {
        return initSDK;
    }

    public void setInitSDK(boolean initSDK) {
        this.initSDK = initSDK;
    }

    public void setOnCallback(ResultCallback callback) {
        this.u8OnCallback = callback;
    }

    public void onCallback(int type, int code, String data) {
        resultListener.onResult(type, code, data);
    }

    public DeviceInfo getAppInfo() {
        // A fresh object is built on each call. sdk_version and sdk_type are filled only when
        // game.json holds them, and a NameNotFoundException leaves the app fields unset while the
        // rest is still returned.
        DeviceInfo info = new DeviceInfo();
        info.platform = "android";
        info.systemVersion = Build.VERSION.RELEASE;
        info.systemModel = Build.MODEL;
        info.systemBrand = Build.BRAND;
        info.cpuType = Build.CPU_ABI;
        // The device id is taken through the current activity, so it depends on onAppCreate having
        // seen one.
        info.phoneUuid = DeviceIdentifier.getOrCreateDeviceId(getActivity());
        if (gameParams.contains("sdk_version")) {
            info.sdkVersion = gameParams.getString("sdk_version");
        }
        if (gameParams.contains("sdk_type")) {
            info.sdkType = gameParams.getInt("sdk_type");
        }
        try {
            PackageManager pm = application.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(application.getPackageName(), 0);
            info.appName = String.valueOf(packageInfo.applicationInfo.loadLabel(pm));
            info.appPackage = packageInfo.packageName;
            info.appVersion = packageInfo.versionName;
            info.installTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    public String getValue(String key) {
        return TycsUser.getInstance().getValue(key);
    }

    public String getSDKUserID() {
        return sdkUserID;
    }

    public void setSDKUserID(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }

    public String getMainChannel() {
        return gameParams.getString("main_channel");
    }

    public String getSubChannel() {
        return gameParams.getString("sub_channel");
    }

    public int getAppID() {
        return gameParams.getInt("app_id");
    }

    public void setLogicChannel(long logicChannel) {
        this.logicChannel = logicChannel;
    }

    public boolean isFunctionSupported(int funcCode) {
        // True when either the user plugin or the share plugin reports the code.
        return TycsUser.getInstance().isFunctionSupported(funcCode) || TycsShare.getInstance().isFunctionSupported(funcCode);
    }

    public void callFunction(int funcCode, String data) {
        // Only the user plugin receives the call, even for a code that only the share plugin
        // reports as supported.
        TycsUser.getInstance().callFunction(funcCode, data);
    }

    public void submitExtraData(UserExtraData data) {
        TycsUser.getInstance().submitExtraData(data);
    }

    /**
     * Every key of the game's pay JSON goes to the backend as a request parameter.
     */
    public void placeOrder(String payJson) {
        try {
            JSONObject json = new JSONObject(payJson);
            // The base params go in first. A key in the game JSON with the same name, such as
            // app_id, overwrites them. user_id and device_id are put in afterwards, so they
            // overwrite whatever the game sent under those keys. Numbers become text, so price 600
            // is sent as "600".
            HashMap<String, String> params = requestParams();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, json.get(key).toString());
            }
            params.put("user_id", userID);
            params.put("device_id", DeviceIdentifier.getOrCreateDeviceId(getActivity()));
            String url = getServerURL("/pay/order");
            HttpUtil.get(url, params, new PayOrderResponseHandler(this, url));
        } catch (JSONException e) {
            // Malformed JSON sends no request and reports nothing to the game.
            e.printStackTrace();
        }
    }

    /**
     * Called by the user plugin once the channel has signed the player in: the backend checks the
     * channel's data and answers with the SDK account.
     */
    public void onLoginResult(String channelData) {
        // Needs the current activity; the dialog is shown before the request goes out.
        _progressDialog = ProgressDialog.show(getActivity(), null, "Loading...");
        HashMap<String, String> params = requestParams();
        // The channel's login data goes to the backend under the key extension.
        params.put("extension", channelData);
        params.put("device_id", DeviceIdentifier.getOrCreateDeviceId(getActivity()));
        HttpUtil.get(getAuthURL(), params, new LoginResponseHandler(this));
    }

    public String getAuthURL() {
        return getServerURL("/user/login");
    }

    public void queryServerConfig() {
        String url = getServerURL("/config");
        HttpUtil.get(url, requestParams(), new ServerConfigCallback(this, url));
    }

    public boolean hasServerConfig() {
        return _hasServerConfig;
    }

    /**
     * Called by the pay plugin once the channel has taken the payment.
     */
    public void queryPayResult(String orderID) {
        HashMap<String, String> params = requestParams();
        params.put("order_id", orderID);
        HttpUtil.get(getServerURL("/pay/result"), params, new PayResultHandler(this));
    }

    public void onPaySuccess(PayParams params) {
        JSONObject json = new JSONObject();
        try {
            json.put("order_id", params.getOrderID());
            json.put("th_order_id", params.getThOrderID());
            json.put("price", params.getPrice());
            json.put("currency", params.getCurrency());
            json.put("role_id", params.getRoleId());
            json.put("server_id", params.getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onCallback(4, 10, json.toString());
    }

    public void dot(String code, String data) {
        HashMap<String, String> params = requestParams();
        params.put("code", code);
        params.put("data", data);
        // Unlike the other backend calls, this one sends a form POST, not a GET.
        HttpUtil.postForm(getServerURL("/dot"), params, new ErrorLogHandler(this));
    }

    public void onAntiAddictionData(TaskState state) {
        this.antiAddictionState = state;
    }

    public void callRealNameRealNameAuthentication() {
        // Does nothing when the user plugin does not report this function code.
        if (TycsUser.getInstance().isFunctionSupported(TycsFuncType.REAL_NAME_AUTHENTICATION)) {
            TycsUser.getInstance().callFunction(TycsFuncType.REAL_NAME_AUTHENTICATION, "");
        }
    }

    private String getServerURL(String path) {
        // The path is appended as given: with server_url ending in "/api", the config URL becomes
        // "/api/config"; a trailing slash on server_url would give a double slash.
        return gameParams.getString("server_url") + path;
    }

    private HashMap<String, String> requestParams() {
        HashMap<String, String> params = new HashMap<>();
        // Every backend request carries these four values; getAppID reads app_id from the game
        // params as an int.
        params.put("app_id", String.valueOf(getAppID()));
        params.put("main_channel", getMainChannel());
        params.put("sub_channel", getSubChannel());
        params.put("logic_channel", String.valueOf(logicChannel));
        return params;
    }
}
