/*
 * Subclasses inherit activity and screen, the decor view, from the @Before setup. idle, views and
 * texts let them advance the main looper's clock and find views by the text they contain.
 */
package com.alvotra.xiaomi.boot;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotra.xiaomi.boot.ad.manager.AdManager;
import com.android.boot.faker.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ad tests: each starts as a fresh process would after the user agreed to the privacy
 * policy, with a new AdManager, both banner flags set and the ad SDK initialised by the app's start, and
 * MainActivity launched.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity activity;
    protected View screen;

    @Before
    public void startWithConsent() throws Exception {
        // The reset happens before onCreate runs, so the app start in this test works on a new
        // AdManager rather than one left by an earlier test.
        Field adManager = AdManager.class.getDeclaredField("mInstance");
        adManager.setAccessible(true);
        adManager.set(null, null);
        // The flags are static and a banner impression clears isShowBanner, so both are restored
        // for every test.
        FakerApp.isShowBanner = true;
        FakerApp.isLoadBanner = true;
        agree(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().onCreate();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = activity.getWindow().getDecorView();
    }

    /** Records consent as the consent SDK's own dialog does. */
    public static void agree(Context context) {
        // commit writes synchronously, so consent is stored before the onCreate that follows.
        context.getSharedPreferences("stark_privacy", Context.MODE_PRIVATE).edit()
                .putBoolean("privacy_agreed", true).commit();
    }

    public static void idle(long millis) {
        // Runs every main-looper task due within millis of simulated time; idle(0) runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** root and every view under it, parents first. */
    public static List<View> views(View root) {
        // Depth-first recursion: a root with children A, which has child A1, and B yields root, A,
        // A1, B.
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    /** The text views under root whose text contains text. */
    public static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        for (View view : views(root)) {
            // Substring match, so "Ad" finds every ad text, for example "Ad inters" or "Ad
            // 1042082".
            if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
                found.add((TextView) view);
            }
        }
        return found;
    }
}
