/*
 * Bridges uni-app JavaScript calls to the ObreVoAuthHelper verification SDK. init passes appCode
 * and token to the helper, and preLogin and getLoginToken request results without any UI.
 * openAuthActivity first turns its JSON config, key by key, into an AuthUiTheme that it hands to
 * the helper, then registers any "widgets" entries as extra views, and then starts the token
 * request. Two pieces of module state are shared across calls: timeoutMillis, which
 * setTimeoutInterval sets and the three request methods read, and the click callback that
 * customViewListener stores and the registered widgets read only when clicked. Each method gets
 * the helper through getInstance with the instance's current context.
 */
package com.obrevo.welinksdkmodule.logic;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obrevo.ocau_mobile_verification_android.logic.ObreVoAuthHelper;
import com.obrevo.ocau_mobile_verification_android.service.CustomViewInterface;
import com.obrevo.ocau_mobile_verification_android.service.PreMobileResultListener;
import com.obrevo.ocau_mobile_verification_android.service.TokenResultListener;
import com.obrevo.ocau_mobile_verification_android.ui.AuthRegisterView;
import com.obrevo.ocau_mobile_verification_android.ui.AuthUiTheme;
import com.obrevo.welinksdkmodule.commons.ErrorCode;
import com.obrevo.welinksdkmodule.commons.UIUtils;
import com.obrevo.welinksdkmodule.commons.ObreVoLog;
import com.obrevo.welinksdkmodule.commons.ObreVoWidgetUtils;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * uni-app module that forwards JS calls to ObreVoAuthHelper. Every result sent back is a JSON
 * object carrying code and either msg, or accessToken and operationType on token success.
 */
public class ObreVoAuthModule extends UniModule {

    /**
     * Result keys shared by every callback payload. Token success replies use code, accessToken
     * and operationType, while init, preLogin and failure replies use code and msg. Changing one
     * of these strings changes the field name that the JavaScript side must read.
     */
    private String resultCodeKey = "code";
    private String resultMsgKey = "msg";
    private String resultAccessTokenKey = "accessToken";

    /**
     * Module version that getPlusVersion appends to a fixed prefix; it is kept apart from the
     * helper's SDK version that getSdkVersion reports.
     */
    private static String VERSION_NAME ="1.0.5";
    private String resultOperationTypeKey = "operationType";
    /**
     * 单位毫秒= （6000 = 6秒）
     */
    private int timeoutMillis = 6000;
    /**
     * Set only by customViewListener and read only inside the click handlers built in setWidgets.
     * A listener registered after the page opens still receives clicks, and replacing it redirects
     * clicks from every widget that is already registered. If it is never set, clicks are dropped.
     */
    private UniJSCallback mCustomViewsClickCallback;

    /**
     * Runs off the UI thread and returns its value synchronously to JavaScript instead of through
     * a callback.
     */
    @UniJSMethod(uiThread = false)
    public String getSdkVersion(){
        return ObreVoAuthHelper.getInstance(mUniSDKInstance.getContext()).getVersion();
    }

    /**
     * 获取AppInfo , 包名&&MD5
     * @param successCall 回调block
     */
    @UniJSMethod(uiThread = true)
    public void getAppInfo(UniJSCallback successCall){
        // The package name and signature digest are joined with a literal "&&", so a package
        // "com.example.app" yields "com.example.app&&" followed by the digest, and the JS side
        // must split on that separator. The callback gets a plain string, not the JSON object
        // shape that the other methods use.
        String appInfoStr = UIUtils.getPackageName(mUniSDKInstance.getContext()) + "&&" + UIUtils.getMD5Signature(mUniSDKInstance.getContext());
        successCall.invoke(appInfoStr);
    }

    /**
     * 初始化
     * @param config 配置对象
     * @param initCall initCall
     */
    @UniJSMethod(uiThread = true)
    public void init(JSONObject config,UniJSCallback initCall){
        Context context = mUniSDKInstance.getContext();
        // Debug mode is switched on in the helper on every init call, before initSDK runs.
        ObreVoAuthHelper.getInstance(context).setDebugMode(true);

        JSONObject jsonObject = new JSONObject();
        // Missing keys leave appCode and token as empty strings, so initSDK is still called. Its
        // boolean result alone chooses between SUCCESS_CODE and INIT_ERROR for the reply.
        String appCode = "";
        String token = "";
        if (config.containsKey("appCode")){
            appCode = config.getString("appCode");
        }

        if (config.containsKey("token")){
            token = config.getString("token");
        }

        if (ObreVoAuthHelper.getInstance(context).initSDK(appCode,token)) {
            jsonObject.put(resultCodeKey, ErrorCode.SUCCESS_CODE.getCode());
            jsonObject.put(resultMsgKey, ErrorCode.SUCCESS_CODE.getMsg());
        } else {
            jsonObject.put(resultCodeKey, ErrorCode.INIT_ERROR.getCode());
            jsonObject.put(resultMsgKey, ErrorCode.INIT_ERROR.getMsg());
        }
        // invoke is one-shot, unlike invokeAndKeepAlive, so JavaScript receives a single init
        // result on this callback.
        initCall.invoke(jsonObject);
    }

