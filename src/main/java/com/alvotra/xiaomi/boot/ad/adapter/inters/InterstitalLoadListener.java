/*
 * Receives the outcome of InterstitalAdapter.load: failure, or an ad ready to show.
 */
package com.alvotra.xiaomi.boot.ad.adapter.inters;

/**
 * desc 插屏广告加载回调
 */
public interface InterstitalLoadListener {
    void onAdFailed();

    void onAdReady();
}
