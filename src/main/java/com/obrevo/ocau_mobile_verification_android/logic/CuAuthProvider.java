/*
 * Wraps the carrier account SDK (UniAccountHelper) in three flows: number prefetch, one-tap login
 * through the SDK's own page, and local-number verification. The constructor takes the SDK
 * singleton and its version. init stores the credentials, builds extraParams with only
 * ChannelSdkVersion and initializes the SDK, logging rather than throwing if that fails. Replies
 * are JSON with a string resultCode where "0" means success. Successful replies become tokens
 * through AccessCodeBuilder (type 1 for login, type 2 for local check), and every other reply
 * becomes a ResultCode failure. authLogin records its listener so that closeAuthActivity can
 * report a user cancel.
 */
package com.obrevo.ocau_mobile_verification_android.logic;

import android.content.Context;

import com.unicom.xiaowo.account.shield.ResultListener;
import com.unicom.xiaowo.account.shield.UniAccountHelper;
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
 *         联通的认证类,为该项目核心类提供联通认证功能的实现
 */
public class CuAuthProvider {
    /**
     * The SDK singleton, assigned in the constructor and used by every flow.
     */
    private UniAccountHelper unicomHelper = null;
    private String appId;
    private String appKey;
    private String appSecret;
    private String operatorName;
    /**
     * Rebuilt by init to hold only ChannelSdkVersion and passed into each AccessCodeBuilder call.
     */
    private JSONObject extraParams;
    private Context context;
    private String sdkVersion;
    private String clientInfo;
    private String productId;
    private AuthUiConfig uiConfig;

    /**
     * Null until authLogin runs, so a cancel reported earlier by closeAuthActivity goes nowhere.
     */
    private TokenResultListener tokenListener;

    /**
     * Kept as a string because replies are read with optString, which compares text rather than
     * numbers.
     */
    private final String successCode = "0";

    /**
     * 构造函数
     * @param context 上下文
     * @param uiConfig 鉴权界面配置信息
     */
    public CuAuthProvider(Context context,AuthUiConfig uiConfig) {
        // The SDK version is read here, before init, so it is available when init writes
        // extraParams.
        this.uiConfig = uiConfig;
        unicomHelper = UniAccountHelper.getInstance();
        this.context = context;
        sdkVersion = unicomHelper.getSdkVersion();
        AuthLog.info("cuSdkVersion:" + unicomHelper.getSdkVersion());
    }

    /**
     * 认证参数的初始化，传入的extraParams不使用，内部只记录渠道SDK版本
     * @param operatorName 运营商名称，用于日志
     */
    public void init(String appId, String appKey, String appSecret, String operatorName, JSONObject extraParams,String clientInfo,String productId){
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.operatorName = operatorName;
        this.extraParams = new JSONObject();
        this.clientInfo = clientInfo;
        try {
            this.extraParams.put("ChannelSdkVersion", sdkVersion);
        } catch (JSONException e) {
            AuthLog.info("获取" + operatorName + "SDK版本出现异常：" + e.toString());
        }
        this.productId = productId;
        // A false return is only logged. The flows can still be called afterwards and report their
        // own failures through the SDK callbacks.
        if (!unicomHelper.init(context, this.appId, this.appKey)) {
            AuthLog.info(this.operatorName + "运营商SDK初始化失败！");
        }
    }

    /**
     * 关闭认证页面
     * @param isQuitAuth 是否取消认证
     */
    public void closeAuthActivity(boolean isQuitAuth) {

        try {
            // Errors from the SDK while the page closes are caught below and logged, never thrown
            // to the caller.
            if(unicomHelper != null){
                unicomHelper.quitAuthActivity();
                // 主动取消授权时，通知取消登录
                if (isQuitAuth) {
                    if (tokenListener != null) {
                        tokenListener.onFailed(ResultCode.SDK_CANCEL_LOGIN.getCode(), ResultCode.SDK_CANCEL_LOGIN.getMessage());
                    }
                }
            }
        }catch(Exception e) {
            AuthLog.logException(e, getClass().getSimpleName() + ":closeAuthActivity");
        }


    }

