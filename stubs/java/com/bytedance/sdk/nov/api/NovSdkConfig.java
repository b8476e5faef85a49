// Stand-in for the novel SDK (com.bytedance.sdk.nov), which is not served here.
package com.bytedance.sdk.nov.api;

public class NovSdkConfig {
    private final boolean debug;

    private NovSdkConfig(Builder builder) {
        debug = builder.debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public NovSdkConfig build() {
            return new NovSdkConfig(this);
        }
    }
}
