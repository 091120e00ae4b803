/*
 * Wraps one full-screen interstitial from the mediation SDK. load asks the SDK for an ad of
 * intersId, keeps the result in mInterstitial and reports onAdReady or onAdFailed to the listener.
 * showAd then attaches an interaction listener that forwards the shown, clicked and closed events,
 * and displays the kept ad on the activity. A load must have reported ready before showAd is
 * called, because showAd uses mInterstitial directly.
 */
package com.alvotra.xiaomi.boot.ad.adapter.inters;

import android.app.Activity;

import com.alvotra.xiaomi.boot.ad.utils.LogUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * desc 全屏插屏广告：加载一个广告并展示
 */
public class InterstitalAdapter {
    private static final String TAG = "InterstitalAdapter";

    /**
     * Null until the first successful load; each later success replaces it.
     */
    private MMFullScreenInterstitialAd mInterstitial;

    public void load(Activity activity, String from, boolean isVideo, String intersId, String triggerAdId,
                     InterstitalLoadListener listener) {
        new MMAdFullScreenInterstitial(activity, intersId).load(new MMAdConfig(),
                new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                    @Override
                    public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                        // The SDK's message is logged before the listener hears of the failure,
                        // and any ad kept from an earlier load stays in mInterstitial.
                        LogUtils.e(TAG, "load " + intersId + " failed: " + error.errorMessage);
                        listener.onAdFailed();
                    }

                    @Override
                    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                        mInterstitial = ad;
                        listener.onAdReady();
                    }
                });
    }

    /**
     * The loaded ad; null until a load is ready.
     */
    public MMFullScreenInterstitialAd getInterstitial() {
        return mInterstitial;
    }

    public void showAd(Activity activity, String from, String intersId, String triggerAdId,
                       InterstitalShowListener listener) {
        // The listener is set first and the ad is shown only afterwards, so it is in place for
        // every event of this showing.
        mInterstitial.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown() {
                listener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClick();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClose();
            }
        });
        mInterstitial.showAd(activity);
    }
}
