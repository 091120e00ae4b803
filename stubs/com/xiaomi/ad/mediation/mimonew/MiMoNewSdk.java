/*
 * Stand-in for the Xiaomi mediation ad SDK's entry point (an ad service, not rebuilt here).
 * init succeeds for a non-empty app id; until then every ad load fails.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdStandIn;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        MMAdStandIn.sdkReady = !TextUtils.isEmpty(appId);
        if (MMAdStandIn.sdkReady) {
            listener.onSuccess();
        } else {
            listener.onFailed(-1);
        }
    }
}
