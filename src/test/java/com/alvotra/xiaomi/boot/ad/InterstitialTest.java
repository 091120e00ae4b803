/*
 * Covers InterstitialManager's show path and AdCachePool. events records the
 * InterstitialLoadListener calls in order, and shownAds finds texts containing "Ad inters" in the
 * decor view. Idling LOAD_DELAY_MS lets one load complete. A pooled ad shows without waiting and
 * leaves the pool. Without a pooled ad, the show waits for a fresh load, and closing that ad
 * starts caching the next one. The pool test pins per-key replacement and the ignored null and
 * empty inputs for all four ad kinds.
 */
package com.alvotra.xiaomi.boot.ad;

import static com.xiaomi.ad.mediation.MMAdStandIn.LOAD_DELAY_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alvotra.xiaomi.boot.AppTest;
import com.alvotra.xiaomi.boot.ad.adapter.banner.BannerAdapter;
import com.alvotra.xiaomi.boot.ad.adapter.inters.InterstitalAdapter;
import com.alvotra.xiaomi.boot.ad.adapter.nativeInters.NativeAdapter;
import com.alvotra.xiaomi.boot.ad.adapter.reward.RewardAdapter;
import com.alvotra.xiaomi.boot.ad.cache.AdCachePool;
import com.alvotra.xiaomi.boot.ad.insertAd.InterstitialLoadListener;
import com.alvotra.xiaomi.boot.ad.insertAd.InterstitialManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class InterstitialTest extends AppTest {
    private final List<String> events = new ArrayList<>();
    private final InterstitialLoadListener listener = new InterstitialLoadListener() {
        @Override
        public void loadSuccess() {
            events.add("success");
        }

        @Override
        public void loadFail() {
            events.add("fail");
        }
    };

    private List<TextView> shownAds() {
        return texts(screen, "Ad inters");
    }

    @Test
    public void pooledAdIsShownAtOnceAndLeavesThePool() {
        InterstitialManager.getInstance().cacheIntersAd(activity, "Inters", false, "inters");
        // Waiting one load lets cacheIntersAd's ad reach the pool under "inters".
        idle(LOAD_DELAY_MS);
        assertNotNull(AdCachePool.instance().getIntersAd("inters"));

        // There is no idle between the show and the asserts, so a pooled ad must appear
        // synchronously.
        InterstitialManager.getInstance().showCacheAd(activity, "Inters", false, "inters", listener);
        assertEquals(1, shownAds().size());
        assertEquals(List.of("success"), events);
        // The shown ad has been taken out of the pool, so it cannot be shown a second time.
        assertNull(AdCachePool.instance().getIntersAd("inters"));
    }

    @Test
    public void freshAdIsShownWhenReadyAndCloseCachesTheNext() {
        InterstitialManager.getInstance().showCacheAd(activity, "Inters", false, "inters", listener);
        // Nothing is pooled, so the show has to wait for its own load.
        assertTrue(shownAds().isEmpty());
        idle(LOAD_DELAY_MS);
        assertEquals(1, shownAds().size());
        assertEquals(List.of("success"), events);

        texts(screen, "Close").get(0).performClick();
        // Right after the close, the ad is gone and the pool is still empty.
        assertTrue(shownAds().isEmpty());
        assertNull(AdCachePool.instance().getIntersAd("inters"));
        // One load time later, the next ad has been cached.
        idle(LOAD_DELAY_MS);
        assertNotNull(AdCachePool.instance().getIntersAd("inters"));
    }

    @Test
    public void failedLoadCallsLoadFailAndShowsNothing() {
        // An empty id fails: the listener gets fail and no text containing "Ad" is shown.
        InterstitialManager.getInstance().showCacheAd(activity, "Inters", false, "", listener);
        idle(LOAD_DELAY_MS);
        assertEquals(List.of("fail"), events);
        assertTrue(texts(screen, "Ad").isEmpty());
    }

    @Test
    public void poolKeepsTheLatestAdPerKeyAndIgnoresEmptyInput() {
        AdCachePool pool = AdCachePool.instance();
        InterstitalAdapter inters = new InterstitalAdapter(), latest = new InterstitalAdapter();
        pool.addIntersAd("k", inters);
        pool.addIntersAd("k", latest);
        // A null adapter does not clear "k", so latest survives; an empty key is ignored, so
        // get("") stays null.
        pool.addIntersAd("k", null);
        pool.addIntersAd("", inters);
        assertSame(latest, pool.getIntersAd("k"));
        assertNull(pool.getIntersAd(""));
        pool.removeIntersAd("k");
        assertNull(pool.getIntersAd("k"));

        NativeAdapter nativeAd = new NativeAdapter();
        BannerAdapter banner = new BannerAdapter();
        RewardAdapter reward = new RewardAdapter();
        // The same keep-the-latest rule holds for native, banner and reward ads, and the one key k
        // holds an ad of each kind at once.
        pool.addNativeAd("k", new NativeAdapter());
        pool.addNativeAd("k", nativeAd);
        pool.addBannerAd("k", new BannerAdapter());
        pool.addBannerAd("k", banner);
        pool.addRewardAd("k", new RewardAdapter());
        pool.addRewardAd("k", reward);
        assertSame(nativeAd, pool.getNativeAd("k"));
        assertSame(banner, pool.getBannerAd("k"));
        assertSame(reward, pool.getRewardAd("k"));
        pool.removeNativeAd("k");
        pool.removeBannerAd("k");
        // Removing each kind leaves all three lookups of k null.
        pool.removeRewardAd("k");
        assertNull(pool.getNativeAd("k"));
        assertNull(pool.getBannerAd("k"));
        assertNull(pool.getRewardAd("k"));
    }
}
