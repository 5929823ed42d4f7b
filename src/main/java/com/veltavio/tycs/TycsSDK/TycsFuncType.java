/*
 * Holds the integer function codes of the kind IPlugin.callFunction and isFunctionSupported take
 * as their int argument. The class contains only constants. The codes are compared as plain ints,
 * so every value here is distinct, and a new code must not reuse one.
 */
package com.veltavio.tycs.TycsSDK;

/**
 * Tycs功能id
 */
public class TycsFuncType {
    // 功能ID

    public static final int UNDEFIEND = 0;
    /**
     * The 101 to 108 group covers account, community, toolbar and sharing functions.
     */
    public static final int ENTER_BBS = 101;
    public static final int ENTER_PLATFORM = 102;
    public static final int SHOW_TOOLBAR = 103;
    public static final int HIDE_TOOLBAR = 104;
    public static final int REAL_NAME_AUTHENTICATION = 105;
    public static final int ANTI_ADDICTION_QUERY = 106;
    public static final int SWITCH_ACCOUNT = 107;
    public static final int SHARE = 108;

    /**
     * The 300 group runs from 301 to 325, and 313 to 319 are unassigned.
     */
    public static final int PUSH_BIND_ACCOUNT = 301;
    public static final int EVALUATE_THE_APP = 302; //App评分
    public static final int SHOW_FACEBOOK = 303;

    public static final int OPEN_CUSTOMER_SERVICE = 304;
    public static final int SHOW_RATE_FLAG = 305;

    public static final int OPEN_NAVERCAFE = 306;

    public static final int EYOU_BIND_ACCOUNT = 307;
    public static final int EYOU_ACCOUNT_CENTER = 308;

    public static final int OPEN_ADVERTISING = 309;
    public static final int DEL_USER = 310;

    public static final int BIND_PHONE = 311;
    public static final int GET_VERIFY_CODE_BY_PHONE = 312;


    /**
     * The splash code is 120, between the 100 and 300 groups.
     */
    public static final int SPLASH = 120; // 开启闪屏

    public static final int OPEN_QUESTION = 320;
    public static final int OPEN_TV = 321;

    public static final int RECALL_USER = 322;

    public static final int GET_PRE_REGISTER_AWARD = 323;

    public static final int OPEN_ATT_AUTHORIZATION = 324;

    public static final int OPEN_SDK_WEB_DIALOG = 325; //打开Web弹框

    public static final int OPEN_URL = 150;     // 打开URL

    /**
     * Plugin-routed variants of codes 105 and 106 sit at 400 and 401; 402 is unassigned.
     */
    public static final int REAL_NAME_AUTHENTICATION_PLUGIN = 400;
    public static final int ANTI_ADDICTION_QUERY_PLUGIN = 401;

    /**防沉迷尝试实名注册 */
    public static final int TRY_REAL_NAME_AUTHENTICATION = 403;


    /**显示用户协议+隐私政策 */
    public static final int SHOW_PROTOCOL_USER_AND_PRIVATE = 601;
    /**
     * The 600 group covers agreement and personal-information displays.
     */
    public static final int SHOW_PERSONAL_INFO_COLL_LIST = 602;
}
