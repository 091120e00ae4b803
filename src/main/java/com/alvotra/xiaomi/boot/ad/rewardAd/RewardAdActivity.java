/*
 * Activity that exists to play one rewarded video. onCreate loads the unit named by the key_unit
 * extra. Once the ad has loaded, it keeps the ad, attaches an interaction listener and shows the
 * ad on this activity. On reward, when key_invoke_type is key_invoke_type_send, it passes the
 * key_invoke_class, key_invoke_method and key_invoke_params extras to
 * UnityPlayer.UnitySendMessage. A load error or the ad's close finishes the activity, and
 * onDestroy releases the ad.
 */
package com.alvotra.xiaomi.boot.ad.rewardAd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alvotra.xiaomi.boot.ad.utils.LogUtils;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * desc 激励视频页：加载并展示 key_unit 的激励视频，发放奖励时通知游戏
 */
public class RewardAdActivity extends Activity {
    private static final String TAG = "RewardAdActivity";

    private MMRewardVideoAd mRewardVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The unit id comes only from the intent; RewardAdActivityTest shows that an empty id
        // leads to a load error and then finish.
        String unitId = intent.getStringExtra("key_unit");
        new MMAdRewardVideo(this, unitId).load(new MMAdConfig(), new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                LogUtils.e(TAG, "load " + unitId + " failed: " + error.errorMessage);
                // Nothing else closes this activity on the error path, so without finish an empty
                // screen would stay over the game.
                finish();
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                // Kept so onDestroy can release it.
                mRewardVideoAd = ad;
                ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown() {
                        LogUtils.d(TAG, "onAdShown");
                    }

                    @Override
                    public void onAdVideoComplete() {
                        LogUtils.d(TAG, "onAdVideoComplete");
                    }

                    @Override
                    public void onAdReward() {
                        // 发放奖励：通知游戏
                        if ("key_invoke_type_send".equals(intent.getStringExtra("key_invoke_type"))) {
                            UnityPlayer.UnitySendMessage(intent.getStringExtra("key_invoke_class"),
                                    intent.getStringExtra("key_invoke_method"),
                                    intent.getStringExtra("key_invoke_params"));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // Closing ends the activity; a close that comes before onAdReward sends
                        // nothing to the game.
                        finish();
                    }
                });
                ad.showAd(RewardAdActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null when the load failed or has not yet returned.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroy();
        }
        super.onDestroy();
    }
}
