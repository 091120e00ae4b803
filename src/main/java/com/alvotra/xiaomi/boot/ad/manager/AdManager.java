/*
 * Routes game events to ad displays and starts the MiMo ad SDK. fakerAppOnCreate initializes the
 * SDK only once privacy is agreed, and showAd and onPostCreate record the current activity in a
 * weak reference that delayed ad tasks read when they run. The banner, native and interstitial
 * helpers each post their request to a main-looper handler after a delay, and the same handler
 * runs a 30-second repeating message that reloads the banner while FakerApp.isLoadBanner is true
 * and bannerClose is false. The helpers chain the banner, native and interstitial managers so a
 * failed load of one kind tries another, and onPostCreate shows the policy widget after 15
 * seconds.
 */
package com.alvotra.xiaomi.boot.ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.miui.zeus.mimo.sdk.NativeAdData;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.alvotra.xiaomi.boot.FakerApp;
import com.alvotra.xiaomi.boot.R;
import com.alvotra.xiaomi.boot.ad.bannerAd.BannerManager;
import com.alvotra.xiaomi.boot.ad.insertAd.InterstitialLoadListener;
import com.alvotra.xiaomi.boot.ad.insertAd.InterstitialManager;
import com.alvotra.xiaomi.boot.ad.nativeAd.BannerNativeAdManage;
import com.alvotra.xiaomi.boot.ad.nativeAd.NativeAdCallBack;
import com.alvotra.xiaomi.boot.ad.nativeAd.NativeAdLoadListener;
import com.alvotra.xiaomi.boot.ad.nativeAd.NativeAdManager;
import com.alvotra.xiaomi.boot.ad.rewardAd.RewardAdActivity;
import com.alvotra.xiaomi.boot.ad.utils.ApplicationUtils;
import com.alvotra.xiaomi.boot.ad.utils.LogUtils;
import com.alvotra.xiaomi.boot.ad.utils.PrivacyUtils;

import java.lang.ref.WeakReference;

import org.trade.saturn.stark.privacy.PolicyManager;
import org.trade.saturn.stark.privacy.PrivacyClient;

/**
 * desc 广告管理总类
 */
public class AdManager {
    private static final String TAG = "AdManager";
    /**
     * Delays in milliseconds: 500 before a banner load and 1000 before the first timer tick.
     */
    private final static int DELAY_TIME_0 = 500;
    private final static int DELAY_TIME_1 = 1000;
    private final static int DELAY_TIME_2 = 2000;

    private boolean bannerTop = true;
    private boolean bannerclone = true;
    private boolean isFirstLoad = true;

    private static volatile AdManager mInstance;

    public static boolean nativeInsertLoading = false;

    private View mLoading;

    /**
     * Starts false, so the timer may reload the banner before any showAd call sets it.
     */
    private boolean bannerClose = false;

    private long loadTime = 0L;

    private static final float ALPHA = 0.02f;
    private static final float ALPHA1 = 1.0f;
    private static final float ALPHA2 = 0.2f;

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (mInstance == null) {
            synchronized (AdManager.class) {
                if (mInstance == null) {
                    mInstance = new AdManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化小米广告 SDK 接入流程
     * @param application
     */
    public void fakerAppOnCreate(Application application) {
        ApplicationUtils.onCreate(application);
        // Without agreement only ApplicationUtils is set up; the SDK stays uninitialized until
        // initMiMoSdk, which is public, is called.
        if (PrivacyClient.isPrivacyAgreed(application)) {
            initMiMoSdk(application);
        }
    }

    public void initMiMoSdk(Application application) {
        // 根据实际情况替换 appId，appName
        String appId = "YOUR_MIMO_APP_ID";
        String appName = application.getString(R.string.app_name);
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder()
                .setDebug(false)
                .setStaging(false)
                .build();
        // The result is only logged; a failure code is appended with no separator, e.g. code 3
        // logs "mimo ad config init failed3".
        MiMoNewSdk.init(application, appId, appName, config, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "mimo ad config init success");
            }

            @Override
            public void onFailed(int i) {
                LogUtils.e(TAG, "mimo ad config init failed" + i);
            }
        });

    }

    /**
     * 根据游戏事件展示对应的广告
     */
    public void showAd(Activity activity, String showAct) {
        // The activity is stored before any task is posted, because every delayed ad task reads
        // mRef when it runs.
        initWeakRef(activity);
        destroyAllAd();
        // bannerClose stops the 30-second timer from reloading the banner; the banner event clears
        // it.
        bannerClose = true;
        // Only the game-entry event is handled; any other string leaves bannerClose true, which
        // keeps the timer from reloading the banner.
        switch (showAct) {
            case "Msg进入游戏":
                bannerClose = false;
                // BannerManager clears isShowBanner when a banner first shows, so this path loads
                // a banner only until one has been displayed.
                if (FakerApp.isShowBanner) {
                    showBannerAd("unit_home_main_banner_menu_open", "Banner", false, "1042082", DELAY_TIME_0);
                }
                break;
        }
    }

