/*
 * Process entry point: onCreate hands the Application to AdManager's fakerAppOnCreate, and two
 * static flags control the banner shown on the game event and its timed reload.
 */
package com.alvotra.xiaomi.boot;

import android.app.Application;

import com.alvotra.xiaomi.boot.ad.manager.AdManager;

/**
 * desc 应用入口，启动广告接入流程
 */
public class FakerApp extends Application {
    /**
     * isShowBanner: the game's "Msg进入游戏" event may show the banner; cleared on its impression.
     * isLoadBanner: the 30-second loop may reload the banner.
     */
    public static boolean isShowBanner = true, isLoadBanner = true;

    @Override
    public void onCreate() {
        super.onCreate();
        AdManager.getInstance().fakerAppOnCreate(this);
    }
}
