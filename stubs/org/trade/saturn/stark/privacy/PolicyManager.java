/*
 * Stand-in for the privacy-consent SDK's policy entry (a consent service, not rebuilt here).
 * showPolicy(gravity, width, height, marginX, marginY) puts a small orange "Policy" entry on the
 * activity at the gravity: width and height in px (0 fits the text), marginX and marginY in px
 * from the edges that the gravity names. A tap opens a list (Privacy, Terms, Contact, More) that
 * calls the listener for the chosen item, with onPolicyOpen and onPolicyClose around it.
 */
package org.trade.saturn.stark.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PolicyManager {
    private static PolicyManager sInstance;
    private Context mContext;
    private PolicyListener mListener;

    public static synchronized PolicyManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PolicyManager();
        }
        sInstance.mContext = context;
        return sInstance;
    }

    public void setPolicyListener(PolicyListener listener) {
        mListener = listener;
    }

    public void showPolicy(int gravity, int width, int height, int marginX, int marginY) {
        Activity activity = (Activity) mContext;
        TextView entry = new TextView(activity);
        entry.setText("Policy");
        entry.setTextColor(Color.WHITE);
        entry.setBackgroundColor(0xFFE65100);
        entry.setGravity(Gravity.CENTER);
        entry.setOnClickListener(v -> open(activity));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(marginX, marginY, marginX, marginY);
        activity.addContentView(entry, params);
    }

    private void open(Activity activity) {
        PolicyListener listener = mListener;
        Runnable[] items = {listener::onPrivacyClick, listener::onTermsClick, listener::onContactClick,
                listener::onMoreClick};
        listener.onPolicyOpen();
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"Privacy", "Terms", "Contact", "More"}, (dialog, which) -> items[which].run())
                .setOnDismissListener(dialog -> listener.onPolicyClose())
                .show();
    }

    public interface PolicyListener {
        void onPolicyOpen();

        void onPolicyClose();

        void onContactClick();

        void onTermsClick();

        void onMoreClick();

        void onPrivacyClick();
    }
}
