/*
 * Stand-in for the China Mobile one-click login SDK: how its login page starts (privacy box ticked
 * or not) and who hears of a login tap.
 */
package com.cmic.sso.sdk;

import com.cmic.sso.sdk.auth.LoginClickListener;

public class AuthThemeConfig {
    private final boolean privacyState;
    private final LoginClickListener logBtnClickListener;

    private AuthThemeConfig(Builder builder) {
        privacyState = builder.privacyState;
        logBtnClickListener = builder.logBtnClickListener;
    }

    public boolean isPrivacyState() {
        return privacyState;
    }

    public LoginClickListener getLogBtnClickListener() {
        return logBtnClickListener;
    }

    public static class Builder {
        private boolean privacyState;
        private LoginClickListener logBtnClickListener;

        public Builder setPrivacyState(boolean privacyState) {
            this.privacyState = privacyState;
            return this;
        }

        public Builder setLogBtnClickListener(LoginClickListener logBtnClickListener) {
            this.logBtnClickListener = logBtnClickListener;
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
