package com.alvotra.xiaomi.boot.ad.adapter.banner;

/**
 * desc AdCachePool 中缓存的广告
 */
public class BannerAdapter {
}
