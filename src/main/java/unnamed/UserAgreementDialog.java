/*
 * Shows a full-screen, non-cancelable agreement dialog on the splash activity and reports the
 * user's choice to a listener. Resources are looked up by name through reflection on the app's
 * generated R class, whose package metadata can override. The activity, listener and dialog are
 * static fields, so a newer instance replaces an older one's state. A click on either button
 * dismisses and clears the dialog, then calls onAgree or onRefuse.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.veltavio.tycs.TycsSDK.SDKTools;
import com.veltavio.tycs.TycsSDK.SplashActivity;
import com.veltavio.tycs.TycsSDK.utils.LogUtil;

public final class UserAgreementDialog implements View.OnClickListener {
    private static Activity activity;
    private static AgreementListener listener;
    private static Dialog dialog;

    /**
     * Returns 0 when the R class, the named inner class or the field cannot be found, and the
     * reflection errors are only printed. Example: group style with id_name higame_dialog_anim
     * reads the static int field R$style.higame_dialog_anim.
     */
    private static int getResourceId(Activity activity, String group_name, String id_name) {
        int resId = 0;
        // When the metadata value is set, it names the package that holds R; otherwise the
        // activity's own package is used.
        String packageName = SDKTools.getMetaData(activity, "use_user_agreement_package_name");
        if (packageName == null)
            packageName = activity.getPackageName();
        try {
            Class[] innerClazz = Class.forName(packageName + ".R").getClasses();
            Class idClazz = null;
            for (int i = 0; i < innerClazz.length; i++) {
                Class clazz = innerClazz[i];
                // Inner class names look like pkg.R$layout, so the part after the dollar sign is
                // the group name compared below.
                String name = clazz.getName().split("\\$")[1];
                if (name.equals(group_name)) {
                    idClazz = clazz;
                    break;
                }
            }
            if (idClazz != null)
                resId = idClazz.getField(id_name).getInt(idClazz);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return resId;
    }
    public UserAgreementDialog(SplashActivity activity, SplashInitListener listener) {
        LogUtil.d("U8UserAgreementDialog");
        this.activity = activity;
        this.listener = listener;
        int styleId = getResourceId(activity, "style", "higame_dialog_fullscreen");
        // If the lookup fails, the style id is 0 and the Dialog falls back to the default theme.
        dialog = new Dialog(this.activity, styleId);
        LogUtil.d("U8UserAgreementDialog2:" + styleId);
        int animStyleId = getResourceId(activity, "style", "higame_dialog_anim");
        dialog.getWindow().getAttributes().windowAnimations = animStyleId;
        LogUtil.d("U8UserAgreementDialog3:" + animStyleId);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int layoutId = getResourceId(activity, "layout", "dialog_higame_user_agreement");
        dialog.setContentView(layoutId);
        // The dialog is not cancelable, so the back key cannot close it and only the two buttons
        // end it.
        dialog.setCancelable(false);
        LogUtil.d("U8UserAgreementDialog4:" + layoutId);
        Button button_refuse = (Button) dialog.findViewById(getResourceId(activity, "id", "user_agreement_refuse_btn"));
        button_refuse.setOnClickListener(this);
        Button button_agree = (Button) dialog.findViewById(getResourceId(activity, "id", "user_agreement_agree_btn"));
        button_agree.setOnClickListener(this);
        TextView textView = (TextView) dialog.findViewById(getResourceId(activity, "id", "user_agreement_content"));
        // LinkMovementMethod makes links inside the agreement text clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.show();
    }

    private static void showDialog() {
        dialog.show();
    }

    private static void cancelDialog() {
        dialog.cancel();
    }

    @Override
    public final void onClick(View v) {
        // Any click ends the dialog, because it is dismissed and cleared before the clicked id is
        // examined.
        dialog.dismiss();
        dialog = null;
        int id = v.getId();
        // The clicked view's id is compared with the button ids resolved again by name, and a null
        // listener is skipped.
        if ((id == getResourceId(activity, "id", "user_agreement_agree_btn")) && listener != null) {
            listener.onAgree();
        }
        if ((id == getResourceId(activity, "id", "user_agreement_refuse_btn")) && listener != null) {
            listener.onRefuse();
        }
    }

}
