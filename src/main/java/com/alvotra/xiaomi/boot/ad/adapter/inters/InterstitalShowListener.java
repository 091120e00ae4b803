/*
 * Gets the shown, clicked and closed events that InterstitalAdapter.showAd forwards.
 */
package com.alvotra.xiaomi.boot.ad.adapter.inters;

/**
 * desc 插屏广告展示回调
 */
public interface InterstitalShowListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();
}
