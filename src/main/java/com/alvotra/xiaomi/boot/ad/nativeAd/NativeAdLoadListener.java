/*
 * Receives the ad data BannerNativeAdManage loaded, or the failure's error message.
 */
package com.alvotra.xiaomi.boot.ad.nativeAd;

import com.miui.zeus.mimo.sdk.NativeAdData;

/**
 * desc 原生 banner 广告加载回调
 */
public interface NativeAdLoadListener {
    void onNativeAdLoadFail(String errorMsg);

    void onNativeAdLoaded(NativeAdData mNativeAd);
}
