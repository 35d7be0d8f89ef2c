/*
 * Decrypts the app's SDK configuration and gives each operator helper its channel credentials. It
 * then sends prefetch, one-tap login and local-number verification to the helper chosen by the
 * device's current operator. initSDK must succeed first, because it fills operatorsTypeMap, which
 * every entry point checks and reads to pick a channel. One AuthUiConfig instance is shared with
 * all three helpers, so theme and custom-view changes made here reach whichever helper runs.
 * getInstance keeps a single instance for the whole process.
 */
package com.obrevo.ocau_mobile_verification_android.logic;

import android.app.Activity;
import android.content.Context;

import com.obrevo.ocau_mobile_verification_android.util.AuthLog;
import com.obrevo.ocau_mobile_verification_android.util.Base62Codec;
import com.obrevo.ocau_mobile_verification_android.util.CryptoUtil;
import com.obrevo.ocau_mobile_verification_android.util.DeviceUtil;
import com.obrevo.ocau_mobile_verification_android.util.Md5Util;
import com.obrevo.ocau_mobile_verification_android.util.ResultCode;
import com.obrevo.ocau_mobile_verification_android.service.PreMobileResultListener;
import com.obrevo.ocau_mobile_verification_android.service.TokenResultListener;
import com.obrevo.ocau_mobile_verification_android.ui.AuthRegisterView;
import com.obrevo.ocau_mobile_verification_android.ui.AuthUiConfig;
import com.obrevo.ocau_mobile_verification_android.ui.AuthUiTheme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ObreVoAuthHelper {

    /**
     * Created lazily by getInstance; volatile so that the double-checked locking gives other
     * threads a fully built instance.
     */
    private static volatile ObreVoAuthHelper obreVoAuthHelper = null;


    /**
     * Set from the AppSign field of the decrypted configuration each time initSDK parses it.
     */
    private volatile String appSign = null;
    private String appKey;
    private AuthUiConfig authUiConfig = null;
    private CtAuthProvider ctObreVoAuthHelper = null;
    private CmAuthHelper cmObreVoAuthHelper = null;
    private CuAuthProvider cuObreVoAuthHelper = null;
    private Context context;
    /**
     * Maps each TelecomId in the configuration to its ChannelIds in configuration order. It stays
     * null until initSDK reaches channel parsing, and each entry point treats null as not
     * initialized. Dispatch uses only the first ChannelId of a list.
     */
    private Map<String, List<String>> operatorsTypeMap = null;

    private String sdkVersion;

    /**
     * The shared UI config is built before the helpers because each helper takes it in its
     * constructor.
     */
    private ObreVoAuthHelper(Context context) {
        this.context = context;
        sdkVersion = "android_2.8.2";
        authUiConfig = new AuthUiConfig(context);
        ctObreVoAuthHelper = new CtAuthProvider(context, authUiConfig);
        cmObreVoAuthHelper = new CmAuthHelper(context, authUiConfig);
        cuObreVoAuthHelper = new CuAuthProvider(context, authUiConfig);
    }


    public static ObreVoAuthHelper getInstance(Context context) {

        // Only the first caller's context is kept; later calls return the existing instance and
        // ignore their argument.
        if (obreVoAuthHelper == null) {
            synchronized (ObreVoAuthHelper.class) {
                if (obreVoAuthHelper == null) {
                    obreVoAuthHelper = new ObreVoAuthHelper(context);
                }
            }
        }

        return obreVoAuthHelper;
    }

    /**
     * 获取SDK版本号
     *
     * @return
     */
    public String getVersion() {
        AuthLog.info(sdkVersion);
        return sdkVersion;
    }

    /**
     * 调试模式
     *
     * @param isDebugMode
     */
    public void setDebugMode(boolean isDebugMode) {
        AuthLog.setEnabled(isDebugMode);
    }

    /**
     * 初始化SDK
     *
     * @param appKey
     * @param initStr
     * @return boolean
     */
    public boolean initSDK(String appKey, String initStr) {
        // appKey is stored before the empty check, so it is replaced even when initStr is
        // rejected.
        this.appKey = appKey;
        if (null == initStr || initStr.equals("")) {
            AuthLog.info("sdk参数不能为空！");
            return false;
        }
        JSONObject initObject;
        try {
            AuthLog.info("sdkInfo密文：" + initStr);
            byte[] initByte = Base62Codec.decode(initStr.toCharArray());
            // A failed decode returns false before operatorsTypeMap is touched, so a map from an
            // earlier successful init stays in use.
            if (initByte == null) {
                AuthLog.info("初始化失败，sdkInfo解码失败！");
                return false;
            }
            // The decryption key is the first 16 characters of the string Md5Util returns for
            // appKey. A wrong appKey makes decryption or the JSON parse fail, and initSDK returns
            // false.
            String md5 = Md5Util.md5(appKey).substring(0, 16);
            String decryptedStr = CryptoUtil.decrypt(initByte, md5);
            initObject = new JSONObject(decryptedStr);
            appSign = initObject.getString("AppSign");
            JSONArray channelArray = initObject.getJSONArray("ChannelList");
            JSONObject datObj = initObject.getJSONObject("Dat");

            // The map is created before the loop, so an exception partway through leaves it
            // holding the channels read so far even though initSDK returns false.
            operatorsTypeMap = new HashMap<>();

            for (int i = 0; i < channelArray.length(); i++) {
                JSONObject channelObject = channelArray.getJSONObject(i);
                String channelId = channelObject.getString("ChannelId");
                String channelAppId = channelObject.getString("ChannelAppId");
                String channelAppKey = channelObject.getString("ChannelAppKey");
                String telecomId = channelObject.getString("TelecomId");
                // Example: entries {ChannelId cmpassport.com, TelecomId A} then {ChannelId
                // realnameonline.cn, TelecomId A} give A -> [cmpassport.com, realnameonline.cn],
                // and dispatch later picks cmpassport.com.
                if (!operatorsTypeMap.containsKey(telecomId)) {
                    operatorsTypeMap.put(telecomId, new ArrayList<String>());
                }
                operatorsTypeMap.get(telecomId).add(channelId);
                int channelType = -1;
                // An unknown ChannelId keeps type -1, so no helper is set up for it, although it
                // is already in the map. A later call that picks it gets SDK_NOT_OPERATOR_ERR with
                // the ChannelId appended.
                switch (channelId) {
                    case "189.cn":
                        channelType = 1;
                        break;
                    case "wostore.cn":
                        channelType = 2;
                        break;
                    case "cmpassport.com":
                        channelType = 0;
                        break;
                    case "realnameonline.cn":
                        channelType = 3;
                        break;
                }
                switch (channelType) {
                    case 1://电信
                        ctObreVoAuthHelper.init(channelAppId, channelAppKey, channelId, telecomId, datObj, sdkVersion, this.appKey);
                        AuthLog.info("189.cn," + ctObreVoAuthHelper.getSdkVersion());
                        break;
                    case 2://联通
                        cuObreVoAuthHelper.init(channelAppId, channelAppKey, channelId, telecomId, datObj, sdkVersion, this.appKey);
                        AuthLog.info("wostore.cn," + cuObreVoAuthHelper.getSdkVersion());
                        break;
                    case 0://移动
                        cmObreVoAuthHelper.init(channelAppId, channelAppKey, channelId, telecomId, datObj, sdkVersion, this.appKey);
                        AuthLog.info("cmpassport.com," + cmObreVoAuthHelper.getChannelSdkVersion());
                        break;
                    case 3://全网实名
                        // realnameonline.cn also goes to the CM helper. When both it and
                        // cmpassport.com are listed, the later entry's credentials overwrite the
                        // earlier ones.
                        cmObreVoAuthHelper.init(channelAppId, channelAppKey, channelId, telecomId, datObj, sdkVersion, this.appKey);
                        AuthLog.info("realnameonline.cn," + cmObreVoAuthHelper.getChannelSdkVersion());
                        break;
                }
            }
            AuthLog.info("初始化成功完成！");
        } catch (Exception e) {
            // Any missing key, decryption error or parse error ends up here; the whole initStr is
            // logged and false is returned.
            AuthLog.info("解析sdk参数出现异常！" + initStr);
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 预取号
     *
     * @param type
     * @param resultListener
     */
    public void preMobile(final int type, final PreMobileResultListener resultListener) {
        try {
            // A null map means initSDK never reached channel parsing.
            if (operatorsTypeMap == null) {
                resultListener.onFailed(ResultCode.SDK_NOT_INIT_DATA.getCode(), ResultCode.SDK_NOT_INIT_DATA.getMessage());
                return;
            }
            String operatorsType = DeviceUtil.getOperatorType(context);
            // The operator string from DeviceUtil must exactly match a TelecomId key from the
            // configuration.
            if (!operatorsTypeMap.containsKey(operatorsType)) {
                resultListener.onFailed(ResultCode.SDK_OPERATOR_TYPE_ERR.getCode(),
                        ResultCode.SDK_OPERATOR_TYPE_ERR.getMessage() + "(preMobile)");
                return;
            }
            List<String> channelIdList = operatorsTypeMap.get(operatorsType);
            // Only the first configured channel for this operator is used; the rest of the list is
            // never tried.
            String channelId = channelIdList.get(0);
            int channelType = -1;
            switch (channelId) {
                case "189.cn":
                    channelType = 1;
                    break;
                case "wostore.cn":
                    channelType = 2;
                    break;
                case "cmpassport.com":
                    channelType = 0;
                    break;
                case "realnameonline.cn":
                    channelType = 3;
                    break;
            }
            // type is passed unchanged to the chosen helper.
            switch (channelType) {
                case 1://电信
                    ctObreVoAuthHelper.preLogin(type, resultListener);
                    break;
                case 2://联通
                    cuObreVoAuthHelper.preLogin(type, resultListener);
                    break;
                case 0://移动
                    cmObreVoAuthHelper.preMobile(type, resultListener);
                    break;
                case 3://实名
                    cmObreVoAuthHelper.preMobile(type, resultListener);
                    break;
                default:
                    resultListener.onFailed(ResultCode.SDK_NOT_OPERATOR_ERR.getCode(),
                            ResultCode.SDK_NOT_OPERATOR_ERR.getMessage() + channelId + "(preMobile)");
                    break;
            }
        } catch (Exception e) {
            // Any exception, including one thrown by a helper call, becomes SDK_NOT_OPERATOR_ERR
            // with unkowned(preMobile) appended.
            AuthLog.logException(e, this.getClass().getSimpleName() + ":preMobile error");
            resultListener.onFailed(ResultCode.SDK_NOT_OPERATOR_ERR.getCode(),
                    ResultCode.SDK_NOT_OPERATOR_ERR.getMessage() + "unkowned(preMobile)");
        }
    }


    /**
     * 登录获取accessToken
     *
     * @param activity
     * @param reqCode
     * @param tokenResultListener
     */
    public void getLoginToken(final Activity activity, final int reqCode, final TokenResultListener tokenResultListener) {
        try {
            if (operatorsTypeMap == null) {
                // Same checks and channel choice as preMobile; only the helper methods called and
                // the error suffixes differ.
                tokenResultListener.onFailed(ResultCode.SDK_NOT_INIT_DATA.getCode(), ResultCode.SDK_NOT_INIT_DATA.getMessage());
                return;
            }
            String operatorsType = DeviceUtil.getOperatorType(context);
            if (!operatorsTypeMap.containsKey(operatorsType)) {
                tokenResultListener.onFailed(ResultCode.SDK_OPERATOR_TYPE_ERR.getCode(),
                        ResultCode.SDK_OPERATOR_TYPE_ERR.getMessage() + "(getLoginToken)");
                return;
            }
            List<String> channelIdList = operatorsTypeMap.get(operatorsType);
            String channelId = channelIdList.get(0);
            int channelType = -1;
            switch (channelId) {
                case "189.cn":
                    channelType = 1;
                    break;
                case "wostore.cn":
                    channelType = 2;
                    break;
                case "cmpassport.com":
                    channelType = 0;
                    break;
                case "realnameonline.cn":
                    channelType = 3;
                    break;
            }
            switch (channelType) {
                case 1://电信
                    // Only the CT helper gets the Activity; the CU and CM paths take just the
                    // listener and operator type.
                    ctObreVoAuthHelper.authLogin(tokenResultListener, operatorsType, activity);
                    break;
                case 2://联通
                    cuObreVoAuthHelper.authLogin(tokenResultListener, operatorsType);
                    break;
                case 0://移动
                    cmObreVoAuthHelper.getLoginToken(tokenResultListener, operatorsType);
                    break;
                case 3://实名
                    cmObreVoAuthHelper.getLoginToken(tokenResultListener, operatorsType);
                    break;
                default:
                    tokenResultListener.onFailed(ResultCode.SDK_NOT_OPERATOR_ERR.getCode(),
                            ResultCode.SDK_NOT_OPERATOR_ERR.getMessage() + channelId + "(getLoginToken)");
                    break;
            }
        } catch (Exception e) {
            AuthLog.logException(e, this.getClass().getSimpleName() + ":getLoginToken error");
            tokenResultListener.onFailed(ResultCode.SDK_NOT_OPERATOR_ERR.getCode(),
                    ResultCode.SDK_NOT_OPERATOR_ERR.getMessage() + "unkowned(getLoginToken)");
        }
    }

    /**
     * 本机认证获取accessToken
     *
     * @param reqCode
     * @param tokenResultListener
     */
    public void getAuthToken(final int reqCode, final TokenResultListener tokenResultListener) {
        try {
            if (operatorsTypeMap == null) {
                // Same checks and channel choice as preMobile, ending in each helper's
                // local-number verification call.
                tokenResultListener.onFailed(ResultCode.SDK_NOT_INIT_DATA.getCode(), ResultCode.SDK_NOT_INIT_DATA.getMessage());
                return;
            }
            String operatorsType = DeviceUtil.getOperatorType(context);
            if (!operatorsTypeMap.containsKey(operatorsType)) {
                tokenResultListener.onFailed(ResultCode.SDK_OPERATOR_TYPE_ERR.getCode(),
                        ResultCode.SDK_OPERATOR_TYPE_ERR.getMessage() + "(getAuthToken)");
                return;
            }
            List<String> channelIdList = operatorsTypeMap.get(operatorsType);
            String channelId = channelIdList.get(0);
            int channelType = -1;
            switch (channelId) {
                case "189.cn":
                    channelType = 1;
                    break;
                case "wostore.cn":
                    channelType = 2;
                    break;
                case "cmpassport.com":
                    channelType = 0;
                    break;
                case "realnameonline.cn":
                    channelType = 3;
                    break;
            }
            switch (channelType) {
                case 1://电信
                    ctObreVoAuthHelper.localAuthToken(tokenResultListener, operatorsType);
                    break;
                case 2://联通
                    cuObreVoAuthHelper.localAuthToken(tokenResultListener, operatorsType);
                    break;
                case 0://移动
                    cmObreVoAuthHelper.getAuthToken(tokenResultListener, operatorsType);
                    break;
                case 3://实名
                    cmObreVoAuthHelper.getAuthToken(tokenResultListener, operatorsType);
                    break;
                default:
                    tokenResultListener.onFailed(ResultCode.SDK_NOT_OPERATOR_ERR.getCode(),
                            ResultCode.SDK_NOT_OPERATOR_ERR.getMessage() + channelId + "(getAuthToken)");
                    break;
            }
        } catch (Exception e) {
            AuthLog.logException(e, this.getClass().getSimpleName() + ":getAuthToken error");
            // Unlike the other two entry points, an exception here is reported as
            // SDK_NOT_INIT_DATA.
            tokenResultListener.onFailed(ResultCode.SDK_NOT_INIT_DATA.getCode(), ResultCode.SDK_NOT_INIT_DATA.getMessage());
        }
    }

    /**
     * 关闭授权页面
     */
    public void closeAuthActivity() {

        // A null or empty map means init has not filled any channel, so nothing is closed.
        if (this.operatorsTypeMap == null || this.operatorsTypeMap.size() <= 0) {
            AuthLog.info("not initialized yet close failed ...");
            return;
        }

        if (cmObreVoAuthHelper != null) {
            // Each helper is asked to close with false. For the CM helper this clears quitFlag, so
            // the cancel callback that follows does not reach the login listener.
            cmObreVoAuthHelper.closeAuthActivity(false);
        }
        if (ctObreVoAuthHelper != null) {
            ctObreVoAuthHelper.closeAuthActivity(false);
        }
        if (cuObreVoAuthHelper != null) {
            cuObreVoAuthHelper.closeAuthActivity(false);
        }
    }

    /**
     * 设置登陆授权页UI配置
     *
     * @param authUiTheme
     */
    public void setAuthUIConfig(AuthUiTheme authUiTheme) {
        // Updates the shared AuthUiConfig; the CM helper reads it at the start of each
        // getLoginToken, so set it before asking for a login.
        this.authUiConfig.setThemeConfig(authUiTheme);
    }

    /**
     * 添加控件到授权页面
     *
     * @param viewName
     * @param authRegisterView
     */
    public void addAuthRegisterView(String viewName, AuthRegisterView authRegisterView) {
        // Registers the view under viewName in the shared config that all helpers read.
        this.authUiConfig.addAuthViewConfig(viewName, authRegisterView);
    }

    /**
     * 删除授权页面的控件
     *
     * @param viewName
     */
    public void removeAuthRegisterView(String viewName) {
        // Removes the view registered under viewName from the shared config.
        this.authUiConfig.removeAuthViewConfig(viewName);
    }

    public boolean checkVerifyEnable(Context context) {
        try {
            // Returns true only when a SIM is ready, airplane mode is off, a validated network
            // exists, and hasGprs reports network type 1 or 3; any exception gives false. It uses
            // the context passed in, not the stored one.
            if (DeviceUtil.isSimReady(context)) {
                boolean isFlightMode = DeviceUtil.isAirplaneModeOn(context);
                boolean isNetActive = DeviceUtil.hasValidatedNetwork(context);
                if (!isFlightMode && isNetActive) {
                    return CmAuthHelper.hasGprs(context);
                }
            }
        } catch (Exception e) {
            AuthLog.logException(e, this.getClass().getSimpleName() + ":checkVerifyEnable error");
        }
        return false;
    }

}
