/*
 * Inherits all behavior from MQAWWXEntryActivity and declares no members of its own.
 */
package com.u8.sdk.wxapi;

import com.mqaw.sdk.sub.weixin.activity.MQAWWXEntryActivity;

public class WXEntryActivity extends MQAWWXEntryActivity {
}
