/*
 * Shows a splash image with a short fade, then sends the user on to the game's main activity
 * through an optional user-agreement step and a runtime-permission step. The agreement step is on
 * only when the manifest meta-data use_user_agreement is exactly "true". Acceptance is stored in
 * the UserAgreement preferences, and until it is stored a UserAgreementDialog is shown.
 * Permissions come from the comma-separated apply_permissions string resource. Whether they are
 * granted, denied or the check throws, the flow ends in launchMainActivity, which starts the main
 * class by name and finishes the splash.
 */
package com.veltavio.tycs.TycsSDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.SplashAnimationListener;
import unnamed.SplashInitListener;
import unnamed.UserAgreementDialog;

public class SplashActivity extends Activity {

    private static final String CACHE_PATH = "devices/cache/";
    private static final String AGREEMENT_FILE = ".AGREEMENT";
    /**
     * This request code is matched in onRequestPermissionsResult, so only this class's permission
     * request triggers the launch.
     */
    private static final int PERMISSION_REQUEST_CODE = 10000;

    /**
     * Static entry point for code that holds the activity. It makes the same decision as
     * checkAgreement. With no agreement configured it goes to the permission step. With an
     * accepted agreement it launches the main activity at once and skips the permission step.
     * Otherwise it shows the agreement dialog, with a SplashInitListener built from the activity.
     */
    public static void runAgreementFlow(SplashActivity act) {
        String useUa = SDKTools.getMetaData(act, "use_user_agreement");
        // A null value, or any value other than exactly "true" (for example "TRUE"), counts as
        // agreement off.
        if (useUa == null || !useUa.equals("true")) {
            // 无协议配置，直接走权限流程
            proceedToPermissions(act);
            return;
        }
        if (isAgreementAccepted(act)) {
            act.launchMainActivity();
        } else {
            new UserAgreementDialog(act, new SplashInitListener(act, act));
        }
    }

    /**
     * Static wrapper that lets code outside this class reach the private permission step.
     */
    public static void proceedToPermissions(SplashActivity act) {
        act.checkAndRequestPermissions();
    }

    /**
     * Reads a static field by name through reflection and returns its boxed value. On any failure
     * it logs and returns null. Callers unbox the result to int, so a missing constant turns into
     * a NullPointerException, which they catch.
     */
    private static Object getConstantValue(Class c, String fieldName) {
        Object out = null;
        try {
            Field field;
            field = c.getDeclaredField(fieldName);
            out = field.get(null);
        } catch (NoSuchFieldException e) {
            Log.e("error", "can not find " + fieldName + " in " + c.getName());
        } catch (IllegalAccessException e) {
            Log.e("error", fieldName + " is not accessible");
        } catch (IllegalArgumentException e) {
            Log.e("error", "arguments error when get ".concat(String.valueOf(fieldName)));
        } catch (Exception e) {
            Log.e("error", "can not get constant".concat(String.valueOf(fieldName)));
        }
        return out;
    }

    /**
     * Looks up a public method on the view's runtime class and invokes it with the given
     * arguments. It returns the method's result, or null after logging a lookup, access, argument
     * or invocation failure.
     */
    private static Object invokeViewMethod(View v, String methodName, Class[] p, Object[] arg) {
        Class c = v.getClass();
        Method method;
        try {
            method = c.getMethod(methodName, p);
            return method.invoke(v, arg);
        } catch (NoSuchMethodException e) {
            Log.e("error", "can not find " + methodName + " in " + c.getName());
        } catch (IllegalAccessException e) {
            Log.e("error", methodName + " is not accessible");
        } catch (IllegalArgumentException e) {
            Log.e("error", "arguments are error when invoking ".concat(String.valueOf(methodName)));
        } catch (InvocationTargetException e) {
            Log.e("error", "an exception was thrown by the invoked method when invoking ".concat(String.valueOf(methodName)));
        }
        return null;
    }

