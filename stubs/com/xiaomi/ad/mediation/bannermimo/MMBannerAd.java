/*
 * Stand-in for the Xiaomi mediation ad SDK's loaded banner (an ad service, not rebuilt here).
 * show puts a solid blue view with "Ad" and the unit id into the banner container: a tap on it is
 * a click, its Close button a dismissal. Without a container it reports a render failure.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMBannerAd {
    private final Context mContext;
    private final String mUnitId;
    private final ViewGroup mContainer;
    private View mView;

    MMBannerAd(Context context, String unitId, ViewGroup container) {
        mContext = context;
        mUnitId = unitId;
        mContainer = container;
    }

    public void show(AdBannerActionListener listener) {
        if (mContainer == null) {
            listener.onAdRenderFail(-300, "no banner container");
            return;
        }
        mView = MMAdStandIn.adView(mContext, mUnitId, 0xFF1565C0, listener::onAdClicked, listener::onAdDismissed);
        mContainer.addView(mView);
        listener.onAdShow();
    }

    public void destroy() {
        MMAdStandIn.remove(mView);
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }
}
