/*
 * Restyles the CT auth page whenever an activity resumes and its class name matches
 * ResponseDefine.CT_CLASS_NAME; every other activity is ignored. onActivityResumed runs a fixed
 * sequence of inherited set-up steps, and the get overrides here supply the views. A navigation
 * bar is added to the SDK's main layout and a white body is placed below it. The logo, slogan,
 * masked number, login button and privacy field are added into that body. Any exception stops the
 * remaining steps for that resume and is logged.
 */
package com.obrevo.ocau_mobile_verification_android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrevo.ocau_mobile_verification_android.R;
import com.obrevo.ocau_mobile_verification_android.service.ResponseDefine;
import com.obrevo.ocau_mobile_verification_android.util.AuthLog;
import com.obrevo.ocau_mobile_verification_android.util.DeviceUtil;
import com.obrevo.ocau_mobile_verification_android.logic.ObreVoAuthHelper;
import com.obrevo.ocau_mobile_verification_android.logic.CtAuthProvider;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoLoginButton;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoNavgationBar;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoPrivacyField;

import java.lang.reflect.Field;

/**
 * Restyles the SDK auth page each time it resumes by adding ObreVo views into its layout. Every
 * getter looks a view up by id first and builds it only when absent, so later resumes reuse the
 * same views instead of stacking copies.
 */