    /**
     * Builds the immersive full-screen mask from six View constants read by name, and applies it
     * to the decor view through setSystemUiVisibility. This is the same sequence onCreate runs.
     */
    private void applyImmersiveFlags() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class viewClass = View.class;
                // If any constant is absent on the running platform, unboxing null throws
                // NullPointerException. The empty catch swallows it, so no flags are set at all.
                int UI_FLAG_LAYOUT_HIDE_NAVIGATION = (Integer) getConstantValue(viewClass, "SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION");
                int UI_FLAG_LAYOUT_FULLSCREEN = (Integer) getConstantValue(viewClass, "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN");
                int UI_FLAG_HIDE_NAVIGATION = (Integer) getConstantValue(viewClass, "SYSTEM_UI_FLAG_HIDE_NAVIGATION");
                int UI_FLAG_FULLSCREEN = (Integer) getConstantValue(viewClass, "SYSTEM_UI_FLAG_FULLSCREEN");
                int UI_FLAG_IMMERSIVE_STICKY = (Integer) getConstantValue(viewClass, "SYSTEM_UI_FLAG_IMMERSIVE_STICKY");
                int UI_FLAG_LAYOUT_STABLE = (Integer) getConstantValue(viewClass, "SYSTEM_UI_FLAG_LAYOUT_STABLE");
                // The six flags are ORed together so that one setSystemUiVisibility call hides
                // both bars and keeps them hidden after a swipe.
                int flag = UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | UI_FLAG_LAYOUT_FULLSCREEN
                        | UI_FLAG_HIDE_NAVIGATION
                        | UI_FLAG_FULLSCREEN
                        | UI_FLAG_IMMERSIVE_STICKY
                        | UI_FLAG_LAYOUT_STABLE;
                Object[] arg = new Object[1];
                arg[0] = flag;
                View v = getWindow().getDecorView();
                invokeViewMethod(v, "setSystemUiVisibility", new Class[]{int.class}, arg);
            } catch (NullPointerException e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        View decorView = getWindow().getDecorView();

        // From API 28 on, short-edges cutout mode lets the window draw into the display cutout
        // area, so the splash fills the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // The same immersive mask as in applyImmersiveFlags is applied here, before the content
        // view is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class viewClass = View.class;
                int UI_FLAG_LAYOUT_HIDE_NAVIGATION = (Integer) getConstantValue(viewClass, "SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION");
                int UI_FLAG_LAYOUT_FULLSCREEN = (Integer) getConstantValue(viewClass, "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN");
                int UI_FLAG_HIDE_NAVIGATION = (Integer) getConstantValue(viewClass, "SYSTEM_UI_FLAG_HIDE_NAVIGATION");
                int UI_FLAG_FULLSCREEN = (Integer) getConstantValue(viewClass, "SYSTEM_UI_FLAG_FULLSCREEN");
                int UI_FLAG_IMMERSIVE_STICKY = (Integer) getConstantValue(viewClass, "SYSTEM_UI_FLAG_IMMERSIVE_STICKY");
                int UI_FLAG_LAYOUT_STABLE = (Integer) getConstantValue(viewClass, "SYSTEM_UI_FLAG_LAYOUT_STABLE");
                int flag = UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | UI_FLAG_LAYOUT_FULLSCREEN
                        | UI_FLAG_HIDE_NAVIGATION
                        | UI_FLAG_FULLSCREEN
                        | UI_FLAG_IMMERSIVE_STICKY
                        | UI_FLAG_LAYOUT_STABLE;
                Object[] arg = new Object[1];
                arg[0] = flag;

                invokeViewMethod(decorView, "setSystemUiVisibility", new Class[]{int.class}, arg);
            } catch (NullPointerException e) {
            }
        }


        // When this activity is not the root of its task, it still calls super.onCreate, as the
        // framework requires, and then finishes without showing the splash or starting the flow.
        if (!this.isTaskRoot()) {
            super.onCreate(savedInstanceState);
            this.finish();
            return;
        }
        // The layout is resolved by name at runtime. getIdentifier returns 0 when the package has
        // no u8_splash layout.
        setContentView(this.getResources().getIdentifier("u8_splash", "layout", this.getPackageName()));
        super.onCreate(savedInstanceState);
        // Fades from 80% to full opacity over 1000 ms and plays once. With a repeat count of 0,
        // REVERSE mode never comes into play. SplashAnimationListener receives the animation's
        // events.
        AlphaAnimation animation = new AlphaAnimation(0.8f, 1.0f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(0);
        animation.setDuration(1000);
        animation.setAnimationListener(new SplashAnimationListener(this));


        ImageView imageView = (ImageView) findViewById(getResources().getIdentifier("u8_splash_img", "id", this.getPackageName()));

        // Fallback for layouts without u8_splash_img: the first child of the u8_splash_layout
        // RelativeLayout is used, and that child must be an ImageView or the cast throws.
        if (imageView == null) {
            int splashLayoutId = this.getResources().getIdentifier("u8_splash_layout", "id", this.getPackageName());
            RelativeLayout splashLayout = (RelativeLayout) findViewById(splashLayoutId);
            imageView = (ImageView) splashLayout.getChildAt(0);
        }
        // The animation is attached to the view rather than started directly, so it runs when the
        // view is drawn.
        imageView.setAnimation(animation);

    }





    /**
     * Repeats the fade setup from the end of onCreate. It needs the content view to be set first,
     * or the lookups find nothing.
     */
    private void startSplashAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0.8f, 1.0f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(0);
        animation.setDuration(1000);
        animation.setAnimationListener(new SplashAnimationListener(this));

        ImageView imageView = (ImageView) findViewById(getResources().getIdentifier("u8_splash_img",
                "id", this.getPackageName()));

        if (imageView == null) {
            int splashLayoutId = this.getResources().getIdentifier(
                    "u8_splash_layout", "id", this.getPackageName());

            RelativeLayout splashLayout = (RelativeLayout) findViewById(splashLayoutId);
            imageView = (ImageView) splashLayout.getChildAt(0);
        }
        imageView.setAnimation(animation);
    }

    /**
     * Instance twin of runAgreementFlow, with the same three outcomes.
     */
    private void checkAgreement() {
        String useUa = SDKTools.getMetaData(this, "use_user_agreement");
        if (useUa == null || !useUa.equals("true")) {
            // 无协议配置，直接走权限流程
            checkAndRequestPermissions();
            return;
        }
        if (isAgreementAccepted(this)) {
            launchMainActivity();
        } else {
            new UserAgreementDialog(this, new SplashInitListener(this, this));
        }
    }

    /**
     * 保存协议接受状态
     */
    public static void saveAgreement(Context context) {
        // 保存到 SharedPreferences
        context.getSharedPreferences("UserAgreement", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("agree", true)
                .commit(); // 同步保存
    }

    /**
     * Reads the flag that saveAgreement writes, using the same preferences name and key. The
     * default of false means a fresh install shows the dialog.
     */
    private static boolean isAgreementAccepted(SplashActivity act) {
        return act.getSharedPreferences("UserAgreement", Context.MODE_PRIVATE)
                .getBoolean("agree", false);
    }

    private void checkAndRequestPermissions() {
		// The permission names come from a string resource looked up by name.
		String permissions = SDKTools.getResStringValue(SplashActivity.this,"apply_permissions");
        if (permissions != null && !permissions.isEmpty()) {
            // Splitting "android.permission.CAMERA,android.permission.RECORD_AUDIO" yields two
            // names. Any spaces around the commas stay part of the names.
            String[] permissionList = permissions.split(",");
			Log.e("SplashActivity", "permissions：" + permissionList);
			
            try {
                // Android 6.0 以下直接进入主页面；6.0及以上进行权限检查
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A request is made only when at least one listed permission is missing. The
                    // launch then happens in onRequestPermissionsResult, not here.
                    if (!hasPermissions(SplashActivity.this, permissionList)) {
                        requestPermissions(permissionList, PERMISSION_REQUEST_CODE);
						 
                    } else // 已经授权
                    {
						
                        launchMainActivity();
                    }
                } else {
					
                    launchMainActivity();
                }
            } catch (Exception e) {
                e.printStackTrace();
                launchMainActivity(); // 出错时兜底进入主页面
            }

        } else {
            // A missing or empty permission resource skips the request and goes straight to the
            // main activity.
            launchMainActivity();
        }
    }

    // 检查权限 true 已授权
    private static boolean hasPermissions(SplashActivity activity, String[] permissions) {
        // Checks each permission for this package through PackageManager and stops at the first
        // denied one. An empty array leaves granted true.
        boolean granted = true;
        PackageManager pm = activity.getPackageManager();
        String packageName = activity.getPackageName();
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_DENIED == pm.checkPermission(permission, packageName)) {
                granted = false;
                break;
            }
        }
        return granted;
    }

    /**
     * Loads the main activity by fully qualified name, so this class has no compile-time link to
     * it. On success, the transition animation is suppressed and the splash finishes. If the class
     * cannot be loaded or started, the exception is printed and the splash stays open.
     */
    private void launchMainActivity() {
        try
        {
            Class<?> mainCls = Class.forName("com.tthw.ugame.MainActivity");
            startActivity(new Intent(this, mainCls));
            // overridePendingTransition must come right after startActivity; (0, 0) gives no enter
            // or exit animation.
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        catch(Exception e){
            e.printStackTrace();
            return;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Logs the outcome for each permission, then launches the main activity even if some were
        // denied.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array, which Android delivers when the request is interrupted, skips
            // the loop but still reaches the launch.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Log.e("SplashActivity", "拒绝的权限名称：" + permissions[i]);
                    Log.e("SplashActivity", "拒绝的权限结果：" + grantResults[i]);
                    Log.e("SplashActivity", "有权限未授权，可以弹框出来，让客户去手机设置界面授权。。。");
                } else {
                    Log.e("SplashActivity", "授权的权限名称：" + permissions[i]);
                    Log.e("SplashActivity", "授权的权限结果：" + grantResults[i]);
                }
            }
			launchMainActivity();
        }
    }

}
