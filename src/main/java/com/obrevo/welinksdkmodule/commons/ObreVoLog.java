/*
 * Forwards log messages to UniLogUtils under the fixed tag ObreVo-AuthLog, at info, debug,
 * verbose, warn and error levels, each gated by one static switch.
 */
package com.obrevo.welinksdkmodule.commons;

import io.dcloud.feature.uniapp.utils.UniLogUtils;

public class ObreVoLog {
    public static final String TAG = "ObreVo-AuthLog";
    /**
     * Starts true, so every level is emitted until setLoggerEnable(false) is called; the switch is
     * process-wide because it is static.
     */
    private static boolean isLoggerEnable = true;

    public static void setLoggerEnable(boolean isLoggerEnable) {
        ObreVoLog.isLoggerEnable = isLoggerEnable;
    }

    public static void i(String msg) {
        if (isLoggerEnable) {
            UniLogUtils.i(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (isLoggerEnable) {
            UniLogUtils.d(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (isLoggerEnable) {
            UniLogUtils.v(TAG, msg);
        }
    }


    public static void w(String msg) {
        if (isLoggerEnable) {
            UniLogUtils.w(TAG, msg);
        }
    }


    public static void e(String msg) {
        if (isLoggerEnable) {
            UniLogUtils.e(TAG, msg);
        }
    }
}
