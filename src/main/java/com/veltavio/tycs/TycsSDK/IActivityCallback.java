/*
 * Declares the callbacks an Activity can forward from its lifecycle, window focus, key input,
 * permission results and activity results, so one implementer can react to each event. The
 * interface holds no state. The three key methods return a boolean, which under the Activity
 * convention tells whether the event was consumed.
 */
package com.veltavio.tycs.TycsSDK;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * MainActivity生命周期回调接口
 */
public interface IActivityCallback {

    void onCreate();
    void onResume();
    void onPause();
    void onNewIntent(Intent intent);
    void onStart();
    void onStop();
    void onRestart();
    void onDestroy();
    void onSaveInstanceState(Bundle outState);
    void onBackPressed();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    /**
     * Two overloads exist, so an implementer can react to a configuration change with or without
     * the new Configuration.
     */
    void onConfigurationChanged();
    void onConfigurationChanged(Configuration newConfig);
    void onAttachedToWindow();
    void onDetachedFromWindow();
    void onWindowFocusChanged(boolean hasFocus);
    boolean onKeyDown(int keyCode, KeyEvent event);
    boolean onKeyUp(int keyCode, KeyEvent event);
    boolean dispatchKeyEvent(KeyEvent event);
    void attachBaseContext(Context context);

}