    /**
     * 获取联通sdkVersion
     * @return sdk版本
     */
    public String getSdkVersion(){
        return sdkVersion;
    }

    /**
     * 联通预取号
     */
    public void preLogin(int timeout,PreMobileResultListener preMobileResultListener) {
        // The caller's timeout is handed to the SDK unchanged.
        unicomHelper.preGetToken(timeout,new ResultListener() {

            @Override
            public void onResult(String response) {

                // A null reply is reported as SDK_JSON_ABNORMAL, unlike the SDK_PRELOGIN_NULL code
                // the other carrier's prefetch uses.
                if (response == null) {
                    AuthLog.error("CUC result is null");
                    preMobileResultListener.onFailed(ResultCode.SDK_JSON_ABNORMAL.getCode(), ResultCode.SDK_JSON_ABNORMAL.getMessage());
                    return;
                }
                try {
                    AuthLog.info("联通预取号结果：" + response);
                    JSONObject object = new JSONObject(response);
                    // optString returns "" for a missing key, so a reply without resultCode counts
                    // as a failure rather than throwing.
                    if (object.optString("resultCode").equals(successCode)) {
                        // 成功;返回预取号结果
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("operatorsType",DeviceUtil.getOperatorType(context));
                        jsonObject.put("accessCode","");
                        jsonObject.put("mobile","");
                        preMobileResultListener.onComplateResult(jsonObject);
                    } else {
                        // The raw reply is appended in brackets to the message, for example
                        // "…[{"resultCode":"1"}]", so the caller can see the SDK's own error.
                        preMobileResultListener.onFailed(ResultCode.SDK_PRELOGIN_FAILED.getCode(), ResultCode.SDK_PRELOGIN_FAILED.getMessage() + "[" + response + "]");
                    }
                } catch (Exception e) {
                    AuthLog.error(e.getLocalizedMessage());
                    preMobileResultListener.onFailed(ResultCode.SDK_JSON_ABNORMAL.getCode(), ResultCode.SDK_JSON_ABNORMAL.getMessage());

                }

            }

        });

    }

    /**
     * Takes no Activity, since the SDK opens its page from the theme config alone. The stored
     * listener lets closeAuthActivity report a cancel while the page is shown.
     */
    public void authLogin(TokenResultListener listener, String operatorsType) {
        tokenListener = listener;
        unicomHelper.requestToken(uiConfig.getCucAuthThemeConfig(), new ResultListener() {
            @Override
            public void onResult(String resp) {
                if (resp == null) {
                    AuthLog.error("CUC authLoginToken result is null");
                    listener.onFailed(ResultCode.SDK_JSON_ABNORMAL.getCode(), ResultCode.SDK_JSON_ABNORMAL.getMessage());
                    return;
                }
                try {
                    AuthLog.info("联通一键登录获取token已返回结果");
                    JSONObject respObject = new JSONObject(resp);
                    String resultCode = respObject.optString("resultCode");
                    // A missing resultData gives "", and parsing "" below throws. The catch then
                    // reports SDK_JSON_ABNORMAL even though resultCode was "0".
                    String resultData = respObject.optString("resultData");
                    // Codes map as follows: "0" success, "1" token failure, "2" user cancel, "3"
                    // switch of login type. Anything else is reported as SDK_LOGIN_TOKEN_NULL.
                    if ("0".equals(resultCode)) {
                        // 成功;返回token
                        JSONObject accessObject = new JSONObject(resultData);
                        String access_token = accessObject.optString("access_token");
                        // The token is built from the access_token field alone, with operatorsType
                        // as the code argument.
                        String token = buildAccessToken(resp, access_token, operatorsType);
                        // The provider label is fixed to "CUC", while localAuthToken reports the
                        // device operator type.
                        listener.onGetTokenComplete(token,"CUC");
                    } else if ("1".equals(resultCode)) {
                        listener.onFailed(ResultCode.SDK_LOGIN_TOKEN_FAILED.getCode(),ResultCode.SDK_LOGIN_TOKEN_FAILED.getMessage());
                    } else if ("2".equals(resultCode)) {
                        listener.onFailed(ResultCode.SDK_CANCEL_LOGIN.getCode(),ResultCode.SDK_CANCEL_LOGIN.getMessage());
                    } else if ("3".equals(resultCode)) {
                        listener.onFailed(ResultCode.SDK_CHANGE_LOGIN_TYPE.getCode(),ResultCode.SDK_CHANGE_LOGIN_TYPE.getMessage());
                    } else {
                        listener.onFailed(ResultCode.SDK_LOGIN_TOKEN_NULL.getCode(),ResultCode.SDK_LOGIN_TOKEN_NULL.getMessage());
                    }
                }catch (Exception e) {
                    listener.onFailed(ResultCode.SDK_JSON_ABNORMAL.getCode(),ResultCode.SDK_JSON_ABNORMAL.getMessage());
                }
            }
        });
    }

