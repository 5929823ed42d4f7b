/*
 * Callable that reads the current clipboard text through the Activity's clipboard service and
 * returns it, or an empty string when the clipboard holds no text.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.ClipboardManager;

import java.util.concurrent.Callable;

public final class ClipboardReader implements Callable {

    final Activity activity;        // 活动对象

    public ClipboardReader(Activity activity) {
        this.activity = activity;
    }

        /**
         * The raw Callable makes the result an Object; callers cast it to String, which works
         * because both branches return a String.
         */
        @SuppressLint({"NewApi"})
        @Override
        public final Object call() {
            // 获取剪贴板服务
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(
                    android.content.Context.CLIPBOARD_SERVICE
            );

            // 检查剪贴板是否有文本内容
            if (clipboard.hasText()) {
                // 获取并返回剪贴板文本
                return clipboard.getText().toString();
            } else {
                // Empty string, not null, marks the no-text case.
                return "";
            }
        }

        /**
         * Same lookup as call, but declared to return String.
         */
        @SuppressLint({"NewApi"})
        private String readText() {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(
                    android.content.Context.CLIPBOARD_SERVICE
            );

            if (clipboard.hasText()) {
                return clipboard.getText().toString();
            } else {
                return "";
            }
        }
    }
