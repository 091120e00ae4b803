/*
 * Loads and shows one bottom-aligned banner from the mediation SDK inside the player view returned
 * by MainActivity.getUnityPlayer. loadBanner tears down the previous banner, builds a fresh
 * FrameLayout container, adds it to the player and requests an ad; the first ad returned is kept
 * in mBannerAd and shown at once through showBanner. Click, dismissal and render failure call
 * destroy, which destroys the ad and removes the container on the main thread. The singleton's
 * container and ad fields are shared across these calls, so each load replaces the banner before
 * it.
 */
package com.alvotra.xiaomi.boot.ad.bannerAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.boot.faker.MainActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.alvotra.xiaomi.boot.FakerApp;
import com.alvotra.xiaomi.boot.ad.utils.LogUtils;

import java.util.List;

/**
 * desc banner广告单例管理类
 */
public class BannerManager {
    private static final String TAG = "BannerManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands a partly constructed
     * instance to another thread.
     */
    private static volatile BannerManager instance;
    private FrameLayout mContainer;
    /**
     * Bound to the main looper, so destroy's view removal runs on the UI thread whichever thread
     * calls it, including SDK callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Most recently loaded ad; each successful load overwrites it with the first ad of the
     * returned list.
     */
    private MMBannerAd mBannerAd;

    private BannerManager() {
    }

    public static BannerManager getInstance() {
        if (null == instance) {
            synchronized (BannerManager.class) {
                if (instance == null) {
                    instance = new BannerManager();
                }
            }
        }
        return instance;
    }

    ///// ----------------------------------------------------------显示banner广告------------------------------------------------------
    public void loadBanner(Activity activity, String unitId, String adFrom, boolean isHome) {
        // The previous banner is torn down first, so a repeated call replaces banners instead of
        // stacking them; its view cleanup is only posted and runs after this method returns.
        destroy();
        mContainer = new FrameLayout(activity);
        ((MainActivity) activity).getUnityPlayer()
                .addViewToPlayer(mContainer, false);
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        mContainer.setLayoutParams(layoutParams);

        adConfig.setBannerContainer(mContainer);
        adConfig.setBannerActivity(activity);

        MMAdBanner mmAdBanner = new MMAdBanner(activity, unitId);

        mmAdBanner.onCreate();

        mmAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(final MMAdError error) {

            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // A null or empty list shows nothing; otherwise only element 0 is kept and shown
                // at once.
                if (ads != null && ads.size() > 0) {
                    mBannerAd = ads.get(0);
                    LogUtils.e(TAG, "onBannerLoaded");
                    showBanner();
                }
            }
        });
    }

    /**
     * Shows the banner that onBannerAdLoaded has just kept.
     */
    private void showBanner() {
        if (mBannerAd == null) {
            return;
        }
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            //Banner 广告展示时的回调
            @Override
            public void onAdShow() {
                LogUtils.e(TAG, "onAdShow");
                // Clearing this flag stops AdManager.showAd from loading the game-entry banner
                // again; the 30-second timer checks FakerApp.isLoadBanner instead.
                FakerApp.isShowBanner = false;
            }

            /**
             * Banner 广告点击时的回调
             */
            @Override
            public void onAdClicked() {
                LogUtils.e(TAG, "onAdClicked");
                destroy();

            }

            /**
             * Banner 广告关闭时的回调
             */
            @Override
            public void onAdDismissed() {
                LogUtils.e(TAG, "onAdDismissed");
                destroy();

            }

            /**
             * Banner渲染失败时的回调
             *
             * @param code    错误码
             * @param message 错误描述
             */
            @Override
            public void onAdRenderFail(int code, String message) {
                LogUtils.e(TAG, "onAdRenderFail");
                destroy();

            }
        });
    }

    /**
     * View cleanup is posted to the main thread and runs later, on the container that exists now;
     * the ad itself is destroyed right away on the calling thread.
     */
    public void destroy() {
        FrameLayout container = mContainer;
        mHandler.post(() -> {
            if (container != null) {
                container.removeAllViews();
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                // loadBanner calls destroy and then sets a new mContainer before this posted task
                // runs; the identity check keeps the task from nulling that newer container.
                if (mContainer == container) {
                    mContainer = null;
                }
            }
        });
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    /**
     * No-op while there is no container, that is before the first load or after destroy's posted
     * cleanup has run.
     */
    public synchronized void setVisible(int visible) {
        if (mContainer != null) {
            mContainer.setVisibility(visible);
        }
    }
}
