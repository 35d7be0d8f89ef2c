/*
 * Stand-in for the China Unicom login SDK (a sign-in service, not served here). It asks no server:
 * the line number comes from the device's SIM, and each token is made from the app id, that number
 * and the time, so it proves nothing to a real server. resultCode "0" is success, "1" a failure
 * (no init, no line number, a time limit of 0 ms), "2" a login page left by the user.
 */
package com.unicom.xiaowo.account.shield;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.unicom.xiaowo.account.shield.ui.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class UniAccountHelper {
    public static final String SUCCESS = "0";
    public static final String FAILED = "1";
    public static final String CANCEL = "2";

    private static final UniAccountHelper instance = new UniAccountHelper();

    private Context context;
    private String appId;
    private String appSecret;
    private ResultListener loginListener;
    private Activity page;

    public static UniAccountHelper getInstance() {
        return instance;
    }

    public String getSdkVersion() {
        return "cu-stand-in-1.0";
    }

    /**
     * False when either id is empty; the calls after it then fail.
     */
    public boolean init(Context context, String appId, String appSecret) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.appSecret = appSecret;
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret);
    }

    /**
     * Pre-fetch: the masked line number.
     */
    public void preGetToken(int timeout, ResultListener listener) {
        String failure = failure(timeout);
        listener.onResult(failure != null ? failure : answer(SUCCESS, "预取号成功", data("mobile", maskedNumber())));
    }

    /**
     * Opens the login page; its result reaches the listener when the page's login button is
     * tapped with its box ticked, or the page is left by back.
     */
    public void requestToken(LoginThemeConfig themeConfig, ResultListener listener) {
        String failure = failure();
        if (failure != null) {
            listener.onResult(failure);
            return;
        }
        loginListener = listener;
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Verifies the device's own number without a page.
     */
    public void mobileAuth(int timeout, ResultListener listener) {
        String failure = failure(timeout);
        listener.onResult(failure != null ? failure : answer(SUCCESS, "本机号码校验成功", data("accessCode", token())));
    }

    /**
     * Closes the login page without a result.
     */
    public void quitAuthActivity() {
        loginListener = null;
        if (page != null) {
            page.finish();
            page = null;
        }
    }

    /**
     * Called by the login page when it is built.
     */
    public void attachPage(Activity page) {
        this.page = page;
    }

    /**
     * Called by the login page: ends the pending login with this result code and closes the page.
     */
    public void finishWith(String code) {
        ResultListener listener = loginListener;
        quitAuthActivity();
        if (listener != null) {
            listener.onResult(SUCCESS.equals(code)
                    ? answer(SUCCESS, "登录成功", data("access_token", token()).toString())
                    : answer(code, "用户取消登录", null));
        }
    }

    public String maskedNumber() {
        String number = lineNumber();
        return number.length() < 7 ? number : number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    private String failure() {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            return answer(FAILED, "未初始化", null);
        }
        if (lineNumber().isEmpty()) {
            return answer(FAILED, "未获取到本机号码", null);
        }
        return null;
    }

    /**
     * The stand-in answers at once; only a time limit of 0 ms or less has run out by then.
     */
    private String failure(int timeout) {
        return timeout <= 0 ? answer(FAILED, "请求超时", null) : failure();
    }

    private String token() {
        return UUID.nameUUIDFromBytes((appId + lineNumber() + System.nanoTime()).getBytes()).toString().replace("-", "");
    }

    private static JSONObject data(String key, String value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String answer(String code, String msg, Object resultData) {
        try {
            return new JSONObject().put("resultCode", code).put("resultMsg", msg).put("operatorType", "CU")
                    .putOpt("resultData", resultData).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private String lineNumber() {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = manager == null ? null : manager.getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }
}
