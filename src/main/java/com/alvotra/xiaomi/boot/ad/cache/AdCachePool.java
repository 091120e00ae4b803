/*
 * Holds one ready ad adapter per key for native, banner, interstitial and reward ads, each kind in
 * its own ConcurrentHashMap behind a lazily created singleton. Adds replace any existing entry for
 * the key, gets return null for an empty key or missing entry, and removes ignore unknown keys;
 * null or empty keys and null adapters are never stored. InterstitialManager fills the
 * interstitial map after background loads, reads it in showCacheAd and removes entries on show or
 * load failure.
 */
package com.alvotra.xiaomi.boot.ad.cache;

import android.text.TextUtils;

import com.alvotra.xiaomi.boot.ad.adapter.banner.BannerAdapter;
import com.alvotra.xiaomi.boot.ad.adapter.inters.InterstitalAdapter;
import com.alvotra.xiaomi.boot.ad.adapter.nativeInters.NativeAdapter;
import com.alvotra.xiaomi.boot.ad.adapter.reward.RewardAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * desc 缓存池 单例管理类
 */
public class AdCachePool {

    /**
     * Volatile so the double-checked locking in instance() never publishes a partly built pool.
     */
    private static volatile AdCachePool adCachePool;

    public static AdCachePool instance() {
        if (adCachePool == null) {
            synchronized (AdCachePool.class) {
                if (adCachePool == null) {
                    adCachePool = new AdCachePool();
                }
            }
        }
        return adCachePool;
    }

    private Map<String, NativeAdapter> nativeAdMap = new ConcurrentHashMap<>();

    private Map<String, BannerAdapter> bannerAdMap = new ConcurrentHashMap<>();

    private Map<String, InterstitalAdapter> intersMap = new ConcurrentHashMap<>();

    private Map<String, RewardAdapter> rewardAdMap = new ConcurrentHashMap<>();

    /**
     * 添加小广告到缓存池
     */
    public void addNativeAd(String key, NativeAdapter ad) {
        // ConcurrentHashMap rejects null keys and values with NullPointerException, so the key and
        // ad checks here skip such input instead of throwing.
        if (!TextUtils.isEmpty(key) && ad != null) {
            // Adding A and then B under the same key leaves only B, and a later get returns B.
            if (nativeAdMap.containsKey(key)) {
                nativeAdMap.remove(key);
            }
            nativeAdMap.put(key, ad);
        }
    }

    /**
     * 获取小广告
     */
    public NativeAdapter getNativeAd(String key) {
        // TextUtils.isEmpty treats both null and "" as empty, so either returns null without
        // touching the map.
        if (!TextUtils.isEmpty(key) && nativeAdMap.containsKey(key)) {
            return nativeAdMap.get(key);
        }
        return null;
    }

    /**
     * 删除小广告
     */
    public void removeNativeAd(String key) {
        // Removing a key that is absent or empty is a no-op.
        if (!TextUtils.isEmpty(key) && nativeAdMap.containsKey(key)) {
            nativeAdMap.remove(key);
        }
    }

    /**
     * 添加banner广告到缓存池
     */
    public void addBannerAd(String key, BannerAdapter ad) {
        if (!TextUtils.isEmpty(key) && ad != null) {
            if (bannerAdMap.containsKey(key)) {
                bannerAdMap.remove(key);
            }
            bannerAdMap.put(key, ad);
        }
    }

    /**
     * 获取banner广告
     */
    public BannerAdapter getBannerAd(String key) {
        if (!TextUtils.isEmpty(key) && bannerAdMap.containsKey(key)) {
            return bannerAdMap.get(key);
        }
        return null;
    }

    /**
     * 删除banner广告
     */
    public void removeBannerAd(String key) {
        if (!TextUtils.isEmpty(key) && bannerAdMap.containsKey(key)) {
            bannerAdMap.remove(key);
        }
    }

    /**
     * 添加插屏广告到缓存池
     */
    public void addIntersAd(String key, InterstitalAdapter ad) {
        if (!TextUtils.isEmpty(key) && ad != null) {
            if (intersMap.containsKey(key)) {
                intersMap.remove(key);
            }
            intersMap.put(key, ad);
        }
    }

    /**
     * 获取插屏广告
     */
    public InterstitalAdapter getIntersAd(String key) {
        if (!TextUtils.isEmpty(key) && intersMap.containsKey(key)) {
            return intersMap.get(key);
        }
        return null;
    }

    /**
     * 删除插屏广告
     */
    public void removeIntersAd(String key) {
        // InterstitialManager removes its entry here when the ad shows or a load fails, so the
        // same adapter is not handed out again after showing.
        if (!TextUtils.isEmpty(key) && intersMap.containsKey(key)) {
            intersMap.remove(key);
        }
    }

    /**
     * 添加激励广告到缓存池
     */
    public void addRewardAd(String key, RewardAdapter ad) {
        if (!TextUtils.isEmpty(key) && ad != null) {
            if (rewardAdMap.containsKey(key)) {
                rewardAdMap.remove(key);
            }
            rewardAdMap.put(key, ad);
        }
    }

    /**
     * 获取激励广告
     */
    public RewardAdapter getRewardAd(String key) {
        // Same lookup rules as the other getters: an empty key or a missing entry yields null.
        if (!TextUtils.isEmpty(key) && rewardAdMap.containsKey(key)) {
            return rewardAdMap.get(key);
        }
        return null;
    }

    /**
     * 删除激励广告
     */
    public void removeRewardAd(String key) {
        if (!TextUtils.isEmpty(key) && rewardAdMap.containsKey(key)) {
            rewardAdMap.remove(key);
        }
    }
}
