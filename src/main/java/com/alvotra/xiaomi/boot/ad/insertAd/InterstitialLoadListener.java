/*
 * Reports to InterstitialManager callers whether an interstitial loaded or failed.
 */
package com.alvotra.xiaomi.boot.ad.insertAd;

public interface InterstitialLoadListener {

    /**
     * 广告加载成功
     */
    void loadSuccess();

    /**
     * 广告加载失败
     */
    void loadFail();
}
