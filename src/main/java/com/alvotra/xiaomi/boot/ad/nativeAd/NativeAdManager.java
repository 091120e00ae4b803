/*
 * Shows one self-rendered native ad at a time over an activity. show first destroys the previous
 * ad and then loads a new NativeAd. On success it inflates native_ad, fills in the title and
 * description, registers the view for clicks and adds it to the activity's content with mGravity.
 * destroy removes that view and releases the ad. mNativeAd marks the current load, so a success
 * that arrives after destroy or after a newer show is dropped. The getInstance instance centres
 * the ad, while BannerNativeAdManage builds its own bottom one.
 */
package com.alvotra.xiaomi.boot.ad.nativeAd;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvotra.xiaomi.boot.R;
import com.alvotra.xiaomi.boot.ad.utils.LogUtils;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;

import java.util.function.Consumer;

/**
 * desc 原生插屏广告管理类：自渲染原生广告，居中显示在 Activity 上
 */
public class NativeAdManager {
    private static final String TAG = "NativeAdManager";
    private static volatile NativeAdManager mInstance;

    /**
     * Where the ad view sits on the activity; BannerNativeAdManage keeps one at the bottom.
     */
    private final int mGravity;
    /**
     * The ad whose load is current; null after destroy.
     */
    private NativeAd mNativeAd;
    /**
     * The view added for mNativeAd, kept so destroy can remove it; null until a load succeeds.
     */
    private View mAdView;

    NativeAdManager(int gravity) {
        mGravity = gravity;
    }

    public static NativeAdManager getInstance() {
        if (mInstance == null) {
            synchronized (NativeAdManager.class) {
                if (mInstance == null) {
                    mInstance = new NativeAdManager(Gravity.CENTER);
                }
            }
        }
        return mInstance;
    }

    /**
     * Adapts show's two consumers to the callback, dropping the data and the error message.
     */
    public void showCacheAd(Activity activity, String nativeId, String from, int count, NativeAdCallBack callBack) {
        show(activity, nativeId, data -> callBack.onShow(), errorMsg -> callBack.onFailed());
    }

    /**
     * Loads a native ad for adId and shows its title and text over the activity, replacing the
     * one shown before.
     */
    synchronized void show(Activity activity, String adId, Consumer<NativeAdData> onShown, Consumer<String> onFailed) {
        // Clears any earlier ad before starting, so each manager has at most one view on screen;
        // this also runs when activity is null.
        destroy();
        if (activity == null) {
            onFailed.accept("no activity");
            return;
        }
        // The local reference is captured so the success callback can compare it with mNativeAd
        // later.
        NativeAd nativeAd = new NativeAd();
        mNativeAd = nativeAd;
        nativeAd.load(adId, new NativeAd.NativeAdLoadListener() {
            @Override
            public void onAdLoadSuccess(NativeAdData data) {
                // A newer show or a destroy has replaced or cleared mNativeAd since this load
                // began; adding the view now would leave one that destroy can no longer reach.
                if (mNativeAd != nativeAd) {
                    return;
                }
                // Inflated with no parent, so its layout params come from addContentView below.
                View view = LayoutInflater.from(activity).inflate(R.layout.native_ad, null);
                ((TextView) view.findViewById(R.id.native_title)).setText(data.getTitle());
                ((TextView) view.findViewById(R.id.native_desc)).setText(data.getDesc());
                // The close button runs destroy, which removes this view and releases the ad.
                view.findViewById(R.id.native_close).setOnClickListener(v -> destroy());
                nativeAd.registerAdView(view, () -> LogUtils.e(TAG, "onAdClick " + adId));
                // WRAP_CONTENT sizing with mGravity places the ad in the content frame, centred or
                // at the bottom.
                activity.addContentView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mGravity));
                mAdView = view;
                onShown.accept(data);
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                // The SDK's message is logged and passed on unchanged; for example, NativeAdTest
                // sees "empty unit id" for an empty adId.
                LogUtils.e(TAG, "load " + adId + " failed: " + errorMsg);
                onFailed.accept(errorMsg);
            }
        });
    }

    /**
     * Removes the shown view and destroys the ad.
     */
    public synchronized void destroy() {
        // The view is removed only while it is still attached to a ViewGroup.
        if (mAdView != null && mAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
        mAdView = null;
        // The null checks let destroy run repeatedly, for example from show and again from the
        // close button.
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }
}