    /**
     * 设置超时时间
     * @param overtime 超时时间
     */
    @UniJSMethod(uiThread = false)
    public void setTimeoutInterval(float overtime){
        // Converts seconds from JavaScript into the millisecond field used by later calls: 2.5
        // becomes 2500, and the cast truncates, so 0.0004 becomes 0. Requests already started keep
        // their old timeout, because each one passed the field's int value at the time it was
        // called.
        timeoutMillis = (int) (overtime * 1000);
    }

    /**
     * prelogin
     * @param preLoginBlock preLoginBlock
     */
    @UniJSMethod(uiThread = true)
    public void preLogin(UniJSCallback preLoginBlock) {
        ObreVoAuthHelper.getInstance(mUniSDKInstance.getContext()).preMobile(timeoutMillis, new PreMobileResultListener() {
            @Override
            public void onComplateResult(org.json.JSONObject object) {
                // Success always reports SUCCESS_CODE and puts the helper's whole org.json result,
                // serialized with toString, into msg. JavaScript therefore receives a JSON string
                // to parse, not nested fields.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(resultCodeKey,ErrorCode.SUCCESS_CODE.getCode());
                jsonObject.put(resultMsgKey,object.toString());
                preLoginBlock.invoke(jsonObject);
            }

            @Override
            public void onFailed(int i, String s) {
                // Failures pass the helper's own code and message through unchanged, so their
                // codes are not limited to the ErrorCode values used in init.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(resultCodeKey,i);
                jsonObject.put(resultMsgKey,s);
                preLoginBlock.invoke(jsonObject);
            }
        });
    }

    /**
     * openAuthActivity
     *
     * @param authPageCofigModel 配置
     * @param jsCallback         jsCallback
     */
    @UniJSMethod(uiThread = true)
    public void openAuthActivity(JSONObject authPageCofigModel, UniJSCallback jsCallback) {
        // The order matters: the theme is built and installed, then widgets are registered, and
        // only then is getLoginToken called. Both the styling and the custom views are therefore
        // already with the helper when the token request begins. Each call starts from a fresh
        // builder, so keys left out this time do not come from an earlier call's builder.
        AuthUiTheme.Builder uiTheme = new AuthUiTheme.Builder();
        setAuthThemeConfig(uiTheme, authPageCofigModel);
        ObreVoAuthHelper.getInstance(mUniSDKInstance.getContext()).setAuthUIConfig(uiTheme.build());
        //加载控件
        try {
            // Any exception while building widgets is printed and swallowed. A failing entry stops
            // the loop there, earlier entries stay registered, and the token request below still
            // runs. setAuthThemeConfig sits outside this try, so an exception raised there
            // propagates and no request is made.
            setWidgets(authPageCofigModel);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The token flow needs an Activity. When the context is not one, JavaScript receives code
        // 10005 with a fixed message and the helper is never asked for a token.
        if (mUniSDKInstance.getContext() instanceof Activity) {
            Activity activity = (Activity) mUniSDKInstance.getContext();

            // invokeAndKeepAlive keeps the same JS callback usable for more than one result from
            // this listener, unlike getLoginToken below, which uses invoke.
            ObreVoAuthHelper.getInstance(mUniSDKInstance.getContext()).getLoginToken(activity, timeoutMillis, new TokenResultListener() {
                @Override
                public void onGetTokenComplete(String accessToken, String operatorType) {
                    // The success payload carries accessToken and operationType but no msg, so
                    // JavaScript must tell the outcomes apart by code.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(resultCodeKey, ErrorCode.SUCCESS_CODE.getCode());
                    jsonObject.put(resultAccessTokenKey, accessToken);
                    jsonObject.put(resultOperationTypeKey, operatorType);
                    jsCallback.invokeAndKeepAlive(jsonObject);
                }

                @Override
                public void onFailed(int i, String s) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(resultCodeKey, i);
                    jsonObject.put(resultMsgKey, s);
                    jsCallback.invokeAndKeepAlive(jsonObject);
                }
            });
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(resultCodeKey, 10005);
            jsonObject.put(resultMsgKey, "没有获取到Activity");
            jsCallback.invokeAndKeepAlive(jsonObject);
        }
    }