    /**
     * 本机校验token
     */
    public void localAuthToken(TokenResultListener listener, String operatorsType) {
        // A fixed 5000 is passed to the SDK here, unlike preLogin, which takes its timeout from
        // the caller.
        unicomHelper.mobileAuth(5000, new ResultListener() {
            @Override
            public void onResult(String tokenResult) {
                if (tokenResult != null) {
                    AuthLog.info("联通本机认证获取token已返回结果");
                    try {
                        JSONObject result = new JSONObject(tokenResult);
                        String resultCode = result.optString("resultCode");
                        if (successCode.equals(resultCode)) {
                            // 成功;返回token
                            JSONObject jsonObject = result.getJSONObject("resultData");
                            // resultMsg, resultCode and operatorType are read from the top level
                            // and accessCode from resultData. getString throws if any of them is
                            // missing, which is reported as SDK_AUTH_TOKEN_ABNORMAL. The caller's
                            // operatorsType fills the builder's last parameter.
                            String access_token =
                                    buildAuthToken(
                                            result.getString("resultMsg"),
                                            result.getString("resultCode"),
                                            jsonObject.getString("accessCode"),
                                            result.getString("operatorType"),
                                            operatorsType
                                    );
                            listener.onGetTokenComplete(access_token,DeviceUtil.getOperatorType(context));
                        } else {
                            listener.onFailed(ResultCode.SDK_AUTH_TOKEN_FAILED.getCode(), ResultCode.SDK_AUTH_TOKEN_FAILED.getMessage());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailed(ResultCode.SDK_AUTH_TOKEN_ABNORMAL.getCode(), ResultCode.SDK_AUTH_TOKEN_ABNORMAL.getMessage());
                    }

                } else {
                    AuthLog.info("联通本机认证获取结果为NULL！");
                    listener.onFailed(ResultCode.SDK_AUTH_TOKEN_NULL.getCode(), ResultCode.SDK_AUTH_TOKEN_NULL.getMessage());
                }
            }

        });
    }

    /**
     * Packs access_token with an empty grant_secret into a type 1 code, with code as the final
     * argument. On JSONException it logs and returns "", which the caller still passes on as a
     * token.
     */
    private String buildAccessToken(String resp, String accessToken, String code) {
        String token = "";
        try {
            JSONObject data = new JSONObject();
            data.put("access_token", accessToken);
            data.put("grant_secret", "");
            token = AccessCodeBuilder.buildAccessCode( appSecret, extraParams, 1, data, clientInfo,productId, code);
        } catch (JSONException e) {
            e.printStackTrace();
            AuthLog.info("转换accessToken出现异常！"+e.getMessage());
        }
        return token;
    }

    /**
     * Builds a type 2 code from msg, code, accessCode and operatorType. The final argument is its
     * own operatorName parameter, not the field stored by init. It returns "" if a JSONException
     * occurs.
     */
    private String buildAuthToken(String msg, String code, String accessCode, String operatorsType, String operatorName) {
        String token = "";
        try {
            JSONObject data = new JSONObject();
            data.put("msg",msg);
            data.put("code",code);
            data.put("accessCode", accessCode);
            data.put("operatorType", operatorsType);
            token = AccessCodeBuilder.buildAccessCode(appSecret, extraParams, 2, data, clientInfo,productId, operatorName);
        } catch (JSONException e) {
            e.printStackTrace();
            AuthLog.info("转换accessToken出现异常！"+e.getMessage());
        }
        return token;
    }

}
