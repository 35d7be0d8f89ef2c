/*
 * Stand-in for the China Telecom login SDK: a request's time limits in milliseconds. The
 * stand-in answers at once, so it never runs into them.
 */
package cn.com.chinatelecom.account.api;

public class CtSetting {
    public CtSetting(int connTimeout, int readTimeout, int totalTimeout) {
    }
}
