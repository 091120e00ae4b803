/*
 * Checks the policy entry. A "Policy" text appears between 14 and 15 seconds after launch, at
 * bottom left. Each of its three list items opens a dialog with the same title and text resources
 * that PrivacyUtils uses.
 */
package com.alvotra.xiaomi.boot.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvotra.xiaomi.boot.AppTest;
import com.alvotra.xiaomi.boot.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PolicyTest extends AppTest {
    @Test
    public void policyEntryOpensPrivacyTermsAndContact() {
        idle(14000);
        assertTrue(texts(screen, "Policy").isEmpty());
        idle(1000);
        TextView entry = texts(screen, "Policy").get(0);
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, ((FrameLayout.LayoutParams) entry.getLayoutParams()).gravity);

        // Rows follow the item order: privacy, terms, contact.
        int[][] shown = {{R.string.privacy_title, R.string.privacy_text}, {R.string.terms_title, R.string.terms_text},
                {R.string.contact_title, R.string.contact_text}};
        for (int item = 0; item < shown.length; item++) {
            entry.performClick();
            // Tapping the entry opens a list dialog; clickOnItem picks a row by index, and the
            // dialog it opens becomes the latest one.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(shown[item][0]), shadowOf(dialog).getTitle().toString());
            assertEquals(activity.getString(shown[item][1]), shadowOf(dialog).getMessage().toString());
            dialog.dismiss();
        }
    }
}
