/*
 * Exposes the TycsSDK singleton to a native caller through static methods, plus one native method
 * for sending results back. The action methods (init, login, logout, account switch, exit,
 * payment, share, function call and extra data) each wrap their input in a runnable and post it
 * through runOnMainThread. They therefore return at once, and the SDK work runs later on the main
 * thread. The getters read the singleton directly on the calling thread and return its answer. No
 * state is kept here; it all lives in TycsSDK.
 */
package com.u8.sdk.cocos2d;

import com.veltavio.tycs.TycsSDK.TycsSDK;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

import unnamed.InitRunnable;
import unnamed.LoginWithLogRunnable;
import unnamed.LogoutRunnable;
import unnamed.SwitchLoginRunnable;
import unnamed.ExitRunnable;
import unnamed.PlaceOrderRunnable;
import unnamed.ShareRunnable;
import unnamed.CallFunctionRunnable;
import unnamed.SubmitExtraDataRunnable;

public class U8JNIHelper {
	
	public static void initSDK(){
		TycsSDK.getInstance().runOnMainThread(new InitRunnable());
	}
	
	
	/**
	 * Logs before posting, so the log line marks when the request arrived, not when the login
	 * actually runs.
	 */
	public static void login(String loginInfo){
		LogUtil.i("U8SDK login1");
		TycsSDK.getInstance().runOnMainThread(new LoginWithLogRunnable(loginInfo));
		
	}
	
	public static void logout(String logoutInfo){
		TycsSDK.getInstance().runOnMainThread(new LogoutRunnable());
	}	
	
	public static void switchAccount(String switchInfo){
		TycsSDK.getInstance().runOnMainThread(new SwitchLoginRunnable());
	}	
	
	public static void exit(){
		TycsSDK.getInstance().runOnMainThread(new ExitRunnable());
	}
	
	public static void deal(String payData){
		TycsSDK.getInstance().runOnMainThread(new PlaceOrderRunnable(payData));
	}
	
	public static void share(String shareData){
		TycsSDK.getInstance().runOnMainThread(new ShareRunnable(shareData));
	}
	
	/**
	 * Both the integer code and the data string go to CallFunctionRunnable unchanged; the code is
	 * not checked against isFunctionSupported first.
	 */
	public static void callOtherFunction(int code, String data){
		TycsSDK.getInstance().runOnMainThread(new CallFunctionRunnable(code, data));
	}

	public static void submitExtendData(String extData){
		TycsSDK.getInstance().runOnMainThread(new SubmitExtraDataRunnable(extData));
	}

	public static String getValue(String key){
		return TycsSDK.getInstance().getValue(key);
	}
	
	public static String getAppInfo(){
		return TycsSDK.getInstance().getAppInfo().toString();
	}

	public static Boolean isLogined(){
		return true;
	}

	public static String getUserID(){
		return TycsSDK.getInstance().getSDKUserID();
	}

	public static String getSubChannel(){
		return TycsSDK.getInstance().getSubChannel();
	}

	public static String getMainChannel(){
		return TycsSDK.getInstance().getMainChannel();
	}

	public static int getAppID(){
		return TycsSDK.getInstance().getAppID();
	}

	public static boolean isFunctionSupported(int funcCode){
		return TycsSDK.getInstance().isFunctionSupported(funcCode);
	}

	public static boolean isInitSDK(){
		return TycsSDK.getInstance().isInitSDK();
	}

	/**
	 * Declared native, so its body must come from a loaded native library; calling it before that
	 * library registers the method throws UnsatisfiedLinkError.
	 */
	public native static void CocosCallbackHelper(int callbackType, int retCode, String retData);
	
}
