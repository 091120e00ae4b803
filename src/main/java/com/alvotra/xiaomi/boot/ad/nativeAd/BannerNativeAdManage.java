/*
 * Lazily created singleton with its own NativeAdManager placed at bottom centre, separate from the
 * centred shared instance used for native interstitials. showCacheAd passes the loaded data or the
 * error message to the listener, and destroy removes the current banner.
 */
package com.alvotra.xiaomi.boot.ad.nativeAd;

import android.app.Activity;
import android.view.Gravity;

/**
 * desc 原生 banner 广告管理类：与原生插屏同一布局，显示在 Activity 底部
 */
public class BannerNativeAdManage {
    private static volatile BannerNativeAdManage mInstance;

    private final NativeAdManager mAd = new NativeAdManager(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    /**
     * Double-checked locking on the volatile field creates at most one instance.
     */
    public static BannerNativeAdManage getInstance() {
        if (mInstance == null) {
            synchronized (BannerNativeAdManage.class) {
                if (mInstance == null) {
                    mInstance = new BannerNativeAdManage();
                }
            }
        }
        return mInstance;
    }

    public void showCacheAd(Activity activity, String id, String from, int bannerNumber, NativeAdLoadListener listener) {
        mAd.show(activity, id, listener::onNativeAdLoaded, listener::onNativeAdLoadFail);
    }

    public void destroy() {
        mAd.destroy();
    }
}
