/*
 * Exposes static entry points that forward requests to the TycsSDK singleton. setOnCallbackInfo
 * passes an object name and a method name to TycsOnCallbackInitiator. The action methods post a
 * runnable through runOnMainThread and return immediately, so their effects happen later on the
 * main thread. The getters read the singleton synchronously and return its current values.
 */
package com.u8.sdk.unity3d;

import com.veltavio.tycs.TycsSDK.TycsOnCallbackInitiator;
import com.veltavio.tycs.TycsSDK.TycsSDK;

import unnamed.InitRunnable;
import unnamed.LoginRunnable;
import unnamed.LogoutRunnable;
import unnamed.SwitchLoginRunnable;
import unnamed.ExitRunnable;
import unnamed.PlaceOrderRunnable;
import unnamed.ShareRunnable;
import unnamed.CallFunctionRunnable;
import unnamed.SubmitExtraDataRunnable;

public class U8Unity3DHelper {

	/**
	 * Does not start initialization; it returns the same init state as isInitSDK. initSDK is the
	 * call that actually posts the InitRunnable.
	 */
	public static boolean init(){
		return TycsSDK.getInstance().isInitSDK();
	}
	
	/**
	 * Stores nothing in this class; both names are handed straight to TycsOnCallbackInitiator's
	 * static setter.
	 */
	public static void setOnCallbackInfo(String objectName, String methodName){
		TycsOnCallbackInitiator.setOnCallbackInfo(objectName, methodName);
	}
	
	public static void initSDK(){
		TycsSDK.getInstance().runOnMainThread(new InitRunnable());
	}
	
	
	public static void login(String loginInfo){
		TycsSDK.getInstance().runOnMainThread(new LoginRunnable(loginInfo));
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
		System.out.println("hzmddd U8SDK pay data:"+payData);
		TycsSDK.getInstance().runOnMainThread(new PlaceOrderRunnable(payData));
	}
	
	public static void share(String shareData){
		TycsSDK.getInstance().runOnMainThread(new ShareRunnable(shareData));
	}
	
	/**
	 * The integer code and the data string are both passed to CallFunctionRunnable unchanged, with
	 * no isFunctionSupported check beforehand.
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
	
}
