/*
 * Stand-in plumbing for the Xiaomi mediation ad SDK stand-ins in stubs/ (the SDK is an ad service
 * and is not rebuilt here). Not part of the SDK: it only holds what the stand-ins share.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public final class MMAdStandIn {
    /** How long a load takes to answer, as a network would. */
    public static final long LOAD_DELAY_MS = 300;
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Set by MiMoNewSdk.init; loads before it fail. */
    public static boolean sdkReady;

    /**
     * Answers a load later on the main looper: onError for a load before init or for an empty unit
     * id, else onLoaded.
     */
    public static void load(String unitId, Consumer<MMAdError> onError, Runnable onLoaded) {
        MMAdError error = !sdkReady ? new MMAdError(-100, "sdk not initialised")
                : TextUtils.isEmpty(unitId) ? new MMAdError(-200, "empty unit id") : null;
        MAIN.postDelayed(() -> {
            if (error != null) {
                onError.accept(error);
            } else {
                onLoaded.run();
            }
        }, LOAD_DELAY_MS);
    }

    /**
     * A plain solid ad view with the word "Ad" and the unit id; a tap on it runs onClick, and its
     * "Close" button, when onClose is given, runs onClose.
     */
    public static View adView(Context context, String unitId, int color, Runnable onClick, Runnable onClose) {
        LinearLayout view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        TextView text = new TextView(context);
        text.setText("Ad " + unitId);
        text.setTextColor(Color.WHITE);
        view.addView(text);
        view.setOnClickListener(v -> onClick.run());
        if (onClose != null) {
            Button close = new Button(context);
            close.setText("Close");
            close.setOnClickListener(v -> onClose.run());
            view.addView(close);
        }
        return view;
    }

    /** Shows a full-screen ad view over the activity. */
    public static void showOver(Activity activity, View view) {
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes a shown view out of its parent. */
    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