    /**
     * setAuthThemeConfig
     *
     * @param uiTheme              配置config
     * @param authPageCofigModel json
     */
    private void setAuthThemeConfig(AuthUiTheme.Builder uiTheme, JSONObject authPageCofigModel) {
        // Every key is optional, and only keys that are present call a setter, so absent keys
        // leave the builder's own defaults. Values are converted by kind: colors through
        // UIUtils.parseColor, lengths and offsets through rpx2dp, text sizes through px2sp, and
        // images through getAssetsDrawable. Booleans and strings are passed as read.
        if (authPageCofigModel.containsKey("statusBarColor")) {
            uiTheme.setStatusBarColor(UIUtils.parseColor(authPageCofigModel.getString("statusBarColor")));
        }
        if (authPageCofigModel.containsKey("navigationBarColor")) {
            uiTheme.setNavigationBarColor(UIUtils.parseColor(authPageCofigModel.getString("navigationBarColor")));
        }
        if (authPageCofigModel.containsKey("isLightColor")) {
            uiTheme.setStatusTextLightColor(authPageCofigModel.getBoolean("isLightColor"));
        }
        if (authPageCofigModel.containsKey("statusBarHidden")) {
            uiTheme.setStatusBarHidden(authPageCofigModel.getBoolean("statusBarHidden"));
        }
        if (authPageCofigModel.containsKey("privacyWebStatusBarColor")) {
            uiTheme.setPrivacyWebStatusBarColor(UIUtils.parseColor(authPageCofigModel.getString("privacyWebStatusBarColor")));
        }

        if (authPageCofigModel.containsKey("privacyWebIsLightColor")) {
            uiTheme.setPrivacyWebIsLightColor(authPageCofigModel.getBoolean("privacyWebIsLightColor"));
        }

        if (authPageCofigModel.containsKey("privacyWebStatusBarHidden")) {
            uiTheme.setPrivacyWebStatusBarHidden(authPageCofigModel.getBoolean("privacyWebStatusBarHidden"));
        }

        if (authPageCofigModel.containsKey("privacyWebNavigationBarColor")) {
            uiTheme.setPrivacyWebNavigationBarColor(UIUtils.parseColor(authPageCofigModel.getString("privacyWebNavigationBarColor")));
        }

        // -------导航栏相关定义-------
        if (authPageCofigModel.containsKey("navColor")) {
            uiTheme.setNavColor(UIUtils.parseColor(authPageCofigModel.getString("navColor")));
        }

        if (authPageCofigModel.containsKey("navHeight")) {
            // Lengths go through rpx2dp with the context and reach the theme as ints. The heights,
            // widths, margins and X/Y offsets for the nav bar, logo, number, button, slogan,
            // checkbox and privacy text all take this same path.
            int navHeight = UIUtils.rpx2dp(authPageCofigModel.getFloat("navHeight"), mUniSDKInstance.getContext());
            uiTheme.setNavHeight(navHeight);
        }

        if (authPageCofigModel.containsKey("navHidden")) {
            uiTheme.setNavHidden(authPageCofigModel.getBoolean("navHidden"));
        }

        if (authPageCofigModel.containsKey("navTitle")) {
            uiTheme.setNavTitle(authPageCofigModel.getString("navTitle"));
        }

        if (authPageCofigModel.containsKey("navTitleSize")) {
            // Text sizes go through px2sp rather than rpx2dp, so they are converted differently
            // from lengths. The web title, number, button, slogan and privacy text sizes take this
            // same path.
            int titleSize = UIUtils.px2sp(authPageCofigModel.getFloat("navTitleSize"), mUniSDKInstance.getContext());
            uiTheme.setNavTitleSize(titleSize);
        }

        if (authPageCofigModel.containsKey("navTitleColor")) {
            uiTheme.setNavTitleColor(UIUtils.parseColor(authPageCofigModel.getString("navTitleColor")));
        }

        if (authPageCofigModel.containsKey("navTitleBold")) {
            uiTheme.setNavTitleBold(authPageCofigModel.getBoolean("navTitleBold"));
        }

        if (authPageCofigModel.containsKey("navBackImg")) {
            // Images are looked up by the given path string through getAssetsDrawable, using the
            // mWXSDKInstance field rather than mUniSDKInstance. navWebBackImg, logoImg, authBGImg,
            // logBtnImage and the two checkbox images use the same call.
            uiTheme.setNavBackImg(UIUtils.getAssetsDrawable(authPageCofigModel.getString("navBackImg"), mWXSDKInstance));
        }

        if (authPageCofigModel.containsKey("navBackHidden")) {
            uiTheme.setNavBackHidden(authPageCofigModel.getBoolean("navBackHidden"));
        }

        if (authPageCofigModel.containsKey("navBackImgWidth")) {
            int backImgWidth = UIUtils.rpx2dp(authPageCofigModel.getFloat("navBackImgWidth"), mUniSDKInstance.getContext());
            uiTheme.setNavBackImgWidth(backImgWidth);
        }
        if (authPageCofigModel.containsKey("navBackImgHeight")) {
            int backImgHeight = UIUtils.rpx2dp(authPageCofigModel.getFloat("navBackImgHeight"), mUniSDKInstance.getContext());
            uiTheme.setNavBackImgHeight(backImgHeight);
        }

        if (authPageCofigModel.containsKey("navBackLeftMargin")) {
            int backLeftMargin = UIUtils.rpx2dp(authPageCofigModel.getFloat("navBackLeftMargin"), mUniSDKInstance.getContext());
            uiTheme.setNavBackLeftMargin(backLeftMargin);
        }

        if (authPageCofigModel.containsKey("navWebTitle")) {
            uiTheme.setNavWebTitle(authPageCofigModel.getString("navWebTitle"));
        }

        if (authPageCofigModel.containsKey("navWebTitleColor")) {
            uiTheme.setNavWebTitleColor(UIUtils.parseColor(authPageCofigModel.getString("navWebTitleColor")));
        }

        if (authPageCofigModel.containsKey("navWebTitleSize")) {
            int navWebTitleSize = UIUtils.px2sp(authPageCofigModel.getFloat("navWebTitleSize"), mUniSDKInstance.getContext());
            uiTheme.setNavWebTitleSize(navWebTitleSize);
        }

        if (authPageCofigModel.containsKey("navWebTitleBold")) {
            uiTheme.setNavWebTitleBold(authPageCofigModel.getBoolean("navWebTitleBold"));
        }


        if (authPageCofigModel.containsKey("navWebColor")) {
            uiTheme.setNavWebColor(UIUtils.parseColor(authPageCofigModel.getString("navWebColor")));
        }

        if (authPageCofigModel.containsKey("navWebHeight")) {
            int navWebHeight = UIUtils.rpx2dp(authPageCofigModel.getFloat("navWebHeight"), mUniSDKInstance.getContext());
            uiTheme.setNavWebHeight(navWebHeight);
        }

        if (authPageCofigModel.containsKey("navWebBackImg")) {
            uiTheme.setNavWebBackImg(UIUtils.getAssetsDrawable(authPageCofigModel.getString("navWebBackImg"), mWXSDKInstance));
        }

        if (authPageCofigModel.containsKey("privacyNavBackLeftMargin")) {
            int privacyNavBackLeftMargin = UIUtils.rpx2dp(authPageCofigModel.getFloat("privacyNavBackLeftMargin"), mUniSDKInstance.getContext());
            uiTheme.setPrivacyNavBackLeftMargin(privacyNavBackLeftMargin);
        }

        // --------logo相关定义-------
        if (authPageCofigModel.containsKey("logoImg")) {
            uiTheme.setLogoImg(UIUtils.getAssetsDrawable(authPageCofigModel.getString("logoImg"), mWXSDKInstance));
        }

        if (authPageCofigModel.containsKey("logoWidth")) {
            int logoWidth = UIUtils.rpx2dp(authPageCofigModel.getFloat("logoWidth"), mUniSDKInstance.getContext());
            uiTheme.setLogoWidth(logoWidth);
        }

        if (authPageCofigModel.containsKey("logoHeight")) {
            int logoHeight = UIUtils.rpx2dp(authPageCofigModel.getFloat("logoHeight"), mUniSDKInstance.getContext());
            uiTheme.setLogoHeight(logoHeight);
        }

        if (authPageCofigModel.containsKey("logoOffsetY")) {
            int logoOffsetY = UIUtils.rpx2dp(authPageCofigModel.getFloat("logoOffsetY"), mUniSDKInstance.getContext());
            uiTheme.setLogoOffsetY(logoOffsetY);
        }

        if (authPageCofigModel.containsKey("logoOffsetX")) {
            int logoOffsetX = UIUtils.rpx2dp(authPageCofigModel.getFloat("logoOffsetX"), mUniSDKInstance.getContext());
            uiTheme.setLogoOffsetX(logoOffsetX);
        }

        if (authPageCofigModel.containsKey("logoOffsetY_B")) {
            int logoOffsetY_B = UIUtils.rpx2dp(authPageCofigModel.getFloat("logoOffsetY_B"), mUniSDKInstance.getContext());
            // Each _B key has its own setter, separate from the plain offset key of the same
            // element. When the config holds both, both values are passed on, and this code does
            // not choose between them.
            uiTheme.setLogoOffsetY_B(logoOffsetY_B);
        }

        if (authPageCofigModel.containsKey("logoHidden")) {
            uiTheme.setLogoHidden(authPageCofigModel.getBoolean("logoHidden"));
        }

        // 电话相关属性
        if (authPageCofigModel.containsKey("numberColor")) {
            uiTheme.setNumberColor(UIUtils.parseColor(authPageCofigModel.getString("numberColor")));
        }

        if (authPageCofigModel.containsKey("numberSize")) {
            int numberSize = UIUtils.px2sp(authPageCofigModel.getFloat("numberSize"), mUniSDKInstance.getContext());
            uiTheme.setNumberSize(numberSize);
        }

        if (authPageCofigModel.containsKey("numberTextBold")) {
            uiTheme.setNumberTextBold(authPageCofigModel.getBoolean("numberTextBold"));
        }

        if (authPageCofigModel.containsKey("numberOffsetX")) {
            int numberOffsetX = UIUtils.rpx2dp(authPageCofigModel.getFloat("numberOffsetX"), mUniSDKInstance.getContext());
            uiTheme.setNumberOffsetX(numberOffsetX);
        }

        if (authPageCofigModel.containsKey("numberOffsetY")) {
            int numberOffsetY = UIUtils.rpx2dp(authPageCofigModel.getFloat("numberOffsetY"), mUniSDKInstance.getContext());
            uiTheme.setNumberOffsetY(numberOffsetY);
        }

        if (authPageCofigModel.containsKey("numberOffsetY_B")) {
            int numberOffsetY_B = UIUtils.rpx2dp(authPageCofigModel.getFloat("numberOffsetY_B"), mUniSDKInstance.getContext());
            uiTheme.setNumberOffsetY_B(numberOffsetY_B);
        }


        // --------------授权页面整体相关设置-------------------
        if (authPageCofigModel.containsKey("authBGImg")) {

            uiTheme.setAuthBGImg(UIUtils.getAssetsDrawable(authPageCofigModel.getString("authBGImg"), mWXSDKInstance));
        }

        if (authPageCofigModel.containsKey("logBtnText")) {
            uiTheme.setLogBtnText(authPageCofigModel.getString("logBtnText"));
        }

        if (authPageCofigModel.containsKey("logBtnTextSize")) {
            int logBtnTextSize = UIUtils.px2sp(authPageCofigModel.getFloat("logBtnTextSize"), mUniSDKInstance.getContext());
            uiTheme.setLogBtnTextSize(logBtnTextSize);
        }

        if (authPageCofigModel.containsKey("logBtnTextColor")) {
            uiTheme.setLogBtnTextColor(UIUtils.parseColor(authPageCofigModel.getString("logBtnTextColor")));
        }

        if (authPageCofigModel.containsKey("logBtnTextBold")) {
            uiTheme.setLogBtnTextBold(authPageCofigModel.getBoolean("logBtnTextBold"));
        }

        if (authPageCofigModel.containsKey("logBtnImage")) {
            uiTheme.setLogBtnImage(UIUtils.getAssetsDrawable(authPageCofigModel.getString("logBtnImage"), mWXSDKInstance));
        }

        if (authPageCofigModel.containsKey("logBtnOffsetY")) {
            int logBtnOffsetY = UIUtils.rpx2dp(authPageCofigModel.getFloat("logBtnOffsetY"), mUniSDKInstance.getContext());
            uiTheme.setLogBtnOffsetY(logBtnOffsetY);
        }

        if (authPageCofigModel.containsKey("logBtnOffsetY_B")) {
            int logBtnOffsetY_B = UIUtils.rpx2dp(authPageCofigModel.getFloat("logBtnOffsetY_B"), mUniSDKInstance.getContext());
            uiTheme.setLogBtnOffsetY_B(logBtnOffsetY_B);
        }

        if (authPageCofigModel.containsKey("logBtnOffsetX")) {
            int logBtnOffsetX = UIUtils.rpx2dp(authPageCofigModel.getFloat("logBtnOffsetX"), mUniSDKInstance.getContext());
            uiTheme.setLogBtnOffsetX(logBtnOffsetX);
        }

        if (authPageCofigModel.containsKey("logBtnWidth")) {
            int logBtnWidth = UIUtils.rpx2dp(authPageCofigModel.getFloat("logBtnWidth"), mUniSDKInstance.getContext());
            uiTheme.setLogBtnWidth(logBtnWidth);
        }
        if (authPageCofigModel.containsKey("logBtnHeight")) {
            int logBtnHeight = UIUtils.rpx2dp(authPageCofigModel.getFloat("logBtnHeight"), mUniSDKInstance.getContext());
            uiTheme.setLogBtnHeight(logBtnHeight);

        }

        // -------------标语-----------
        if (authPageCofigModel.containsKey("customSloganText")) {
            uiTheme.setCustomSloganText(authPageCofigModel.getString("customSloganText"));
        }

        if (authPageCofigModel.containsKey("sloganTextSize")) {
            int sloganTextSize = UIUtils.px2sp(authPageCofigModel.getFloat("sloganTextSize"), mUniSDKInstance.getContext());
            uiTheme.setSloganTextSize(sloganTextSize);
        }

        if (authPageCofigModel.containsKey("sloganTextColor")) {
            uiTheme.setSloganTextColor(UIUtils.parseColor(authPageCofigModel.getString("sloganTextColor")));
        }

        if (authPageCofigModel.containsKey("sloganTextBold")) {
            uiTheme.setSloganTextBold(authPageCofigModel.getBoolean("sloganTextBold"));
        }

        if (authPageCofigModel.containsKey("sloganOffsetY")) {
            int sloganOffsetY = UIUtils.rpx2dp(authPageCofigModel.getFloat("sloganOffsetY"), mUniSDKInstance.getContext());
            uiTheme.setSloganOffsetY(sloganOffsetY);
        }

        if (authPageCofigModel.containsKey("sloganOffsetY_B")) {
            int sloganOffsetY_B = UIUtils.rpx2dp(authPageCofigModel.getFloat("sloganOffsetY_B"), mUniSDKInstance.getContext());
            uiTheme.setSloganOffsetY_B(sloganOffsetY_B);
        }

        if (authPageCofigModel.containsKey("sloganOffsetX")) {
            int sloganOffsetX = UIUtils.rpx2dp(authPageCofigModel.getFloat("sloganOffsetX"), mUniSDKInstance.getContext());
            uiTheme.setSloganOffsetX(sloganOffsetX);
        }

        if (authPageCofigModel.containsKey("sloganHidden")) {
            uiTheme.setSloganHidden(authPageCofigModel.getBoolean("sloganHidden"));
        }

        // ---------协议账户相关--------
        if (authPageCofigModel.containsKey("clauseBefore")) {
            uiTheme.setClauseBefore(authPageCofigModel.getString("clauseBefore"));
        }

        if (authPageCofigModel.containsKey("clauseEnd")) {
            uiTheme.setClauseEnd(authPageCofigModel.getString("clauseEnd"));
        }

        // A clause is set only when both its name and its URL are given; a name without a URL, or
        // a URL without a name, is ignored without notice. The link text is optional and falls
        // back to an empty string. Clauses two and three follow the same pairing rule.
        if (authPageCofigModel.containsKey("clauseNameOne") && authPageCofigModel.containsKey("clauseUrlOne")) {
            String clauseOneLinkText = "";
            if (authPageCofigModel.containsKey("clauseOneLinkText")) {
                clauseOneLinkText = authPageCofigModel.getString("clauseOneLinkText");
            }
            uiTheme.setClauseOne(authPageCofigModel.getString("clauseNameOne"), authPageCofigModel.getString("clauseUrlOne"), clauseOneLinkText);
        }

        if (authPageCofigModel.containsKey("clauseNameTwo") && authPageCofigModel.containsKey("clauseUrlTwo")) {
            String clauseTwoLinkText = "";
            if (authPageCofigModel.containsKey("clauseTwoLinkText")) {
                clauseTwoLinkText = authPageCofigModel.getString("clauseTwoLinkText");
            }
            uiTheme.setClauseTwo(authPageCofigModel.getString("clauseNameTwo"), authPageCofigModel.getString("clauseUrlTwo"), clauseTwoLinkText);
        }
        if (authPageCofigModel.containsKey("clauseNameThree") && authPageCofigModel.containsKey("clauseUrlThree")) {
            String clauseThreeLinkText = "";
            if (authPageCofigModel.containsKey("clauseThreeLinkText")) {
                clauseThreeLinkText = authPageCofigModel.getString("clauseThreeLinkText");
            }
            uiTheme.setClauseThree(authPageCofigModel.getString("clauseNameThree"), authPageCofigModel.getString("clauseUrlThree"), clauseThreeLinkText);
        }


        // 一句话短语
        if (authPageCofigModel.containsKey("privacySymbolBefore")) {
            uiTheme.setPrivacySymbolBefore(authPageCofigModel.getString("privacySymbolBefore"));
        }
        if (authPageCofigModel.containsKey("privacySymbolEnd")) {
            uiTheme.setPrivacySymbolEnd(authPageCofigModel.getString("privacySymbolEnd"));
        }

        if (authPageCofigModel.containsKey("privacyTextSize")) {
            int privacyTextSize = UIUtils.px2sp(authPageCofigModel.getFloat("privacyTextSize"), mUniSDKInstance.getContext());
            uiTheme.setPrivacyTextSize(privacyTextSize);
        }

        if (authPageCofigModel.containsKey("clauseBaseColor")) {
            uiTheme.setClauseBaseColor(UIUtils.parseColor(authPageCofigModel.getString("clauseBaseColor")));
        }

        if (authPageCofigModel.containsKey("clauseColor")) {
            uiTheme.setClauseColor(UIUtils.parseColor(authPageCofigModel.getString("clauseColor")));
        }

        // 默认授权状态
        if (authPageCofigModel.containsKey("privacyState")) {
            uiTheme.setPrivacyState(authPageCofigModel.getBoolean("privacyState"));
        }

        //---------协议勾选框--------
        if (authPageCofigModel.containsKey("uncheckedImgPath") && authPageCofigModel.containsKey("checkedImgPath")) {
            // Both paths must be present or neither drawable is set. The setter takes the checked
            // image first, so its argument order is the reverse of the order in which the two are
            // read here.
            Drawable uncheckedDrawable = UIUtils.getAssetsDrawable(authPageCofigModel.getString("uncheckedImgPath"), mWXSDKInstance);
            Drawable checkedDrawable = UIUtils.getAssetsDrawable(authPageCofigModel.getString("checkedImgPath"), mWXSDKInstance);
            uiTheme.setCheckBoxDrawable(checkedDrawable, uncheckedDrawable);
        }

        if (authPageCofigModel.containsKey("checkBoxImgWidth")) {
            int checkBoxImgWidth = UIUtils.rpx2dp(authPageCofigModel.getFloat("checkBoxImgWidth"), mUniSDKInstance.getContext());
            uiTheme.setCheckBoxImgWidth(checkBoxImgWidth);
        }

        if (authPageCofigModel.containsKey("checkBoxImgHeight")) {
            int checkBoxImgHeight = UIUtils.rpx2dp(authPageCofigModel.getFloat("checkBoxImgHeight"), mUniSDKInstance.getContext());
            uiTheme.setCheckBoxImgHeight(checkBoxImgHeight);
        }

        if (authPageCofigModel.containsKey("checkBoxHidden")) {
            uiTheme.setCheckBoxHidden(authPageCofigModel.getBoolean("checkBoxHidden"));
        }

        if (authPageCofigModel.containsKey("checkBoxMarginLeft")) {
            int checkBoxMarginLeft = UIUtils.rpx2dp(authPageCofigModel.getFloat("checkBoxMarginLeft"), mUniSDKInstance.getContext());
            uiTheme.setCheckBoxMarginLeft(checkBoxMarginLeft);

        }

        // 隐私协议Top距离
        if (authPageCofigModel.containsKey("checkBoxMarginTop")) {
            int checkBoxMarginTop = UIUtils.rpx2dp(authPageCofigModel.getFloat("checkBoxMarginTop"), mUniSDKInstance.getContext());
            uiTheme.setCheckBoxMarginTop(checkBoxMarginTop);
        }

        // 隐私协议bottom距离
        if (authPageCofigModel.containsKey("checkBoxMarginBottom")) {
            int checkBoxMarginBottom = UIUtils.rpx2dp(authPageCofigModel.getFloat("checkBoxMarginBottom"), mUniSDKInstance.getContext());
            uiTheme.setCheckBoxMarginBottom(checkBoxMarginBottom);
        }

        // 隐私协议right距离
        if (authPageCofigModel.containsKey("checkBoxMarginRight")) {
            int checkBoxMarginRight = UIUtils.rpx2dp(authPageCofigModel.getFloat("checkBoxMarginRight"), mUniSDKInstance.getContext());
            uiTheme.setCheckBoxMarginRight(checkBoxMarginRight);
        }

        // 隐私协议Y值间距
        if (authPageCofigModel.containsKey("privacyOffsetY")) {
            int privacyOffsetY = UIUtils.rpx2dp(authPageCofigModel.getFloat("privacyOffsetY"), mUniSDKInstance.getContext());
            uiTheme.setPrivacyOffsetY(privacyOffsetY);
        }

        // 隐私协议底部预留间距
        if (authPageCofigModel.containsKey("privacyOffsetY_B")) {
            int privacyOffsetY_B = UIUtils.rpx2dp(authPageCofigModel.getFloat("privacyOffsetY_B"), mUniSDKInstance.getContext());
            uiTheme.setPrivacyOffsetY_B(privacyOffsetY_B);
        }
        // 隐私协议左侧间距
        if (authPageCofigModel.containsKey("privacyLeftMargin")) {
            int privacyLeftMargin = UIUtils.rpx2dp(authPageCofigModel.getFloat("privacyLeftMargin"), mUniSDKInstance.getContext());
            uiTheme.setPrivacyLeftMargin(privacyLeftMargin);
        }
        // 隐私协议右侧间距
        if (authPageCofigModel.containsKey("privacyRightMargin")) {
            int privacyRightMargin = UIUtils.rpx2dp(authPageCofigModel.getFloat("privacyRightMargin"), mUniSDKInstance.getContext());
            uiTheme.setPrivacyRightMargin(privacyRightMargin);
        }

        if (authPageCofigModel.containsKey("customToast")) {
            uiTheme.setCustomToast(authPageCofigModel.getString("customToast"));
        }

        if (authPageCofigModel.containsKey("toastDuration")) {
            // getIntValue and getFloatValue return 0 when the key maps to null, whereas getFloat
            // and getBoolean, used elsewhere, return null in that case. Toast duration and gravity
            // go through as raw ints, and only the toast offsets are converted with rpx2dp.
            uiTheme.setToastDuration(authPageCofigModel.getIntValue("toastDuration"));
        }
        if (authPageCofigModel.containsKey("toastGravity")) {
            uiTheme.setToastGravity(authPageCofigModel.getIntValue("toastGravity"));
        }
        if (authPageCofigModel.containsKey("toastXOffset")) {
            int toastXOffset = UIUtils.rpx2dp(authPageCofigModel.getFloatValue("toastXOffset"), mUniSDKInstance.getContext());
            uiTheme.setToastXOffset(toastXOffset);
        }
        if (authPageCofigModel.containsKey("toastYOffset")) {
            int toastYOffset = UIUtils.rpx2dp(authPageCofigModel.getFloatValue("toastYOffset"), mUniSDKInstance.getContext());
            uiTheme.setToastYOffset(toastYOffset);
        }

        // Dialog 相关配置
        if (authPageCofigModel.containsKey("dialogTheme")) {
            uiTheme.setDialogTheme(authPageCofigModel.getBoolean("dialogTheme"));
        }

        if (authPageCofigModel.containsKey("dialogWidthScale") && authPageCofigModel.containsKey("dialogHeightScale")) {
            // Scale and absolute size are each forwarded only as complete width and height pairs,
            // so a lone width or height is ignored. When both pairs are present, both setters run
            // in this order and this code leaves the choice between them to the theme.
            uiTheme.setDialogSizeScale(authPageCofigModel.getFloatValue("dialogWidthScale"),
                    authPageCofigModel.getFloatValue("dialogHeightScale"));
        }
        if (authPageCofigModel.containsKey("dialogWidth") && authPageCofigModel.containsKey("dialogHeight")) {
            uiTheme.setDialogSize(authPageCofigModel.getFloatValue("dialogWidth"),
                    authPageCofigModel.getFloatValue("dialogHeight"));
        }

        if (authPageCofigModel.containsKey("dialogBottom")) {
            // Unlike the other boolean keys, dialogBottom is read with getBooleanValue, which
            // yields false instead of null when the key maps to null.
            uiTheme.setDialogBottom(authPageCofigModel.getBooleanValue("dialogBottom"));
        }
    }

