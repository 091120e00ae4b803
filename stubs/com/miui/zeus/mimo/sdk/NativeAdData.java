/*
 * Stand-in for the Xiaomi ad SDK's native ad material (an ad service, not rebuilt here): the
 * title and text come from the unit id.
 */
package com.miui.zeus.mimo.sdk;

public class NativeAdData {
    private final String mUnitId;

    NativeAdData(String unitId) {
        mUnitId = unitId;
    }

    public String getTitle() {
        return "Ad " + mUnitId;
    }

    public String getDesc() {
        return "Native ad for unit " + mUnitId;
    }
}
