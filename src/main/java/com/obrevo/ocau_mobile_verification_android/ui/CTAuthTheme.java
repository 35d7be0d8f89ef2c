/*
 * Builds the configuration objects handed to the CT SDK for its auth page: a page config naming
 * the layout resource and the ids of its views, and a view config built with no options set.
 */
package com.obrevo.ocau_mobile_verification_android.ui;

import android.content.Context;

import cn.com.chinatelecom.account.sdk.AuthPageConfig;
import cn.com.chinatelecom.account.sdk.AuthViewConfig;

import com.obrevo.ocau_mobile_verification_android.R;

class CTAuthTheme {
    private int screenWidth ;
    private Context context;

    public CTAuthTheme(Context context, int screenWidth) {
        this.context = context;
        this.screenWidth = screenWidth;
    }

    public AuthPageConfig getAuthPageConfig(){
        return getPageConfig();
    }

    public AuthViewConfig getAuthViewDynamicConfig(AuthUiTheme mAuthUiTheme){
        return new AuthViewConfig.Builder().build();
    }

    private AuthPageConfig getPageConfig(){
        AuthPageConfig.Builder builder = new AuthPageConfig.Builder();
        // The nine ids are positional arguments, so each must stay in its slot;
        // ct_account_login_btn is also passed to ObreVoLoginButton by
        // CTActivityLifecycleCallbacks.
        builder.setAuthActivityLayoutId(R.layout.ct_account_auth_activity_dynamic)
                .setAuthActivityViewIds(R.id.ct_account_nav_goback, R.id.ct_account_desensphone,
                        R.id.ct_account_brand_view, R.id.ct_account_login_btn, R.id.ct_account_login_loading, R.id.ct_account_login_text,
                        R.id.ct_account_other_login_way, R.id.ct_auth_privacy_checkbox, R.id.ct_auth_privacy_text_dynamic);
        return builder.build();
    }
}
