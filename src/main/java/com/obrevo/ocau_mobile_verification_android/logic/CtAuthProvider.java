/*
 * Wraps the carrier login SDK (CtAuth) in three flows: number prefetch, one-tap login through the
 * SDK's authorization page, and silent local-number verification. The constructor takes the SDK
 * singleton and its version. init must run before any flow, because it stores the app credentials,
 * rebuilds extraParams and initializes the SDK. Each flow gives the SDK a ResultListener and
 * parses the JSON reply by its top-level integer "result". On success the data fields go through
 * AccessCodeBuilder to produce a token for the caller's listener, and any other outcome becomes a
 * ResultCode failure. authLogin keeps its listener in tokenListener so that closeAuthActivity can
 * later report a user cancel to it.
 */
package com.obrevo.ocau_mobile_verification_android.logic;

import android.app.Activity;
import android.content.Context;

import cn.com.chinatelecom.account.api.ClientUtils;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.sdk.AuthPageConfig;
import cn.com.chinatelecom.account.sdk.AuthViewConfig;
import cn.com.chinatelecom.account.sdk.CtAuth;
import cn.com.chinatelecom.account.sdk.ResultListener;

import com.obrevo.ocau_mobile_verification_android.util.AccessCodeBuilder;
import com.obrevo.ocau_mobile_verification_android.util.AuthLog;
import com.obrevo.ocau_mobile_verification_android.util.DeviceUtil;
import com.obrevo.ocau_mobile_verification_android.util.ResultCode;
import com.obrevo.ocau_mobile_verification_android.service.PreMobileResultListener;
import com.obrevo.ocau_mobile_verification_android.service.TokenResultListener;
import com.obrevo.ocau_mobile_verification_android.ui.AuthUiConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *          电信认证类
 * 类说明：电信账号管理类,为该SDK认证登录核心类提供电信认证功能的实现
 */
public class CtAuthProvider {
    /**
     * Used to initialize the SDK and to read the device's operator type with DeviceUtil.
     */
    private Context context;
    private CtAuth ctAuth = null;                   // 电信SDK对象
    private String appId;
    private String appKey;
    private String appSecret;
    private String operatorName;
    /**
     * After init, holds only the ChannelSdkVersion entry and is passed into every
     * AccessCodeBuilder call, so each token carries the SDK version.
     */
    private JSONObject extraParams;
    private String sdkVersion;                      // 认证SDK版本号
    private String clientInfo;
    private String productId;
    /**
     * Null until the first authLogin, so a cancel from closeAuthActivity before that reaches no
     * one.
     */
    private TokenResultListener tokenListener;

    private final int successCode = 0; // 电信请求成功标识
    /**
     * The one-tap page reports this result code when the user declines; authLogin maps it to
     * SDK_CANCEL_LOGIN.
     */
    private final int cancelCode = 80200; // 电信取消授权登录

    private final int changeTypeCode = 80203; // 电信用户切换登录方式

    /**
     * The first successful prefetch stores the whole data object. Later ones overwrite only
     * accessCode and expiredTime, so any other field keeps its value from the first reply.
     */
    private JSONObject preLoginData = null;
    private AuthUiConfig uiConfig;

    private final long timeoutSeconds = 30;

    private int status = 0;



    /**
     * Only fetches the SDK singleton and its version; the SDK is not initialized until init runs.
     */
    public CtAuthProvider(Context context,AuthUiConfig uiConfig) {
        this.context = context;
        this.uiConfig = uiConfig;
        ctAuth = CtAuth.getInstance();
        sdkVersion = ClientUtils.getSdkVersion();
    }

    /**
     * 认证参数的初始化，传入的extraParams不使用，内部只记录渠道SDK版本
     */
    public void init(String appId,String appKey,String appSecret,String operatorName, JSONObject extraParams,String clientInfo,String productId){
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.operatorName = operatorName;
        this.extraParams = new JSONObject();
        this.clientInfo = clientInfo;
        try {
            // The version read in the constructor is written here, so init must follow
            // construction for the value to be present.
            this.extraParams.put("ChannelSdkVersion", sdkVersion);
        } catch (JSONException e) {
            AuthLog.info("获取SDK版本出现异常：" + e.toString());
        }
        this.productId = productId;
        // 初始化电信SDK
        ctAuth.init(context, this.appId, this.appKey, true);
    }

