/*
 * Stand-in for the Xiaomi mediation ad SDK's banner loader (an ad service, not rebuilt here).
 * A load answers later on the main looper with one banner for the unit, or an error before SDK
 * init or for an empty unit id.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final Context mContext;
    private final String mUnitId;

    public MMAdBanner(Context context, String unitId) {
        mContext = context;
        mUnitId = unitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdStandIn.load(mUnitId, listener::onBannerAdLoadError, () -> listener.onBannerAdLoaded(
                Collections.singletonList(new MMBannerAd(mContext, mUnitId, config.bannerContainer))));
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }
}
