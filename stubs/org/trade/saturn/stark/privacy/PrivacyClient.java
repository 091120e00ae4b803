/*
 * Stand-in for the privacy-consent SDK's client (a consent service, not rebuilt here). It reads
 * the agreement that the SDK's own consent dialog stores: SharedPreferences "stark_privacy",
 * boolean "privacy_agreed". That dialog is not rebuilt; a try or a test writes the same preference.
 */
package org.trade.saturn.stark.privacy;

import android.content.Context;

public class PrivacyClient {
    public static boolean isPrivacyAgreed(Context context) {
        return context.getSharedPreferences("stark_privacy", Context.MODE_PRIVATE)
                .getBoolean("privacy_agreed", false);
    }
}
