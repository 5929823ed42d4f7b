package com.mqaw.sdk.sub.weixin.activity;

import android.app.Activity;

/**
 * Stand-in for the channel SDK's WeChat entry activity: a plain Activity that opens and shows
 * nothing.
 */
public class MQAWWXEntryActivity extends Activity {
}
