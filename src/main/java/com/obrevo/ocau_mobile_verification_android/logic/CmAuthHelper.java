/*
 * Wraps the cmic SSO SDK's AuthnHelper to prefetch the phone number, run one-tap login and run
 * local-number verification. Each SDK callback becomes either a success or a coded failure on the
 * caller's listener. init must run before any of these calls: it supplies the appId and appSecret
 * sent with every SDK request, plus the channel data that buildLoginResult and buildAuthResult
 * pass to AccessCodeBuilder. The quitFlag field links closeAuthActivity to the login callback, so
 * a close requested by code can silence one cancel report.
 */
package com.obrevo.ocau_mobile_verification_android.logic;

import android.content.Context;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.obrevo.ocau_mobile_verification_android.util.AccessCodeBuilder;
import com.obrevo.ocau_mobile_verification_android.util.AuthLog;
import com.obrevo.ocau_mobile_verification_android.util.DeviceUtil;
import com.obrevo.ocau_mobile_verification_android.util.ResultCode;
import com.obrevo.ocau_mobile_verification_android.service.PreMobileResultListener;
import com.obrevo.ocau_mobile_verification_android.service.TokenResultListener;
import com.obrevo.ocau_mobile_verification_android.ui.AuthUiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CmAuthHelper {
    /**
     * Taken from AuthnHelper.getInstance in the constructor and reused by every instance method;
     * the static hasGprs fetches its own instance instead.
     */
    private AuthnHelper authnHelper = null;
    /**
     * Only this resultCode counts as success in all three flows; the login flow also treats two
     * other codes specially, and any other code becomes a failure.
     */
    private final int successCode = 103000;   //成功码
    private final int cancelCode = 200020;//点击登录页返回（物理返回键或者标题栏返回按钮）
    /**
     * The login flow reports this code as SDK_CHANGE_LOGIN_TYPE instead of the generic failure
     * code.
     */
    private final int changeLoginTypeCode = 200060;
    private String appId;
    private String appSecret;
    private String channelId;
    private String telecomId;
    /**
     * Extra data given to AccessCodeBuilder for both result types; init rebuilds it holding only
     * the ChannelSdkVersion entry.
     */
    private JSONObject datObject;
    private String sdkVersion;
    /**
     * Reset to true after each cancel callback, so setting it to false suppresses exactly one
     * cancel report.
     */
    private boolean quitFlag = true;//为false时，返回不回调取消登录
    private Context context;
    private String appKey;
    private String channelSdkVersion;
    private AuthUiConfig authUiConfig;

    public CmAuthHelper(Context context, AuthUiConfig authUiConfig) {
        this.authUiConfig = authUiConfig;
        this.context = context;
        authnHelper = AuthnHelper.getInstance(context);
        // Set here rather than in init because init writes this value into datObject, and the
        // constructor always runs first.
        channelSdkVersion = "quick_login_android_5.7.4";
    }

    public void init(String appId, String appSecret, String channelId, String telecomId, JSONObject datObj, String sdkversion, String appKey) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.channelId = channelId;
        this.telecomId = telecomId;
        // A new object is built on each init call, so calling init again replaces the earlier data
        // instead of adding to it.
        this.datObject = new JSONObject();
        this.sdkVersion = sdkversion;
        try {
            this.datObject.put("ChannelSdkVersion", channelSdkVersion);
        } catch (JSONException e) {
            // A failed put is only logged; init still stores appKey and finishes, leaving
            // datObject without the version key.
            AuthLog.info("获取SDK版本出现异常：" + e.toString());
        }
        this.appKey = appKey;
    }

    /**
     * 关闭授权页面
     */
    public void closeAuthActivity(boolean quitFlag) {
        try {
            if (authnHelper != null) {
                // Stored before quitting so that the cancel callback which may follow sees it;
                // with false, getLoginToken drops that SDK_CANCEL_LOGIN report. Nothing is stored
                // when authnHelper is null.
                this.quitFlag = quitFlag;
                authnHelper.quitAuthActivity();
            }
        } catch (Exception e) {
            AuthLog.logException(e, this.getClass().getSimpleName() + ":closeAuthActivity");
        }
    }

    /**
     * 移动免密
     *
     * @param reqCode
     * @param resultListener
     */
    public void preMobile(final int reqCode, final PreMobileResultListener resultListener) {
        // On code 103000 the listener gets a JSON with the device operator type and empty
        // accessCode and mobile. Any other code fails with SDK_PRELOGIN_FAILED, with the raw SDK
        // JSON appended in brackets. A missing resultCode or a parse error gives
        // SDK_JSON_ABNORMAL, and a null result gives SDK_PRELOGIN_NULL.
        authnHelper.getPhoneInfo(appId, appSecret, new TokenListener() {
            @Override
            public void onGetTokenComplete(int code, JSONObject jsonObject) {
                if (jsonObject != null) {
                    AuthLog.info("移动预取号结果：" + jsonObject.toString());
                    if (jsonObject.has("resultCode")) {
                        try {
                            if (jsonObject.getInt("resultCode") == successCode) {
                                JSONObject resultJson = new JSONObject();
                                resultJson.put("operatorsType", DeviceUtil.getOperatorType(context));
                                resultJson.put("accessCode", "");
                                resultJson.put("mobile", "");
                                resultListener.onComplateResult(resultJson);
                            } else {
                                resultListener.onFailed(ResultCode.SDK_PRELOGIN_FAILED.getCode(),
                                        ResultCode.SDK_PRELOGIN_FAILED.getMessage() + "[" + jsonObject.toString() + "]");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            resultListener.onFailed(ResultCode.SDK_JSON_ABNORMAL.getCode(), ResultCode.SDK_JSON_ABNORMAL.getMessage());
                        }
                    } else {
                        resultListener.onFailed(ResultCode.SDK_JSON_ABNORMAL.getCode(), ResultCode.SDK_JSON_ABNORMAL.getMessage());
                    }
                } else {
                    AuthLog.info("移动预取号结果回调json对象为NULL！");
                    resultListener.onFailed(ResultCode.SDK_PRELOGIN_NULL.getCode(), ResultCode.SDK_PRELOGIN_NULL.getMessage());
                }
            }
        });
    }

    /**
     * 移动一键登录获取token
     *
     * @param tokenResultListener
     */
    public void getLoginToken(final TokenResultListener tokenResultListener, final String operatorType) {
        // The theme is applied right before loginAuth, so the auth page shows the shared
        // AuthUiConfig as it is at call time, including changes made after construction.
        authnHelper.setAuthThemeConfig(authUiConfig.getCmcAuthThemeConfig());
        authnHelper.loginAuth(appId, appSecret, new TokenListener() {

            @Override
            public void onGetTokenComplete(int code, JSONObject jsonObject) {
                if (jsonObject != null) {
                    AuthLog.info("移动获取一键认证获取token结果：" + jsonObject.toString());
                    if (jsonObject.has("resultCode")) {
                        try {
                            int resultCode = jsonObject.getInt("resultCode");
                            if (resultCode == successCode) {
                                // The code is passed as text, so a success gives the resultCode
                                // field the value "103000". The operator label sent with the token
                                // is the fixed string CMCC, unlike getAuthToken, which asks
                                // DeviceUtil.
                                String accessToken = buildLoginResult(jsonObject.getString("openId"), resultCode + "",
                                        jsonObject.getString("token"), operatorType);
                                tokenResultListener.onGetTokenComplete(accessToken, "CMCC");
                            } else if (resultCode == cancelCode) {
                                if (quitFlag) {
                                    tokenResultListener.onFailed(ResultCode.SDK_CANCEL_LOGIN.getCode(),
                                            ResultCode.SDK_CANCEL_LOGIN.getMessage());
                                }
                                quitFlag = true;
                            } else if (resultCode == changeLoginTypeCode) {
                                tokenResultListener.onFailed(ResultCode.SDK_CHANGE_LOGIN_TYPE.getCode(),
                                        ResultCode.SDK_CHANGE_LOGIN_TYPE.getMessage());
                            } else {
                                tokenResultListener.onFailed(ResultCode.SDK_PRELOGIN_FAILED.getCode(),
                                        ResultCode.SDK_PRELOGIN_FAILED.getMessage());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tokenResultListener.onFailed(ResultCode.SDK_JSON_ABNORMAL.getCode(),
                                    ResultCode.SDK_JSON_ABNORMAL.getMessage());
                        }
                    } else {
                        // In this flow a missing resultCode is reported as SDK_LOGIN_TOKEN_FAILED,
                        // not as SDK_JSON_ABNORMAL as in preMobile.
                        tokenResultListener.onFailed(ResultCode.SDK_LOGIN_TOKEN_FAILED.getCode(),
                                ResultCode.SDK_LOGIN_TOKEN_FAILED.getMessage());
                    }
                } else {
                    AuthLog.info("移动一键认证获取token回调结果json对象是NULL！");
                    tokenResultListener.onFailed(ResultCode.SDK_PRELOGIN_NULL.getCode(),
                            ResultCode.SDK_PRELOGIN_NULL.getMessage());
                }
            }
        });
    }

    /**
     * 本机号码认证获取认证token
     *
     * @param tokenResultListener
     */
    public void getAuthToken(final TokenResultListener tokenResultListener, final String operatorType) {
        authnHelper.mobileAuth(appId, appSecret, new TokenListener() {
            @Override
            public void onGetTokenComplete(int code, JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        AuthLog.info("移动本机认证获取token结果：" + jsonObject.toString());
                        if (jsonObject.has("resultCode")) {
                            int resultCode = jsonObject.getInt("resultCode");
                            // Success needs both code 103000 and a token key. authType and
                            // authTypeDes must also be present, or getString throws and the catch
                            // reports SDK_JSON_ABNORMAL with the raw JSON appended.
                            if (resultCode == successCode && jsonObject.has("token")) {
                                // openId is sent as an empty string in this flow.
                                String accessToken = buildAuthResult(resultCode + "", jsonObject.getString("authType"),
                                        jsonObject.getString("authTypeDes"), "",
                                        jsonObject.getString("token"), operatorType);
                                tokenResultListener.onGetTokenComplete(accessToken, DeviceUtil.getOperatorType(context));
                            } else {
                                tokenResultListener.onFailed(ResultCode.SDK_AUTH_TOKEN_FAILED.getCode(),
                                        ResultCode.SDK_AUTH_TOKEN_FAILED.getMessage());
                            }
                        } else {
                            tokenResultListener.onFailed(ResultCode.SDK_AUTH_TOKEN_ABNORMAL.getCode(),
                                    ResultCode.SDK_AUTH_TOKEN_ABNORMAL.getMessage());
                        }
                    } catch (JSONException e) {
                        tokenResultListener.onFailed(ResultCode.SDK_JSON_ABNORMAL.getCode(),
                                ResultCode.SDK_JSON_ABNORMAL.getMessage() + jsonObject.toString());
                    }
                } else {
                    AuthLog.info("移动本机认证获取结果为NULL！");
                    tokenResultListener.onFailed(ResultCode.SDK_AUTH_TOKEN_NULL.getCode(),
                            ResultCode.SDK_AUTH_TOKEN_NULL.getMessage());
                }
            }
        });
    }

    public String getChannelSdkVersion() {
        return channelSdkVersion;
    }

    /**
     * Packs openId, resultCode and token into JSON and has AccessCodeBuilder encode it with flow
     * type 1, together with the channel, datObject, version, appKey and operator type. If building
     * the JSON fails, the initial empty string is returned.
     */
    private String buildLoginResult(String openId, String resultCode, String token, String operatorType) {
        String authResult = "";
        try {
            JSONObject loginResultJson = new JSONObject();
            loginResultJson.put("openId", openId);
            loginResultJson.put("resultCode", resultCode);
            loginResultJson.put("token", token);
            authResult = AccessCodeBuilder.buildAccessCode(channelId, datObject, 1, loginResultJson, sdkVersion, appKey, operatorType);
        } catch (JSONException e) {
            e.printStackTrace();
            AuthLog.info("转换accessToken出现异常！" + e.getMessage());
        }
        return authResult;
    }

    /**
     * Same as buildLoginResult, but with five fields, including authType and authTypeDes, and flow
     * type 2, which marks a local-number result.
     */
    private String buildAuthResult(String resultCode, String authType, String authTypeDes, String openId, String token, String operatorType) {
        String authResult = "";
        try {
            JSONObject authResultJson = new JSONObject();
            authResultJson.put("resultCode", resultCode);
            authResultJson.put("authType", authType);
            authResultJson.put("authTypeDes", authTypeDes);
            authResultJson.put("openId", openId);
            authResultJson.put("token", token);
            authResult = AccessCodeBuilder.buildAccessCode(channelId, datObject, 2, authResultJson, sdkVersion, appKey, operatorType);
        } catch (JSONException e) {
            e.printStackTrace();
            AuthLog.info("转换accessToken出现异常！" + e.getMessage());
        }
        return authResult;
    }

    /**
     * 手机网络是否正常
     *
     * @param context
     * @return
     */
    public static boolean hasGprs(Context context) {
        try {
            // Asks the SDK for the network type. Only the values 1 and 3 return true; a missing
            // key, any other value, or any exception (including a null result) returns false.
            AuthnHelper authnHelper = AuthnHelper.getInstance(context);
            JSONObject jsonObj = authnHelper.getNetworkType(context);
            if (jsonObj.has("networkType")) {
                int type = jsonObj.optInt("networkType", 0);
                if (type == 1 || type == 3) {
                    return true;
                }
            }
        } catch (Exception e) {
            AuthLog.logException(e, "hasGPRS error");
        }
        return false;
    }
}
