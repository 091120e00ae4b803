/*
 * Shows interstitials cache-first: showCacheAd uses a ready adapter from AdCachePool when one
 * exists and otherwise loads a new one and shows it as soon as it is ready. Before showing, any
 * native ad is destroyed, and the shown adapter is dropped from the pool when it appears. When the
 * user clicks or closes it, cacheIntersAd loads another interstitial for the same id in the
 * background and puts it in the pool, so a later call can show without waiting. Every instance
 * method is synchronized on the singleton.
 */
package com.alvotra.xiaomi.boot.ad.insertAd;

import android.app.Activity;
import android.text.TextUtils;

import com.alvotra.xiaomi.boot.ad.adapter.inters.InterstitalAdapter;
import com.alvotra.xiaomi.boot.ad.adapter.inters.InterstitalLoadListener;
import com.alvotra.xiaomi.boot.ad.adapter.inters.InterstitalShowListener;
import com.alvotra.xiaomi.boot.ad.cache.AdCachePool;
import com.alvotra.xiaomi.boot.ad.nativeAd.NativeAdManager;

/**
 * desc 插屏广告管理类
 */
public class InterstitialManager {

    private static volatile InterstitialManager mInstance;

    public static InterstitialManager getInstance() {
        if (mInstance == null) {
            synchronized (InterstitialManager.class) {
                if (mInstance == null) {
                    mInstance = new InterstitialManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * The listener may be null; on a cache hit loadSuccess is reported before the show starts, on
     * a miss it comes from load's callbacks.
     */
    public synchronized void showCacheAd(Activity activity, String from, boolean isVideo, String intersId, InterstitialLoadListener listener) {
        InterstitalAdapter adAdapter = AdCachePool.instance().getIntersAd(intersId);
        if (adAdapter == null) {
            load(activity, from, isVideo, intersId, listener);
            return;
        }

        // A pool entry whose adapter holds no interstitial is treated like a miss, and a fresh
        // load is started.
        if (adAdapter.getInterstitial() == null){
            load(activity, from, isVideo, intersId, listener);
            return;
        }

        if (listener != null){
            listener.loadSuccess();
        }

        showAd(adAdapter, activity, from, isVideo, intersId, "");
    }


    private synchronized void load(Activity activity, String from, boolean isVideo, String intersId, InterstitialLoadListener loadListener) {

        // This freshly loaded adapter is shown directly once ready and is not put into the pool.
        InterstitalAdapter ad = new InterstitalAdapter();
        ad.load(activity, from, isVideo, intersId, "", new InterstitalLoadListener() {

            @Override
            public void onAdFailed() {
                // Dropping the pool entry on failure makes the next showCacheAd for this id load
                // again.
                AdCachePool.instance().removeIntersAd(intersId);
                if (loadListener != null) {
                    loadListener.loadFail();
                }
            }

            @Override
            public void onAdReady() {
                if (loadListener != null) {
                    loadListener.loadSuccess();
                }

                showAd(ad, activity, from, isVideo, intersId, "");
            }
        });
    }

    /**
     * 显示插屏广告，点击或关闭后重新缓存
     */
    private synchronized void showAd(InterstitalAdapter ad, Activity activity, String from, boolean isVideo, String intersId, String triggerAdId) {
        if (ad == null || activity == null || TextUtils.isEmpty(intersId)) {
            return;
        }

        // Any native ad held by NativeAdManager is destroyed before the interstitial is shown.
        NativeAdManager.getInstance().destroy();
        ad.showAd(activity, from, intersId, triggerAdId, new InterstitalShowListener() {
            @Override
            public void onAdShow() {
                //从缓池删除插屏广告
                AdCachePool.instance().removeIntersAd(intersId);

            }

            // Click and close both start a background reload; if both fire, two loads run and
            // addIntersAd keeps whichever becomes ready last.
            @Override
            public void onAdClick() {
                cacheIntersAd(activity, from, isVideo, intersId);

            }

            @Override
            public void onAdClose() {
                cacheIntersAd(activity, from, isVideo, intersId);

            }
        });
    }

    /**
     * 加载并缓存插屏广告
     *
     * @param activity
     * @param from
     * @param isVideo
     * @param intersId
     */
    public synchronized void cacheIntersAd(Activity activity, String from, boolean isVideo, String intersId) {
        // A failed background load adds nothing, so the next showCacheAd for this id falls back to
        // load.
        InterstitalAdapter ad = new InterstitalAdapter();
        ad.load(activity, from, isVideo, intersId, "", new InterstitalLoadListener() {
            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdReady() {
                //缓存插屏广告
                AdCachePool.instance().addIntersAd(intersId, ad);
            }
        });
    }

}
