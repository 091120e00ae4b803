/*
 * Stand-in for the Xiaomi mediation ad SDK's load error (an ad service, not rebuilt here).
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int errorCode;
    public final String errorMessage;

    MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