public class CTActivityLifecycleCallbacks extends ObreVoActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            // Only the CT auth activity passes this check; the name is trimmed before the
            // comparison, and every other resumed activity returns here untouched.
            if(!activity.getClass().getName().trim().equals(ResponseDefine.CT_CLASS_NAME))return;
            initCTCAuthActivityUI(activity);

            setStatusBarAndNavgationBar(activity);
            setNavLayout(activity);
            setNavTitleTextView(activity);
            setNavBackImageView(activity);
            // Called only for its side effect of creating and attaching the body once the
            // navigation bar is in place; the views added by the following steps go into this
            // body.
            getAuthBody(activity);

            setAuthLogo(activity);
            setSloganTextView(activity);
            setAuthPhoneNumberTextView(activity);
            setAuthLoginLayout(activity);
            setAuthPrivacyField(activity);
            setAuthBackgroundImage(activity);
            setDialogThemeAndScreenOrinentation(activity);
            setAuthCustomView(activity);
        }catch (Exception e){
            // A failing step skips every later step for this resume; on the next resume the
            // sequence runs again and reuses any views already added.
            AuthLog.logException(e,getClass().getSimpleName()+":onActivityResumed error");
        }
    }

    @Override
    protected void setStatusBarAndNavgationBar(Activity activity) {
        super.setStatusBarAndNavgationBar(activity);
        // In immersion mode the SDK's main layout is made transparent after the base call; a
        // missing layout throws a NullPointerException, which onActivityResumed catches, ending
        // that resume's setup.
        if(getAuthUiTheme().isImmersionModel()){
            RelativeLayout background = activity.findViewById(R.id.ct_account_auth_main_layout);
            background.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected ObreVoNavgationBar getNavLayout(final Activity activity) {
        // No id is set on a new bar here, so this lookup finds it on later resumes only if
        // ObreVoNavgationBar gives itself this id.
        ObreVoNavgationBar navgationBar = activity.findViewById(R.id.obrevo_custom_navgation_bar_layout);
        if(navgationBar == null){
            navgationBar = new ObreVoNavgationBar(activity);
            RelativeLayout authMainLayout = getAuthMainLayout(activity);
            if(authMainLayout != null){
                // A missing main layout is only logged; the bar is still returned, but detached,
                // so it is not shown and a later lookup will not find it.
                authMainLayout.addView(navgationBar);
            }else {
                AuthLog.error("CTC Authbody get null");
            }
            // The back listener is attached only when the bar is first built; if the provider
            // cannot be read, this code sets no listener on the back button.
            final CtAuthProvider ctAuthProvider = getCtAuthProvider(activity);
            if(ctAuthProvider != null){
                navgationBar.setNavBackButtonOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // Errors from closing are logged inside the click handler, because
                            // clicks run outside onActivityResumed's try block.
                            ctAuthProvider.closeAuthActivity(true);
                        }catch (Exception e){
                            AuthLog.logException(e,"CT navgationBar close action error");
                        }

                    }
                });
            }
        }
        return  navgationBar;
    }

    // Reads the private CT helper held by ObreVoAuthHelper through reflection
    private CtAuthProvider getCtAuthProvider(Context context) {
        ObreVoAuthHelper authHelper = ObreVoAuthHelper.getInstance(context);
        CtAuthProvider ctAuthProvider = null;
        try {
            // The field is looked up by name, so renaming ctObreVoAuthHelper in ObreVoAuthHelper
            // still compiles but makes this return null.
            Field providerField = ObreVoAuthHelper.class.getDeclaredField("ctObreVoAuthHelper");
            providerField.setAccessible(true);
            // Returns null when the field holds null; a value of another type throws
            // ClassCastException, which is caught below.
            ctAuthProvider = (CtAuthProvider)providerField.get(authHelper);
        }catch (Exception e){
            // Any failure, such as a missing field or a failed cast, is logged and leaves the
            // result null.
            AuthLog.logException(e,"getCtAuthProvider error");
        }
        return ctAuthProvider;
    }

    @Override
    protected TextView getNavTitleTextView(Activity activity) {
        // Only looked up, never created: returns null unless the navigation bar built in
        // getNavLayout contains a view with this id.
        return activity.findViewById(R.id.obrevo_custom_navgation_bar_title);
    }

    @Override
    protected ImageView getNavBackImageView(Activity activity) {
        // Also lookup only, so it is null when the bar has no view with this id.
        return activity.findViewById(R.id.obrevo_custom_navgation_bar_back);
    }

    @Override
    protected RelativeLayout getAuthMainLayout(Activity activity) {
        // Both the navigation bar and the body are added to this SDK layout; the lookup gives null
        // if the page lacks the id, which the callers here check.
        return activity.findViewById(R.id.ct_account_auth_main_layout);
    }


    @Override
    protected RelativeLayout getAuthBody(Activity activity) {
        // If the main layout is missing, the body is returned unattached; findViewById cannot see
        // it, so the next call builds another one.
        RelativeLayout authBody = activity.findViewById(R.id.obrevo_custom_body);
        if(authBody == null){
            authBody = new RelativeLayout(activity);
            authBody.setId(R.id.obrevo_custom_body);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            // BELOW only takes effect when the bar is a sibling in the same RelativeLayout;
            // getNavLayout adds the bar to this same main layout.
            params.addRule(RelativeLayout.BELOW,R.id.obrevo_custom_navgation_bar_layout);
            authBody.setLayoutParams(params);
            authBody.setBackgroundColor(Color.WHITE);
            RelativeLayout authMainLayout = getAuthMainLayout(activity);
            if(authMainLayout != null){
                authMainLayout.addView(authBody);
            }
        }
        return authBody;
    }

    @Override
    protected ImageView getAuthLogoImageView(Activity activity) {
        ImageView logoImage = activity.findViewById(R.id.obrevo_custom_body_logo);
        if(logoImage == null){
            logoImage = new ImageView(activity);
            logoImage.setId(R.id.obrevo_custom_body_logo);
            logoImage.setImageDrawable(DeviceUtil.getOperatorLogo(activity));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // getDimension returns pixels as a float and the cast truncates, so a 40.7 px offset
            // becomes a 40 px top margin.
            params.topMargin = (int) activity.getResources().getDimension(R.dimen.obrevo_logo_offset_y);
            logoImage.setLayoutParams(params);
            getAuthBody(activity).addView(logoImage);
        }
        return logoImage;
    }

    @Override
    protected TextView getAuthSloganTextView(Activity activity) {
        TextView sloganTextView = activity.findViewById(R.id.obrevo_custom_body_slogan);
        if(sloganTextView == null){
            sloganTextView = new TextView(activity);
            sloganTextView.setId(R.id.obrevo_custom_body_slogan);
            sloganTextView.setTextColor(activity.getResources().getColor(R.color.obrevo_slogan_text_color));
            // The slogan text is set only when the view is built; later resumes keep whatever text
            // the existing view holds.
            sloganTextView.setText(DeviceUtil.getProviderName(activity));
            // COMPLEX_UNIT_PX is needed because getDimension has already converted the dimen to
            // pixels; passing it as sp would scale it a second time.
            sloganTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.obrevo_slogan_text_size));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.topMargin = (int) activity.getResources().getDimension(R.dimen.obrevo_slogan_offset_y);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            sloganTextView.setLayoutParams(params);
            getAuthBody(activity).addView(sloganTextView);
        }
        return sloganTextView;
    }

    @Override
    protected TextView getAuthPhoneNumberTextView(Activity activity) {
        TextView phoneNumberView = activity.findViewById(R.id.obrevo_custom_body_number);
        if(phoneNumberView == null){
            // The SDK's masked-number view is the source; its text is copied once, so changes to
            // it after creation are not picked up, and a missing view makes getText throw, ending
            // setup for this resume.
            TextView phoneDesenView = activity.findViewById(R.id.ct_account_desensphone);
            phoneNumberView = new TextView(activity);
            phoneNumberView.setId(R.id.obrevo_custom_body_number);
            phoneNumberView.setText(phoneDesenView.getText());
            phoneNumberView.setTextColor(activity.getResources().getColor(R.color.obrevo_phone_text_color));
            phoneNumberView.getPaint().setFakeBoldText(true);
            phoneNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.obrevo_phone_size));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.topMargin = (int) activity.getResources().getDimension(R.dimen.obrevo_phone_offset_y);
            phoneNumberView.setLayoutParams(params);
            getAuthBody(activity).addView(phoneNumberView);
        }
        return phoneNumberView;
    }

    @Override
    protected ObreVoLoginButton getAuthLoginLayout(Activity activity) {
        ObreVoLoginButton obreVoLoginButton = activity.findViewById(R.id.obrevo_custom_body_login);
        if(obreVoLoginButton == null){
            // The third id is ct_account_login_btn, the same login button id registered with the
            // SDK in CTAuthTheme's page config.
            obreVoLoginButton = new ObreVoLoginButton(activity,R.id.obrevo_custom_body_login,R.id.obrevo_custom_body_privacy_check_box,R.id.ct_account_login_btn);
            obreVoLoginButton.setBackgroundImage(activity.getResources().getDrawable(R.drawable.obrevo_login_background_image));
            obreVoLoginButton.setButtonTitle(activity.getResources().getString(R.string.obrevo_logbtn_text));
            obreVoLoginButton.setButtonTitleColor(activity.getResources().getColor(R.color.obrevo_logbtn_text_color));
            obreVoLoginButton.setButtonTitleSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.obrevo_logbtn_text_size));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.topMargin = (int) activity.getResources().getDimension(R.dimen.obrevo_logbtn_offset_y);
            // One dimen sets both side margins, and getAuthPrivacyField uses the same dimen for
            // the privacy field's sides.
            int loginBtnMargin = (int) activity.getResources().getDimension(R.dimen.obrevo_logbtn_margin);
            params.leftMargin = loginBtnMargin;
            params.rightMargin = loginBtnMargin;
            obreVoLoginButton.setLayoutParams(params);
            getAuthBody(activity).addView(obreVoLoginButton);
        }
        return obreVoLoginButton;
    }

    @Override
    protected ObreVoPrivacyField getAuthPrivacyField(Activity activity) {
        // No id is set on a new field here, so later lookups find it only if ObreVoPrivacyField
        // carries this id itself.
        ObreVoPrivacyField privacyLayout = activity.findViewById(R.id.obrevo_custom_body_privacy_layout);
        if(privacyLayout == null){
            privacyLayout = new ObreVoPrivacyField(activity);
            // default_response_rect, from the base class, is converted from dp to px and used for
            // all four sides of the responder rect.
            int rect = DeviceUtil.dpToPx(activity,default_response_rect);
            privacyLayout.setResponderRect(rect,rect,rect,rect);
            RelativeLayout.LayoutParams privacyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Anchored to the bottom of the body and spanning its width, lifted by the
            // obrevo_privacy_offset_b_y dimen.
            privacyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            privacyParams.bottomMargin = (int) activity.getResources().getDimension(R.dimen.obrevo_privacy_offset_b_y);
            privacyLayout.setLayoutParams(privacyParams);
            int privacyMargin = (int) activity.getResources().getDimension(R.dimen.obrevo_logbtn_margin);
            privacyLayout.setRightMargin(privacyMargin);
            privacyLayout.setLeftMargin(privacyMargin);
            getAuthBody(activity).addView(privacyLayout);
        }
        return privacyLayout;
    }

    private void initCTCAuthActivityUI(Activity activity) {

    }

}
