/*
 * Stand-in for the Xiaomi ad SDK's self-rendered native ad loader (an ad service, not rebuilt
 * here). A load answers later on the main looper with the ad's material, or fails before SDK init
 * or for an empty unit id. A registered view reports a click when tapped.
 */
package com.miui.zeus.mimo.sdk;

import android.view.View;

import com.xiaomi.ad.mediation.MMAdStandIn;

public class NativeAd {
    private View mAdView;

    public void load(String unitId, NativeAdLoadListener listener) {
        MMAdStandIn.load(unitId, error -> listener.onAdLoadFailed(error.errorCode, error.errorMessage),
                () -> listener.onAdLoadSuccess(new NativeAdData(unitId)));
    }

    public void registerAdView(View view, NativeAdInteractionListener listener) {
        mAdView = view;
        view.setOnClickListener(v -> listener.onAdClick());
    }

    public void destroy() {
        if (mAdView != null) {
            mAdView.setOnClickListener(null);
        }
    }

    public interface NativeAdLoadListener {
        void onAdLoadSuccess(NativeAdData data);

        void onAdLoadFailed(int errorCode, String errorMessage);
    }

    public interface NativeAdInteractionListener {
        void onAdClick();
    }
}
