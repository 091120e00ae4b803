package com.alvotra.xiaomi.boot.ad.cache;

/**
 * desc 广告缓存类型
 */
public class CacheType {
    /**
     * 主缓存
     */
    public static final int CACHE_TYPE_MAIN = 1;

    /**
     * 次级缓存
     */
    public static final int CACHE_TYPE_SECOND = 2;

    /**
     * 三级缓存
     */
    public static final int CACHE_TYPE_THIRD = 3;
}
