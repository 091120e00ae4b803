package com.alvotra.xiaomi.boot.ad.adapter.nativeInters;

/**
 * desc AdCachePool 中缓存的广告
 */
public class NativeAdapter {
}
