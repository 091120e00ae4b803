/*
 * Stand-in for the Xiaomi mediation ad SDK's reward-video loader (an ad service, not rebuilt
 * here). A load answers later on the main looper with one video for the unit, or an error before
 * SDK init or for an empty unit id.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMAdRewardVideo {
    private final String mUnitId;

    public MMAdRewardVideo(Context context, String unitId) {
        mUnitId = unitId;
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdStandIn.load(mUnitId, listener::onRewardVideoAdLoadError,
                () -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd(mUnitId)));
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }
}
