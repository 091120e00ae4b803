/*
 * Stand-in for the Xiaomi mediation ad SDK's init settings (an ad service, not rebuilt here).
 * The stand-in has no debug or staging servers: the flags are taken and ignored.
 */
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {
    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setStaging(boolean staging) {
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig();
        }
    }
}
