/*
 * Builds the CM SDK's AuthThemeConfig with the privacy state set to true and a login-button
 * listener whose start and complete callbacks do nothing.
 */
package com.obrevo.ocau_mobile_verification_android.ui;

import android.content.Context;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.LoginClickListener;

import org.json.JSONObject;

class CMAuthTheme {
    private Context context;
    private int screenWidth;

    public CMAuthTheme(Context context, int width) {
        this.context = context;
        this.screenWidth = width;
    }

    /**
     * Each call builds a new config with a new listener instance, so configs returned by separate
     * calls share no listener.
     */
    public AuthThemeConfig getCmcAuthThemeConfig(AuthUiTheme authUiTheme) {
        return new AuthThemeConfig.Builder()
                .setPrivacyState(true)
                .setLogBtnClickListener(new LoginClickListener() {
                    @Override
                    public void onLoginClickStart(Context context, JSONObject jsonObject) {
                        //用户点击登录按钮的事件
                    }

                    @Override
                    public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                        //用户获取token事件回调
                    }
                }).build();
    }
}
