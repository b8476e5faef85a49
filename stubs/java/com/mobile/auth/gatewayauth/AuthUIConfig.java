// Stand-in for the one-key phone sign-in SDK (com.mobile.auth.gatewayauth), which is not served here: the look of the
// one-key auth page. No page is ever shown here, so the values are only kept.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * Each setter here only records its value under a key, and nothing reads the values back,
     * whereas the real builder has many more options and they shape the sign-in page.
     */
    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("appPrivacyOne", new String[]{name, url});
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("appPrivacyTwo", new String[]{name, url});
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return put("appPrivacyColor", new int[]{baseColor, linkColor});
        }

        public Builder setPrivacyConectTexts(String[] texts) {
            return put("privacyConectTexts", texts);
        }

        public Builder setPrivacyOperatorIndex(int index) {
            return put("privacyOperatorIndex", index);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("privacyState", checked);
        }

        public Builder setNavHidden(boolean hidden) {
            return put("navHidden", hidden);
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return put("switchAccHidden", hidden);
        }

        public Builder setSwitchAccTextSizeDp(int size) {
            return put("switchAccTextSizeDp", size);
        }

        public Builder setNavReturnHidden(boolean hidden) {
            return put("navReturnHidden", hidden);
        }

        public Builder setDialogBottom(boolean bottom) {
            return put("dialogBottom", bottom);
        }

        public Builder setPackageName(String packageName) {
            return put("packageName", packageName);
        }

        public Builder setNavColor(int color) {
            return put("navColor", color);
        }

        public Builder setWebNavColor(int color) {
            return put("webNavColor", color);
        }

        public Builder setWebNavTextColor(int color) {
            return put("webNavTextColor", color);
        }

        public Builder setWebNavReturnImgPath(String path) {
            return put("webNavReturnImgPath", path);
        }

        public Builder setLogoOffsetY(int offset) {
            return put("logoOffsetY", offset);
        }

        public Builder setLogoWidth(int width) {
            return put("logoWidth", width);
        }

        public Builder setLogoHeight(int height) {
            return put("logoHeight", height);
        }

        public Builder setLogoImgPath(String path) {
            return put("logoImgPath", path);
        }

        public Builder setLogBtnBackgroundPath(String path) {
            return put("logBtnBackgroundPath", path);
        }

        public Builder setLogBtnText(String text) {
            return put("logBtnText", text);
        }

        public Builder setNumFieldOffsetY(int offset) {
            return put("numFieldOffsetY", offset);
        }

        public Builder setNumberSizeDp(int size) {
            return put("numberSizeDp", size);
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
