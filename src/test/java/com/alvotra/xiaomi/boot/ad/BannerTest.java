/*
 * Exercises the banner flow through AdManager and BannerManager on the launched MainActivity.
 * banners finds texts containing "Ad 1042082" inside the UnityPlayer, so a count of one means
 * exactly one banner is in the game view. The tests cover which event shows the banner, its bottom
 * placement and single show, the activity it targets, visibility changes, removal on tap, and the
 * reload loop that sendHandleTask starts.
 */
package com.alvotra.xiaomi.boot.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvotra.xiaomi.boot.AppTest;
import com.alvotra.xiaomi.boot.FakerApp;
import com.alvotra.xiaomi.boot.ad.bannerAd.BannerManager;
import com.alvotra.xiaomi.boot.ad.manager.AdManager;
import com.android.boot.faker.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class BannerTest extends AppTest {

    private List<TextView> banners() {
        return texts(activity.getUnityPlayer(), "Ad 1042082");
    }

    @Test
    public void gameEventShowsOneBannerAtTheBottomOnce() {
        // Any event other than "Msg进入游戏" shows nothing.
        AdManager.getInstance().showAd(activity, "unknown event");
        idle(1000);
        assertTrue(banners().isEmpty());

        AdManager.getInstance().showAd(activity, "Msg进入游戏");
        idle(1000);
        assertEquals(1, banners().size());
        // The text's grandparent is the container whose FrameLayout params carry the gravity.
        View container = (View) banners().get(0).getParent().getParent();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        // The flag is cleared on impression, which is why the repeated event below still leaves a
        // single banner.
        assertFalse(FakerApp.isShowBanner);

        AdManager.getInstance().showAd(activity, "Msg进入游戏");
        idle(1000);
        assertEquals(1, banners().size());
    }

    @Test
    public void bannerGoesToTheCurrentActivity() {
        // With the first activity finished, the banner must land in the activity passed with the
        // event.
        activity.finish();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdManager.getInstance().showAd(next, "Msg进入游戏");
        idle(1000);
        assertEquals(1, texts(next.getUnityPlayer(), "Ad 1042082").size());
    }

    @Test
    public void bannerHidesShowsAndGoesOnTap() {
        AdManager.getInstance().showAd(activity, "Msg进入游戏");
        idle(1000);
        BannerManager.getInstance().setVisible(View.GONE);
        assertFalse(banners().get(0).isShown());
        BannerManager.getInstance().setVisible(View.VISIBLE);
        assertTrue(banners().get(0).isShown());

        ((View) banners().get(0).getParent()).performClick();
        idle(0);
        assertTrue(banners().isEmpty());

        // An empty id loads nothing, so no text containing "Ad" appears.
        BannerManager.getInstance().loadBanner(activity, "", "Banner", false);
        idle(1000);
        assertTrue(texts(activity.getUnityPlayer(), "Ad").isEmpty());
    }

    @Test
    public void refreshLoopReloadsTheBannerUntilStopped() {
        AdManager.getInstance().showAd(activity, "Msg进入游戏");
        // Starts the reload loop; the banner is up within 2 seconds.
        AdManager.getInstance().sendHandleTask();
        idle(2000);
        assertEquals(1, banners().size());
        // After destroy, the loop's next run within 30 seconds brings a banner back, because
        // isLoadBanner is still set.
        BannerManager.getInstance().destroy();
        idle(30000);
        assertEquals(1, banners().size());

        // With the loop stopped first, the destroy holds through a full 60 seconds.
        AdManager.getInstance().destroyHandlerTask();
        BannerManager.getInstance().destroy();
        idle(60000);
        assertTrue(banners().isEmpty());
    }
}
