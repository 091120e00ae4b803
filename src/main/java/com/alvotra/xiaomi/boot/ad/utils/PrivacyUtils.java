/*
 * Shows the privacy policy, user terms or contact text in an AlertDialog. Each public method picks
 * a title and a text string resource and hands them to show.
 */
package com.alvotra.xiaomi.boot.ad.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.alvotra.xiaomi.boot.R;

/**
 * desc 隐私政策、用户协议、联系我们的弹窗
 */
public class PrivacyUtils {
    public static void showPrivacy(Activity activity) {
        show(activity, R.string.privacy_title, R.string.privacy_text);
    }

    public static void showUserTerms(Activity activity) {
        show(activity, R.string.terms_title, R.string.terms_text);
    }

    public static void showContactUs(Activity activity) {
        show(activity, R.string.contact_title, R.string.contact_text);
    }

    /**
     * The single close button has a null listener, so tapping it only dismisses the dialog.
     */
    private static void show(Activity activity, int title, int text) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.close, null)
                .show();
    }
}
