/*
 * Stand-in for the China Mobile one-click login SDK (a sign-in service, not served here). It asks
 * no server: the line number comes from the device's SIM, and each token is made from the app ids,
 * that number and the time, so it proves nothing to a real server. resultCode 103000 is success,
 * 200020 a login page left without logging in, 200005 a device without a line number or empty app
 * ids.
 */
package com.cmic.sso.sdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.activity.LoginAuthActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class AuthnHelper {
    public static final int SUCCESS = 103000;
    public static final int CANCEL = 200020;
    public static final int FAILED = 200005;

    private static AuthnHelper instance;

    private Context context;
    private AuthThemeConfig themeConfig;
    private TokenListener loginListener;
    private String loginAppId;
    private String loginAppKey;
    private Activity page;

    /**
     * One SDK a process; it keeps the newest application context it is given.
     */
    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        if (context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void setAuthThemeConfig(AuthThemeConfig themeConfig) {
        this.themeConfig = themeConfig;
    }

    /**
     * Pre-fetch: the masked line number.
     */
    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        JSONObject result = failure(appId, appKey);
        if (result == null) {
            result = answer(SUCCESS, "预取号成功", "securityphone", maskedNumber());
        }
        listener.onGetTokenComplete(result.optInt("resultCode"), result);
    }

    /**
     * Opens the login page; its result reaches the listener when the page's button is tapped or
     * the page is left.
     */
    public void loginAuth(String appId, String appKey, TokenListener listener) {
        JSONObject failure = failure(appId, appKey);
        if (failure != null) {
            listener.onGetTokenComplete(FAILED, failure);
            return;
        }
        loginListener = listener;
        loginAppId = appId;
        loginAppKey = appKey;
        context.startActivity(new Intent(context, LoginAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Verifies the device's own number without a page.
     */
    public void mobileAuth(String appId, String appKey, TokenListener listener) {
        JSONObject result = failure(appId, appKey);
        if (result == null) {
            result = answer(SUCCESS, "本机号码校验成功", "token", token(appId, appKey), "authType", "1", "authTypeDes", "网关鉴权");
        }
        listener.onGetTokenComplete(result.optInt("resultCode"), result);
    }

    /**
     * Closes the login page; a pending login hears 200020.
     */
    public void quitAuthActivity() {
        TokenListener listener = loginListener;
        closePage();
        if (listener != null) {
            listener.onGetTokenComplete(CANCEL, answer(CANCEL, "用户取消登录"));
        }
    }

    /**
     * networkType of the active network: 1 mobile data, 2 Wi-Fi, 0 none.
     */
    public JSONObject getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        int type = 0;
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            type = 1;
        } else if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            type = 2;
        }
        return answer(SUCCESS, "", "networkType", String.valueOf(type));
    }

    /**
     * Called by the login page when it is built.
     */
    public void attachPage(Activity page) {
        this.page = page;
    }

    public boolean privacyState() {
        return themeConfig != null && themeConfig.isPrivacyState();
    }

    /**
     * Called by the login page's button: the pending login gets its token.
     */
    public void login() {
        TokenListener listener = loginListener;
        if (listener == null) {
            return;
        }
        LoginClickListener clickListener = themeConfig == null ? null : themeConfig.getLogBtnClickListener();
        Activity shown = page;
        if (clickListener != null) {
            clickListener.onLoginClickStart(shown, new JSONObject());
        }
        JSONObject result = answer(SUCCESS, "登录成功", "token", token(loginAppId, loginAppKey),
                "openId", UUID.nameUUIDFromBytes((loginAppId + lineNumber()).getBytes()).toString());
        closePage();
        listener.onGetTokenComplete(SUCCESS, result);
        if (clickListener != null) {
            clickListener.onLoginClickComplete(shown, result);
        }
    }

    public String maskedNumber() {
        String number = lineNumber();
        return number.length() < 7 ? number : number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    private void closePage() {
        loginListener = null;
        if (page != null) {
            page.finish();
            page = null;
        }
    }

    private JSONObject failure(String appId, String appKey) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            return answer(FAILED, "appId或appKey为空");
        }
        if (lineNumber().isEmpty()) {
            return answer(FAILED, "未获取到本机号码");
        }
        return null;
    }

    private String token(String appId, String appKey) {
        return UUID.nameUUIDFromBytes((appId + appKey + lineNumber() + System.nanoTime()).getBytes()).toString().replace("-", "");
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

    private static JSONObject answer(int code, String desc, String... keysAndValues) {
        try {
            JSONObject result = new JSONObject().put("resultCode", code).put("desc", desc);
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                result.put(keysAndValues[i], keysAndValues[i + 1]);
            }
            return result;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
