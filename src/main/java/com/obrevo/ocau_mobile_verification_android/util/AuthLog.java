/*
 * Routes SDK messages to Logcat under one tag, AuthSDKLog, but only while a process-wide static
 * flag, off by default, has been turned on through setEnabled(true).
 */
package com.obrevo.ocau_mobile_verification_android.util;

import android.util.Log;

/**
 * 专用于管理日志类
 */

public class AuthLog {

    private static boolean isShow = false;

    public static void setEnabled(boolean isShow) {
        AuthLog.isShow = isShow;
    }

    /**
     * 打印普通日志
     */
    public static void info(String msg) {
        if (isShow) {
            Log.i("AuthSDKLog", msg);
        }
    }

    /**
     * 打印错误日志
     */
    public static void error(String msg) {
        if (isShow) {
            Log.e("AuthSDKLog", msg);
        }
    }

    /**
     * 打印异常日志
     */
    public static void logException(Exception e, String msg) {
        error(msg);
        // Unlike the message, the stack trace is printed even while logging is disabled.
        e.printStackTrace();
    }
}
