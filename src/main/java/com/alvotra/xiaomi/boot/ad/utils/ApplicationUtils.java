/*
 * Holds the process's Application in a static field; each onCreate call replaces the held value.
 */
package com.alvotra.xiaomi.boot.ad.utils;

import android.app.Application;

/**
 * desc 保存进程的 Application
 */
public class ApplicationUtils {
    private static Application sApplication;

    public static void onCreate(Application application) {
        sApplication = application;
    }
}
