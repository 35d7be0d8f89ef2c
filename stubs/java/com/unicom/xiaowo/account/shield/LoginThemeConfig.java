/*
 * Stand-in for the China Unicom login SDK: settings of its login page; this project sets none.
 */
package com.unicom.xiaowo.account.shield;

public class LoginThemeConfig {
    public static class Builder {
        public LoginThemeConfig build() {
            return new LoginThemeConfig();
        }
    }
}