    /**
     * Keeps the latest activity.
     */
    private void initWeakRef(Activity activity) {
        // 保存当前 Activity 的弱引用
        if (mRef == null || mRef.get() != activity) {
            // Also replaces a reference whose activity was garbage collected, since get() then
            // returns null and differs from the argument.
            mRef = new WeakReference<>(activity);
        }
    }

    public void onPostCreate(Activity activity) {
        initWeakRef(activity);

        //更多广告
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs 15000 ms after post-create and uses the activity captured here, not mRef.
                showMore(activity);
            }
        }, 15000);

    }

    /**
     * 显示激励视频
     *
     * @param activity 当前Activity
     */
    private void showRewardVideoAd(Activity activity, String method, String policyId, String unitId) {
        // RewardAdActivity reads the invocation target and its arguments from these extras; method
        // travels as key_invoke_params.
        Intent intent = new Intent(activity, RewardAdActivity.class);
        intent.putExtra("key_invoke_type", "key_invoke_type_send");
        intent.putExtra("key_invoke_class", "Util");
        intent.putExtra("key_invoke_method", "GetAndroidMsg");
        intent.putExtra("key_invoke_params", method);
        intent.putExtra("key_unit", policyId);
        intent.putExtra("key_amount", unitId);
        activity.startActivity(intent);
    }

    /**
     * Reacts only to THIRTY_TIMING_TASK; each tick schedules the next one 30 seconds later, so
     * once started the loop continues until destroyHandlerTask removes the pending message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == THIRTY_TIMING_TASK) {//定时的
                if (FakerApp.isLoadBanner && !bannerClose) {
                    showBannerAd("unit_home_main_banner_menu_open", "Banner", false, "1042082", DELAY_TIME_0);
                }

                // Rescheduled whatever the flags say, so banner reloads resume once isLoadBanner
                // is set or bannerClose is cleared.
                mHandler.sendEmptyMessageDelayed(THIRTY_TIMING_TASK, 1000 * 30);
            }
        }
    };
    /**
     * Must be set through initWeakRef before a posted ad task runs, because the tasks call
     * mRef.get() at run time.
     */
    WeakReference<Activity> mRef;

    /**
     * banner广告
     *
     * @param from         广告来源
     * @param isHomeBanner 是否有首页
     * @param bannerId     banner广告位Id
     * @param delayTime    延迟拉取时间
     */
    final void showBannerAd(String billingId, String from, boolean isHomeBanner, String bannerId, long delayTime) {
        // The activity is read when the task runs, e.g. 500 ms later for DELAY_TIME_0, and
        // bannerId becomes the ad unit id.
        mHandler.postDelayed(() ->
                //delay时间后拉取
                BannerManager.getInstance().loadBanner(mRef.get(), bannerId, from, isHomeBanner), delayTime);
    }

    /**
     * 穿插小banner广告
     * 有新广告时，先关闭所有上一次广告
     * 原生广告加载失败时，改为显示banner广告
     *
     * @param billingId    计费ID
     * @param unitId       banner广告单元Id
     * @param from         来源
     * @param needClose    是否需要重新加载广告
     * @param bannerNumber 穿插次数
     * @param bannerId     banner广告位Id
     * @param delayTime    延迟拉取时间
     */
    private synchronized void showNativeBannerAd(
            String billingId, String unitId, String from, boolean needClose, int bannerNumber, String bannerId, long delayTime) {

        // Both banner kinds are destroyed right away, before the delayed native banner request is
        // posted.
        BannerNativeAdManage.getInstance().destroy();
        BannerManager.getInstance().destroy();

        mHandler.postDelayed(() -> {
            BannerNativeAdManage.getInstance()
                    .showCacheAd(mRef.get(), billingId, from, bannerNumber, new NativeAdLoadListener() {
                        // On native failure the plain banner is loaded with no delay, and
                        // needClose is passed on as isHomeBanner.
                        @Override
                        public void onNativeAdLoadFail(String errorMsg) {
                            //加载失败 改为显示banner广告
                            showBannerAd(unitId, from, needClose, bannerId, 0);
                        }

                        @Override
                        public void onNativeAdLoaded(NativeAdData mNativeAd) {
                        }
                    });
        }, delayTime);
    }

    /**
     * 显示插屏广告，加载失败时改为显示原生插屏广告
     *
     * @param from      来源
     * @param needClose 是否需要重新加载广告
     * @param intersId  插屏广告ID
     * @param delayTime 延迟拉取时间
     */
    private void showInsetNativeAd(String unitId, String from, boolean needClose, String intersId,
                                   String nativeId, int nativeNumber, long delayTime) {

        // The native ad is destroyed now and the interstitial is tried after delayTime. On load
        // failure it falls back to a native ad for nativeId with count nativeNumber.
        NativeAdManager.getInstance().destroy();
        //加载失败 再请求原生广告
        mHandler.postDelayed(() ->
                InterstitialManager.getInstance().showCacheAd(mRef.get(), from, needClose, intersId, new InterstitialLoadListener() {
                    @Override
                    public void loadSuccess() {
                    }

                    // The native fallback's callbacks do nothing, so if it fails too, no further
                    // ad is tried.
                    @Override
                    public void loadFail() {
                        NativeAdManager.getInstance()
                                .showCacheAd(mRef.get(), nativeId, from, nativeNumber,
                                        new NativeAdCallBack() {
                                            @Override
                                            public void onShow() {

                                            }

                                            @Override
                                            public void onFailed() {

                                            }
                                        });
                    }
                }), delayTime);
    }

    /**
     * 显示插屏广告
     *
     * @param from      来源
     * @param needClose 是否需要重新加载广告
     * @param intersId  广告ID
     * @param delayTime 延迟拉取时间
     */
    final void showInsetAd(String unitId, String from, boolean needClose, String intersId, long delayTime) {
        NativeAdManager.getInstance().destroy();

        // needClose is passed as InterstitialManager's isVideo; with a null listener a failed load
        // has no fallback.
        mHandler.postDelayed(
                () ->
                        InterstitialManager.getInstance().showCacheAd(mRef.get(), from, needClose, intersId, null)
                , delayTime
        );
    }

    /**
     * 显示原生插屏广告
     * 有新广告时，先关闭所有上一次广告
     * 加载失败时，改为显示插屏广告
     *
     * @param nativeId    原生广告ID
     * @param from        来源
     * @param count       穿插次数
     * @param unitInsetId 插屏广告单元ID
     * @param insetAdId   插屏广告ID
     * @param delayTime   延迟拉取时间
     */
    private synchronized void showNativeInsetIdAd(String nativeId, String from,
                                                 int count, String unitInsetId,
                                                 String insetAdId,
                                                 long delayTime) {
        NativeAdManager.getInstance().destroy();


        mHandler.postDelayed(() -> {
            NativeAdManager.getInstance().showCacheAd(mRef.get(), nativeId, from, count, new NativeAdCallBack() {
                @Override
                public void onShow() {
                }

                // Native failure falls back to showInsetAd with zero delay, which destroys the
                // native ad again and posts the interstitial request to a later handler pass.
                @Override
                public void onFailed() {
                    showInsetAd(unitInsetId, from, false, insetAdId, 0);
                }
            });
        }, delayTime);
    }

    private void destroyAllAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void sendHandleTask() {
        // Removing first keeps at most one pending tick, so calling this twice does not double the
        // rate; the first tick comes 1000 ms later.
        mHandler.removeMessages(THIRTY_TIMING_TASK);
        mHandler.sendEmptyMessageDelayed(THIRTY_TIMING_TASK, DELAY_TIME_1);
    }

    /**
     * Removing the pending tick ends the loop, because each tick is what schedules the next one.
     */
    public void destroyHandlerTask() {
        if (mHandler != null) {
            mHandler.removeMessages(THIRTY_TIMING_TASK);
        }
    }

    public static final int TIMING_TASK = 256;
    /**
     * The only message code the handler reacts to.
     */
    public static final int THIRTY_TIMING_TASK = 768;

    /**
     * @desc 更多广告的拉取与显示
     */
    private void showMore(Activity activity) {
        // Contact, terms and privacy clicks open the matching PrivacyUtils pages; open, close and
        // more events are ignored.
        PolicyManager.getInstance(activity).setPolicyListener(new PolicyManager.PolicyListener() {
            @Override
            public void onPolicyOpen() {
            }

            @Override
            public void onPolicyClose() {
            }

            @Override
            public void onContactClick() {
                PrivacyUtils.showContactUs(activity);
            }

            @Override
            public void onTermsClick() {
                PrivacyUtils.showUserTerms(activity);
            }

            @Override
            public void onMoreClick() {
            }

            @Override
            public void onPrivacyClick() {
                PrivacyUtils.showPrivacy(activity);
            }
        });

        // The listener is set before the policy view is shown, so clicks on it are already routed.
        PolicyManager.getInstance(activity).showPolicy(Gravity.BOTTOM | Gravity.LEFT, 160, 0, 0, 0);

    }


    public void showUpgrade(String versionCode) {
    }


}
