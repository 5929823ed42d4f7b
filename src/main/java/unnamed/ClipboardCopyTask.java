/*
 * Runnable that, when run, writes the given text to the clipboard through the Activity's clipboard
 * service, so the caller decides which thread does the copy.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.ClipboardManager;

public final class ClipboardCopyTask implements Runnable {

    final Activity activity;        // 活动对象
    final String text;             // 要复制的文本

    public ClipboardCopyTask(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

        /**
         * Each run replaces the current clipboard text with the same captured string.
         */
        @SuppressLint({"NewApi"})
        @Override
        public final void run() {
            // 获取剪贴板服务并设置文本
            ((ClipboardManager) activity.getSystemService(
                    android.content.Context.CLIPBOARD_SERVICE
            )).setText(text);
        }
    }
