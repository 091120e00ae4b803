/*
 * Thin wrappers over android.util.Log at error and debug level, under the caller's tag.
 */
package com.alvotra.xiaomi.boot.ad.utils;

import android.util.Log;

/**
 * desc 日志工具类
 */
public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
