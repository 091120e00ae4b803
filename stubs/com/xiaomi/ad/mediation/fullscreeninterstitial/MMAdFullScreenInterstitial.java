/*
 * Stand-in for the Xiaomi mediation ad SDK's full-screen interstitial loader (an ad service, not
 * rebuilt here). A load answers later on the main looper with one ad for the unit, or an error
 * before SDK init or for an empty unit id.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMAdFullScreenInterstitial {
    private final String mUnitId;

    public MMAdFullScreenInterstitial(Context context, String unitId) {
        mUnitId = unitId;
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        MMAdStandIn.load(mUnitId, listener::onFullScreenInterstitialAdLoadError,
                () -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(mUnitId)));
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