    /**
     * 关闭授权页面
     * @param isQuitAuth 是否主动取消授权
     */
    public void closeAuthActivity(boolean isQuitAuth) {
        // Any exception from the SDK while the page closes is logged and swallowed, so callers
        // never see it.
        try {
            if (ctAuth != null) {
                ctAuth.finishAuthActivity();

                // 主动取消授权时，通知取消登录
                if (isQuitAuth) {
                    if (tokenListener != null) {
                        tokenListener.onFailed(ResultCode.SDK_CANCEL_LOGIN.getCode(), ResultCode.SDK_CANCEL_LOGIN.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            AuthLog.logException(e, getClass().getSimpleName() + ":closeAuthActivity error");
        }
    }

    /**
     *        电信预加载号码
     */
    public void preLogin(int timeout,PreMobileResultListener preMobileResultListener) {
        // The caller's timeout fills the first two settings and the third is fixed at 10000; the
        // SDK defines what each one means.
        CtSetting ctSetting = new CtSetting(timeout,timeout,10000);
        ctAuth.requestPreLogin(ctSetting,new ResultListener() {
            @Override
            public void onResult(String response) {
                // A null reply is reported as SDK_PRELOGIN_NULL and is never parsed.
                if (response != null) {
                    AuthLog.info("电信预取号已返回结果");
                    try {
                        JSONObject result = new JSONObject(response);
                        // getInt throws JSONException when "result" is missing or not a number,
                        // and the catch below turns that into SDK_JSON_ABNORMAL.
                        int resultCode = result.getInt("result"); // result和data在第一层

                        if (resultCode == successCode) {
                            JSONObject data = result.getJSONObject("data");
                            if (preLoginData == null) {
                                preLoginData = data;
                            } else {
                                preLoginData.put("accessCode", data.getString("accessCode"));
                                preLoginData.put("expiredTime", data.getString("expiredTime"));
                            }

                            // 成功返回预加载结果
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("operatorsType", DeviceUtil.getOperatorType(context));
                            jsonObject.put("accessCode",data.getString("accessCode"));
                            jsonObject.put("mobile","");

                            preMobileResultListener.onComplateResult(jsonObject);
                        } else {
                            // Any non-zero result code, cancel codes included, is reported as a
                            // prefetch failure.
                            preMobileResultListener.onFailed(ResultCode.SDK_PRELOGIN_FAILED.getCode(),ResultCode.SDK_PRELOGIN_FAILED.getMessage());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        preMobileResultListener.onFailed(ResultCode.SDK_JSON_ABNORMAL.getCode(), ResultCode.SDK_JSON_ABNORMAL.getMessage());
                    }
                } else {
                    AuthLog.info("电信预取号结果为NULL!");
                    preMobileResultListener.onFailed(ResultCode.SDK_PRELOGIN_NULL.getCode(), ResultCode.SDK_PRELOGIN_NULL.getMessage());
                }
            }
        });
    }

    /**
     * Stores the listener before opening the page so that closeAuthActivity can reach it while the
     * page is up. The callback maps the result: 0 gives a token, 80200 a cancel, 80203 a switch of
     * login type, and any other code SDK_LOGIN_TOKEN_FAILED.
     */
    public void authLogin(TokenResultListener listener, String operatorsType, final Activity activity) {
        try {
            tokenListener = listener;

            // 拉起电信授权页的参数
            AuthPageConfig authPageConfig = uiConfig.getCtcAuthPageConfig();

            // 定制化页面UI的配置
            AuthViewConfig authViewConfig = uiConfig.getCtcAuthThemeConfig();

            ctAuth.openAuthActivity(activity,
                    authPageConfig,
                    authViewConfig,
                    new ResultListener() {
                        @Override
                        public void onResult(String response) {
                            // A null reply is reported with the same SDK_PRELOGIN_NULL code that
                            // the prefetch uses.
                            if (response == null) {
                                AuthLog.info("电信一键登录获取token返回结果NULL！");
                                listener.onFailed(ResultCode.SDK_PRELOGIN_NULL.getCode(), ResultCode.SDK_PRELOGIN_NULL.getMessage());
                                return;
                            }
                            AuthLog.info("电信一键登录获取token已返回结果");
                            try {
                                JSONObject result = new JSONObject(response);
                                int resultCode = result.getInt("result");
                                if (resultCode == successCode) {
                                    // 成功返回token
                                    JSONObject jsonObject = result.getJSONObject("data");
                                    // getString coerces the numeric result to text, so the token's
                                    // "result" field holds "0" on this path. msg comes from the
                                    // top level of the reply and the other three fields from data.
                                    String access_token =
                                            buildAccessToken(jsonObject.getString("accessCode"),
                                                    jsonObject.getString("authCode"),
                                                    jsonObject.getString("expiredTime"),
                                                    result.getString("msg"),
                                                    operatorsType,
                                                    result.getString("result"));

                                    // The provider label is the fixed string "CTC", while
                                    // localAuthToken passes the device operator type instead.
                                    listener.onGetTokenComplete(access_token,"CTC");
                                } else if (resultCode == cancelCode) {
                                    listener.onFailed(ResultCode.SDK_CANCEL_LOGIN.getCode(),ResultCode.SDK_CANCEL_LOGIN.getMessage());
                                } else if (resultCode == changeTypeCode) {
                                    listener.onFailed(ResultCode.SDK_CHANGE_LOGIN_TYPE.getCode(),ResultCode.SDK_CHANGE_LOGIN_TYPE.getMessage());
                                } else {
                                    listener.onFailed(ResultCode.SDK_LOGIN_TOKEN_FAILED.getCode(),ResultCode.SDK_LOGIN_TOKEN_FAILED.getMessage());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFailed(ResultCode.SDK_JSON_ABNORMAL.getCode(), ResultCode.SDK_JSON_ABNORMAL.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            // If opening the page throws, the listener is told that no token came.
            AuthLog.info("Ct open auth exception");
            e.printStackTrace();
            listener.onFailed(ResultCode.SDK_LOGIN_TOKEN_FAILED.getCode(), ResultCode.SDK_LOGIN_TOKEN_FAILED.getMessage());
        }
    }

    /**
     * 本机校验token
     */
    public void localAuthToken(TokenResultListener listener, String operatorsType) {
        // Reuses the SDK's prefetch call with null settings through a fresh getInstance rather
        // than the ctAuth field. It leaves preLoginData and tokenListener untouched.
        CtAuth.getInstance().requestPreLogin(null, new ResultListener() {
            @Override
            public void onResult(String result) {
                if (result != null) {
                    AuthLog.info("电信本机认证获取token已返回结果");
                    try {
                        JSONObject object = new JSONObject(result);
                        int codeResult = object.getInt("result");
                        if(codeResult == successCode) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            // This reply has no authCode, so the type 2 builder is used in place
                            // of buildAccessToken.
                            String token = buildAuthToken(jsonObject.getString("accessCode"),
                                        jsonObject.getString("expiredTime"),
                                        object.getString("msg"),
                                        operatorsType,
                                        object.getString("result")
                                );

                            listener.onGetTokenComplete(token,DeviceUtil.getOperatorType(context));
                        }else {
                            listener.onFailed(ResultCode.SDK_AUTH_TOKEN_FAILED.getCode(),ResultCode.SDK_AUTH_TOKEN_FAILED.getMessage());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailed(ResultCode.SDK_JSON_ABNORMAL.getCode(), ResultCode.SDK_JSON_ABNORMAL.getMessage());
                    }
                }else {
                    AuthLog.info("电信本机校验获取token返回NULL！");
                    listener.onFailed(ResultCode.SDK_AUTH_TOKEN_NULL.getCode(), ResultCode.SDK_AUTH_TOKEN_NULL.getMessage());
                }
            }
        });
    }


    /**
     * Returns the version captured in the constructor, which init also stores in extraParams.
     */
    public String getSdkVersion(){
        return sdkVersion;
    }

    /**
     * Packs the login fields into a data object and asks AccessCodeBuilder for a type 1 code, with
     * operatorsType as the final argument. On JSONException it logs and returns "", and the caller
     * still passes that empty token to onGetTokenComplete.
     */
    private String buildAccessToken(
            String accessCode,
            String authCode,
            String expiredTime,
            String msg,
            String operatorsType,
            String result) {

        String token = "";
        try {
            JSONObject data = new JSONObject();
            data.put("accessCode", accessCode);
            data.put("authCode", authCode);
            data.put("expiredTime", expiredTime);
            data.put("msg", msg);
            data.put("operatorType", operatorsType);
            data.put("result", result);

            token = AccessCodeBuilder.buildAccessCode( appSecret, extraParams, 1, data, clientInfo,productId, operatorsType);
        } catch (JSONException e) {
            e.printStackTrace();
            AuthLog.info("转换accessToken出现异常！"+e.getMessage());
        }
        return token;
    }

    /**
     * Builds the type 2 token for local verification. clientType is sent as an empty string,
     * operatorsType goes into data, and the final argument is the operatorName stored by init. It
     * returns "" if a JSONException occurs.
     */
    private String buildAuthToken(String accessCode,
                                  String expiredTime,
                                  String msg,
                                  String operatorsType,
                                  String result) {
        String token = "";
        try {
            JSONObject data = new JSONObject();
            data.put("accessCode", accessCode);
            data.put("clientType", "");
            data.put("expiredTime", expiredTime);
            data.put("msg", msg);
            data.put("operatorType", operatorsType);
            data.put("result", result);

            token = AccessCodeBuilder.buildAccessCode(appSecret, extraParams, 2, data, clientInfo,productId, operatorName);
        } catch (JSONException e) {
            e.printStackTrace();
            AuthLog.info("转换accessToken出现异常！"+e.getMessage());
        }
        return token;
    }
}