    /**
     * setWidgets
     *
     * @param config config
     */
    private void setWidgets(JSONObject config) {
        // Without a "widgets" array nothing is registered. An entry with no "type", or with a type
        // other than button, text or image, yields no view and is skipped. Buttons and images are
        // built from the bundle URL and mWXSDKInstance, and text views from the context alone.
        if (config.containsKey("widgets")) {
            JSONArray widgets = config.getJSONArray("widgets");
            for (int i = 0; i < widgets.size(); i++) {
                JSONObject dict = widgets.getJSONObject(i);
                if (dict.containsKey("type")) {
                    String widgetType = dict.getString("type");
                    View widgetView = null;
                    if (widgetType.equals("button")) {
                        widgetView = ObreVoWidgetUtils.configButton(dict, mUniSDKInstance.getBundleUrl(),mWXSDKInstance);
                    } else if (widgetType.equals("text")) {
                        widgetView = ObreVoWidgetUtils.configTextView(dict,mUniSDKInstance.getContext());
                    } else if (widgetType.equals("image")) {
                        widgetView = ObreVoWidgetUtils.configImageView(dict, mUniSDKInstance.getBundleUrl(),mWXSDKInstance);
                    }

                    if (widgetView != null) {
                        // An entry without "id" is registered under the empty string, and that
                        // same empty string is what its click reports to JavaScript. Widgets that
                        // JavaScript must tell apart therefore need distinct ids.
                        String id = "";
                        if (dict.containsKey("id")) {
                            id = dict.getString("id");
                        }
                        // The copy is needed because the anonymous click handler can capture only
                        // an effectively final local, and id is reassigned above.
                        String finalId = id;
                        AuthRegisterView authRegisterView = new AuthRegisterView.Builder()
                                .setView(widgetView).setRootViewId(0)
                                .setCustomInterface(new CustomViewInterface() {
                                    @Override
                                    public void onClick(Context context) {
                                        // The callback is read when the click happens, not when
                                        // the view is registered. invokeAndKeepAlive keeps it
                                        // usable for repeated clicks, and if no listener is set
                                        // the click goes nowhere.
                                        if (mCustomViewsClickCallback != null) {
                                            mCustomViewsClickCallback.invokeAndKeepAlive(finalId);
                                        }
                                    }
                                }).build();

                        /**
                         * 注册自定义的View
                         */
                        ObreVoAuthHelper.getInstance(mUniSDKInstance.getContext()).addAuthRegisterView(id, authRegisterView);
                    }
                }
            }
        }
    }

