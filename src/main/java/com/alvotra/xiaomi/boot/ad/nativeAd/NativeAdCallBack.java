/*
 * Tells the caller of NativeAdManager.showCacheAd whether the ad was shown or failed.
 */
package com.alvotra.xiaomi.boot.ad.nativeAd;

/**
 * desc 原生插屏广告展示回调
 */
public interface NativeAdCallBack {
    void onShow();

    void onFailed();
}
