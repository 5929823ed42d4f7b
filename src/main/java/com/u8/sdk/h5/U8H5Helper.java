/*
 * Exposes the TycsSDK singleton through static methods. Initialization, login, logout, account
 * switch, exit, payment, share, function calls and extra-data submission are each wrapped in a
 * task object and passed to runOnMainThread. These calls therefore return before the work runs.
 * The getters for values, app info, user ID, channels, app ID, function support and init state
 * query the singleton directly and return its result on the calling thread.
 */
package com.u8.sdk.h5;

import com.veltavio.tycs.TycsSDK.TycsSDK;

import unnamed.InitRunnable;
import unnamed.LoginRunnable;
import unnamed.LogoutTaskRunnable;
import unnamed.SwitchLoginTaskRunnable;
import unnamed.ExitTaskRunnable;
import unnamed.PlaceOrderTaskRunnable;
import unnamed.ShareTask;
import unnamed.CallFunctionTask;
import unnamed.ExtraDataTask;

public class U8H5Helper {
	
	public static void initSDK(){
		TycsSDK.getInstance().runOnMainThread(new InitRunnable());
	}
	
	
	public static void login(String loginInfo){
		TycsSDK.getInstance().runOnMainThread(new LoginRunnable(loginInfo));
	}
	
	public static void logout(String logoutInfo){
		TycsSDK.getInstance().runOnMainThread(new LogoutTaskRunnable());
	}	
	
	public static void switchAccount(String switchInfo){
		TycsSDK.getInstance().runOnMainThread(new SwitchLoginTaskRunnable());
	}	
	
	public static void exit(){
		TycsSDK.getInstance().runOnMainThread(new ExitTaskRunnable());
	}
	
	public static void deal(String payData){
		TycsSDK.getInstance().runOnMainThread(new PlaceOrderTaskRunnable(payData));
	}
	
	public static void share(String shareData){
		TycsSDK.getInstance().runOnMainThread(new ShareTask(shareData));
	}
	
	/**
	 * Takes only a data string with no separate function code; CallFunctionTask receives that
	 * string as is and must find any code inside it.
	 */
	public static void callOtherFunction(String data){
		TycsSDK.getInstance().runOnMainThread(new CallFunctionTask(data));
	}
	
	public static void submitExtendData(String extData){
		TycsSDK.getInstance().runOnMainThread(new ExtraDataTask(extData));
	}

	public static String getValue(String key){
		return TycsSDK.getInstance().getValue(key);
	}
	
	/**
	 * Returns the string form of the SDK's app-info object via toString, not the object itself.
	 */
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
	
}