    /**
     * customViewListener
     *
     * @param block block
     */
    @UniJSMethod(uiThread = true)
    public void customViewListener(UniJSCallback block) {
        mCustomViewsClickCallback = block;
    }

    /**
     * closeAuthActivity
     */
    @UniJSMethod(uiThread = true)
    public void closeAuthActivity(UniJSCallback callback) {
        ObreVoLog.i("关闭授权页");
        // The close request goes to the helper before the callback fires. The optional callback
        // receives null rather than a result object, so it carries no status.
        ObreVoAuthHelper.getInstance(mUniSDKInstance.getContext()).closeAuthActivity();
        if (callback!=null){
            callback.invoke(null);
        }
    }

    /**
     * getLoginToken
     */
    @UniJSMethod(uiThread = true)
    public void getLoginToken(UniJSCallback jsCallback) {
        // Unlike openAuthActivity, this requests a token through getAuthToken with no Activity and
        // no theme or widget setup, and replies with one-shot invoke. Only one result reaches this
        // JavaScript callback, in the same payload shapes as openAuthActivity's listener.
        ObreVoAuthHelper.getInstance(mUniSDKInstance.getContext()).getAuthToken(timeoutMillis, new TokenResultListener() {
            @Override
            public void onGetTokenComplete(String accessToken, String operatorType) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(resultCodeKey, ErrorCode.SUCCESS_CODE.getCode());
                jsonObject.put(resultAccessTokenKey, accessToken);
                jsonObject.put(resultOperationTypeKey, operatorType);
                jsCallback.invoke(jsonObject);
            }

            @Override
            public void onFailed(int i, String s) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(resultCodeKey, i);
                jsonObject.put(resultMsgKey, s);
                jsCallback.invoke(jsonObject);
            }
        });

    }

    @UniJSMethod(uiThread = false)
    public String getPlusVersion() {
        // Returns synchronously; with the current VERSION_NAME the result is "android_plus_1.0.5".
        return "android_plus_" + VERSION_NAME;
    }
}
