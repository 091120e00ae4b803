/*
 * Prints a narrated app start. First it prints the log from Robolectric's own start without
 * consent. Then it starts the app again after consent, sends the game event, and lists the
 * activity's views 16 seconds later.
 */
package com.alvotra.xiaomi.boot;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.alvotra.xiaomi.boot.ad.manager.AdManager;
import com.android.boot.faker.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric, doing the host's part: `mvn -q test -Dtest=AppStart`.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        System.out.println("== first start, without privacy consent; Android's log:");
        // Robolectric created FakerApp before the test method ran, so these collected lines show
        // what the start without consent logged.
        ShadowLog.getLogs().forEach(item -> System.out.println(item.tag + ": " + item.msg));
        // From here on, log lines print as they are written instead of only being collected.
        ShadowLog.stream = System.out;

        System.out.println("== consent recorded; the app starts again");
        Application app = RuntimeEnvironment.getApplication();
        AppTest.agree(app);
        // Running onCreate again repeats the app start on the same Application, now with consent
        // stored.
        app.onCreate();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== MainActivity launched; the game sends Msg进入游戏");
        AdManager.getInstance().showAd(activity, "Msg进入游戏");
        // Sixteen seconds covers both the banner and the policy entry, which PolicyTest finds only
        // after 15 seconds.
        AppTest.idle(16000);

        System.out.println("== 16 s later the activity shows:");
        for (View view : AppTest.views(activity.getWindow().getDecorView())) {
            System.out.println(view.getClass().getName()
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        }
    }
}
