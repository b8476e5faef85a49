// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served here: the settings
// given to TTAdSdk.init.
package com.bytedance.sdk.openadsdk;

/**
 * Only appId is read back in this stub, by TTAdSdk.start. appName, useMediation, titleBarTheme,
 * allowShowNotify and supportMultiProcess are kept but have no effect, whereas the SDK applies
 * them to its own pages, notifications and processes.
 */
public class TTAdConfig {
    private final String appId;
    private final String appName;
    private final boolean useMediation;
    private final int titleBarTheme;
    private final boolean allowShowNotify;
    private final boolean supportMultiProcess;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        useMediation = builder.useMediation;
        titleBarTheme = builder.titleBarTheme;
        allowShowNotify = builder.allowShowNotify;
        supportMultiProcess = builder.supportMultiProcess;
    }

    String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean useMediation;
        private int titleBarTheme;
        private boolean allowShowNotify;
        private boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder titleBarTheme(int titleBarTheme) {
            this.titleBarTheme = titleBarTheme;
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            this.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
