/*
 * Supplies the theme config for the CU SDK's login page; getCucAuthThemeConfig builds a
 * LoginThemeConfig with no options set.
 */
package com.obrevo.ocau_mobile_verification_android.ui;

import android.content.Context;

import com.unicom.xiaowo.account.shield.LoginThemeConfig;

class CUAuthTheme {

    private int screenWidth ;
    private Context context;

    public CUAuthTheme(Context context, int screenWidth) {
        this.context = context;
        this.screenWidth = screenWidth;
    }

    public LoginThemeConfig getCucAuthThemeConfig(AuthUiTheme mAuthUiTheme){
        return new LoginThemeConfig.Builder().build();
    }
}
