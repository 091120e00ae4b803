package com.alvotra.xiaomi.boot.ad.adapter.reward;

/**
 * desc AdCachePool 中缓存的广告
 */
public class RewardAdapter {
}
