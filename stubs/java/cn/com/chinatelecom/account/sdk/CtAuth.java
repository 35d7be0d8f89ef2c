/*
 * Stand-in for the China Telecom login SDK (a sign-in service, not served here). It asks no
 * server: the line number comes from the device's SIM, and each access code is made from the app
 * id, that number and the time, so it proves nothing to a real server. result 0 is success, 80200
 * a login page left by the user, 80203 the "other login way" tap, 80001 no init or no line number.
 */
package cn.com.chinatelecom.account.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.sdk.ui.AuthActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class CtAuth {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 80200;
    public static final int OTHER_LOGIN_WAY = 80203;
    public static final int FAILED = 80001;

    private static final CtAuth instance = new CtAuth();

    private Context context;
    private String appId;
    private AuthPageConfig pageConfig;
    private ResultListener loginListener;
    private Activity page;

    public static CtAuth getInstance() {
        return instance;
    }

    public void init(Context context, String appId, String appSecret, boolean isDebug) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    /**
     * Pre-login: an access code for the device's number.
     */
    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        String failure = failure();
        listener.onResult(failure != null ? failure : answer(SUCCESS, "success", false));
    }

    /**
     * Opens the login page with the given layout; its result reaches the listener when one of the
     * bound views is tapped or the page is left by back.
     */
    public void openAuthActivity(Activity activity, AuthPageConfig pageConfig, AuthViewConfig viewConfig, ResultListener listener) {
        String failure = failure();
        if (failure != null) {
            listener.onResult(failure);
            return;
        }
        this.pageConfig = pageConfig;
        loginListener = listener;
        activity.startActivity(new Intent(activity, AuthActivity.class));
    }

    /**
     * Closes the login page without a result.
     */
    public void finishAuthActivity() {
        loginListener = null;
        if (page != null) {
            page.finish();
            page = null;
        }
    }

    /**
     * Called by the login page when it is built; gives it the layout to show.
     */
    public AuthPageConfig attachPage(Activity page) {
        this.page = page;
        return pageConfig;
    }

    /**
     * Called by the login page: ends the pending login with this result code and closes the page.
     */
    public void finishWith(int code) {
        ResultListener listener = loginListener;
        finishAuthActivity();
        if (listener != null) {
            if (code == SUCCESS) {
                listener.onResult(answer(SUCCESS, "success", true));
            } else {
                listener.onResult(answer(code, code == CANCEL ? "用户取消登录" : "用户切换其他登录方式"));
            }
        }
    }

    public String maskedNumber() {
        String number = lineNumber();
        return number.length() < 7 ? number : number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    private String failure() {
        if (context == null || TextUtils.isEmpty(appId)) {
            return answer(FAILED, "未初始化");
        }
        if (lineNumber().isEmpty()) {
            return answer(FAILED, "未获取到本机号码");
        }
        return null;
    }

    private String answer(int code, String msg, boolean withAuthCode) {
        try {
            String seed = appId + lineNumber() + System.nanoTime();
            JSONObject data = new JSONObject()
                    .put("accessCode", UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", ""))
                    .put("expiredTime", 3600)
                    .put("number", maskedNumber());
            if (withAuthCode) {
                data.put("authCode", UUID.nameUUIDFromBytes(("auth" + seed).getBytes()).toString().replace("-", ""));
            }
            return new JSONObject().put("result", code).put("msg", msg).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String answer(int code, String msg) {
        try {
            return new JSONObject().put("result", code).put("msg", msg).toString();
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
