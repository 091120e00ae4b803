/*
 * Checks both uses of NativeAdManager on the launched activity: the shared instance, centred with
 * Gravity.CENTER, and the BannerNativeAdManage instance at bottom centre. events collects callback
 * outcomes in order. gravityOf reads the gravity from the layout params of the title's parent,
 * taken as the view show added to the activity.
 */
package com.alvotra.xiaomi.boot.ad;

import static com.xiaomi.ad.mediation.MMAdStandIn.LOAD_DELAY_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.alvotra.xiaomi.boot.AppTest;
import com.alvotra.xiaomi.boot.ad.nativeAd.BannerNativeAdManage;
import com.alvotra.xiaomi.boot.ad.nativeAd.NativeAdCallBack;
import com.alvotra.xiaomi.boot.ad.nativeAd.NativeAdLoadListener;
import com.alvotra.xiaomi.boot.ad.nativeAd.NativeAdManager;
import com.miui.zeus.mimo.sdk.NativeAdData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class NativeAdTest extends AppTest {
    private final List<String> events = new ArrayList<>();

    private int gravityOf(String title) {
        View adView = (View) texts(screen, title).get(0).getParent();
        return ((FrameLayout.LayoutParams) adView.getLayoutParams()).gravity;
    }

    @Test
    public void nativeInterstitialShowsCentredAndGoesOnClose() {
        NativeAdCallBack callBack = new NativeAdCallBack() {
            @Override
            public void onShow() {
                events.add("show");
            }

            @Override
            public void onFailed() {
                events.add("failed");
            }
        };
        NativeAdManager.getInstance().showCacheAd(activity, "native", "Native", 2, callBack);
        idle(LOAD_DELAY_MS);
        assertEquals(Gravity.CENTER, gravityOf("Ad native"));
        // The description text set from getDesc appears alongside the title.
        assertEquals(1, texts(screen, "Native ad for unit native").size());
        // The close button calls destroy, which removes the view at once.
        texts(screen, "Close").get(0).performClick();
        assertTrue(texts(screen, "Ad native").isEmpty());

        // The null activity fails at once inside show, before any load, while the empty id fails
        // when its load returns; both add "failed", giving show, failed, failed.
        NativeAdManager.getInstance().showCacheAd(activity, "", "Native", 2, callBack);
        NativeAdManager.getInstance().showCacheAd(null, "native", "Native", 2, callBack);
        idle(LOAD_DELAY_MS);
        assertEquals(List.of("show", "failed", "failed"), events);
        assertTrue(texts(screen, "Ad").isEmpty());
    }

    @Test
    public void nativeBannerShowsAtTheBottomAndGoesOnDestroy() {
        NativeAdLoadListener listener = new NativeAdLoadListener() {
            @Override
            public void onNativeAdLoadFail(String errorMsg) {
                events.add("fail: " + errorMsg);
            }

            @Override
            public void onNativeAdLoaded(NativeAdData mNativeAd) {
                events.add("loaded: " + mNativeAd.getTitle());
            }
        };
        BannerNativeAdManage.getInstance().showCacheAd(activity, "nbanner", "Banner", 1, listener);
        idle(LOAD_DELAY_MS);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravityOf("Ad nbanner"));
        // destroy removes the banner synchronously, so the check needs no idle.
        BannerNativeAdManage.getInstance().destroy();
        assertTrue(texts(screen, "Ad nbanner").isEmpty());

        BannerNativeAdManage.getInstance().showCacheAd(activity, "", "Banner", 1, listener);
        idle(LOAD_DELAY_MS);
        // The loaded event carries the ad's title, and the failure passes the load's error message
        // through unchanged.
        assertEquals(List.of("loaded: Ad nbanner", "fail: empty unit id"), events);
        assertTrue(texts(screen, "Ad").isEmpty());
    }
}
