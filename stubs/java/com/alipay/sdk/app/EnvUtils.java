/*
 * Stand-in for the Alipay SDK (a billing service, not served here): which Alipay environment
 * PayTask talks to.
 */
package com.alipay.sdk.app;

public class EnvUtils {
    public enum EnvEnum {
        SANDBOX, ONLINE
    }

    static EnvEnum env = EnvEnum.ONLINE;

    public static void setEnv(EnvEnum env) {
        EnvUtils.env = env;
    }
}
