/*
 * Stand-in for the Xiaomi mediation ad SDK's loaded reward video (an ad service, not rebuilt
 * here). showAd puts a solid green view with "Ad", the unit id and a Close button over the
 * activity. The video runs VIDEO_DURATION_MS; only then are its completion and the reward
 * reported. Close reports closed, and closing early grants nothing.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMRewardVideoAd {
    public static final long VIDEO_DURATION_MS = 15000;

    private final String mUnitId;
    private RewardVideoAdInteractionListener mListener;
    private View mView;
    private final Runnable mVideoEnd = () -> {
        mListener.onAdVideoComplete();
        mListener.onAdReward();
    };

    MMRewardVideoAd(String unitId) {
        mUnitId = unitId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        mView = MMAdStandIn.adView(activity, mUnitId, 0xFF2E7D32, () -> { }, () -> {
            destroy();
            mListener.onAdClosed();
        });
        MMAdStandIn.showOver(activity, mView);
        mListener.onAdShown();
        MMAdStandIn.MAIN.postDelayed(mVideoEnd, VIDEO_DURATION_MS);
    }

    public void destroy() {
        MMAdStandIn.MAIN.removeCallbacks(mVideoEnd);
        MMAdStandIn.remove(mView);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown();

        void onAdVideoComplete();

        void onAdReward();

        void onAdClosed();
    }
}
