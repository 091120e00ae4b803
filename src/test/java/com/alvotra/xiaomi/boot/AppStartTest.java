/*
 * Checks that the app start initialises the ad SDK only once consent is stored. Robolectric's
 * start of FakerApp leaves no AdManager log, and a second onCreate after agree logs exactly the
 * init line.
 */
package com.alvotra.xiaomi.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void sdkIsInitialisedOnlyWithConsent() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FakerApp);
        assertTrue(adManagerLog().isEmpty());

        AppTest.agree(app);
        app.onCreate();
        assertEquals(List.of("mimo ad config init success"), adManagerLog());
    }

    /**
     * Messages logged under the AdManager tag, in the order they were written.
     */
    private static List<String> adManagerLog() {
        return ShadowLog.getLogsForTag("AdManager").stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
