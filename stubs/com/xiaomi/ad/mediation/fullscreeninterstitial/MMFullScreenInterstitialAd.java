/*
 * Stand-in for the Xiaomi mediation ad SDK's loaded full-screen interstitial (an ad service, not
 * rebuilt here). showAd puts a solid purple full-screen view with "Ad", the unit id and a Close
 * button over the activity: a tap on it is a click, Close takes it out.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMFullScreenInterstitialAd {
    private final String mUnitId;
    private FullScreenInterstitialAdInteractionListener mListener;
    private View mView;

    MMFullScreenInterstitialAd(String unitId) {
        mUnitId = unitId;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        mView = MMAdStandIn.adView(activity, mUnitId, 0xFF6A1B9A, mListener::onAdClicked, () -> {
            MMAdStandIn.remove(mView);
            mListener.onAdClosed();
        });
        MMAdStandIn.showOver(activity, mView);
        mListener.onAdShown();
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown();

        void onAdClicked();

        void onAdClosed();
    }
}
