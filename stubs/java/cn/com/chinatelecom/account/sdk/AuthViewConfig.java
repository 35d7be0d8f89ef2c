/*
 * Stand-in for the China Telecom login SDK: extra view settings of its login page; this project
 * sets none.
 */
package cn.com.chinatelecom.account.sdk;

public class AuthViewConfig {
    public static class Builder {
        public AuthViewConfig build() {
            return new AuthViewConfig();
        }
    }
}
