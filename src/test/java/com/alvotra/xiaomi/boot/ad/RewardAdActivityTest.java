/*
 * Runs RewardAdActivity with the extras of a game reward request. gameMessages reads the
 * UnitySendMessage calls logged under the Unity tag. Idling LOAD_DELAY_MS shows the video, and
 * VIDEO_DURATION_MS more plays it through to the reward.
 */
package com.alvotra.xiaomi.boot.ad;

import static com.xiaomi.ad.mediation.MMAdStandIn.LOAD_DELAY_MS;
import static com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd.VIDEO_DURATION_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alvotra.xiaomi.boot.AppTest;
import com.alvotra.xiaomi.boot.ad.rewardAd.RewardAdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

public class RewardAdActivityTest extends AppTest {
    /** Starts the screen with the extras that AdManager.showRewardVideoAd puts in. */
    private static RewardAdActivity start(String unit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardAdActivity.class)
                .putExtra("key_invoke_type", "key_invoke_type_send")
                .putExtra("key_invoke_class", "Util")
                .putExtra("key_invoke_method", "GetAndroidMsg")
                .putExtra("key_invoke_params", "reward_coin")
                .putExtra("key_unit", unit)
                .putExtra("key_amount", "1");
        return Robolectric.buildActivity(RewardAdActivity.class, intent).setup().get();
    }

    private static List<String> gameMessages() {
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void rewardReachesTheGameAndCloseFinishes() {
        RewardAdActivity activity = start("reward");
        View screen = activity.getWindow().getDecorView();
        idle(LOAD_DELAY_MS);
        assertEquals(1, texts(screen, "Ad reward").size());
        idle(VIDEO_DURATION_MS);
        // The logged form is class.method(params), here Util.GetAndroidMsg(reward_coin) built from
        // the extras.
        assertEquals(List.of("UnitySendMessage Util.GetAndroidMsg(reward_coin)"), gameMessages());

        texts(screen, "Close").get(0).performClick();
        // The close reaches onAdClosed, which finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void earlyCloseOrEmptyUnitSendsNothing() {
        RewardAdActivity early = start("reward");
        idle(LOAD_DELAY_MS);
        // Closing right after the load, before the video completes, finishes the activity without
        // a reward.
        texts(early.getWindow().getDecorView(), "Close").get(0).performClick();
        assertTrue(early.isFinishing());

        RewardAdActivity empty = start("");
        // An empty unit makes the load fail, which finishes the activity; neither activity sent a
        // game message.
        idle(LOAD_DELAY_MS + VIDEO_DURATION_MS);
        assertTrue(empty.isFinishing());
        assertTrue(gameMessages().isEmpty());
    }
}
