/*
 * Restyles the CU login page whenever an activity resumes and its class name matches
 * ResponseDefine.CU_CLASS_NAME. It first works on the SDK's own views, then runs a fixed sequence
 * of inherited set-up steps. The get overrides here supply the views: a navigation bar added to
 * the SDK's background layout, and a logo, slogan, masked number, login button and privacy field
 * added into the body returned by getAuthBody. Any exception stops the remaining steps for that
 * resume and is logged.
 */
package com.obrevo.ocau_mobile_verification_android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrevo.ocau_mobile_verification_android.R;
import com.obrevo.ocau_mobile_verification_android.service.ResponseDefine;
import com.obrevo.ocau_mobile_verification_android.util.AuthLog;
import com.obrevo.ocau_mobile_verification_android.util.DeviceUtil;
import com.obrevo.ocau_mobile_verification_android.logic.CuAuthProvider;
import com.obrevo.ocau_mobile_verification_android.logic.ObreVoAuthHelper;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoLoginButton;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoNavgationBar;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoPrivacyField;

import java.lang.reflect.Field;

/**
 * Restyles the SDK login page on each resume. It hides the SDK's own views and builds ObreVo views
 * by id only when they are absent, so repeated resumes reuse them.
 */
public class CUActivityLifecycleCallbacks extends ObreVoActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            // Only the CU login activity passes this check; every other resumed activity returns
            // here untouched.
            if(!activity.getClass().getName().trim().equals(ResponseDefine.CU_CLASS_NAME))return;
            // Runs first, so the SDK's own views are hidden before ObreVo views are added; a
            // missing id in it throws and skips all later steps.
            initCUCAuthActivityUI(activity);
            setStatusBarAndNavgationBar(activity);
            setNavLayout(activity);
            setNavTitleTextView(activity);
            setNavBackImageView(activity);
            // The return value is unused; the later getters each call getAuthBody again to add
            // their own view.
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
            // A failing step skips every later step for this resume; the next resume retries and
            // reuses the views already added.
            AuthLog.logException(e,getClass().getSimpleName()+":onActivityResumed error");
        }
    }

    // Hides the SDK's own page parts and pre-checks its privacy box
    private void initCUCAuthActivityUI(Activity activity) {

        // Each lookup assumes the id exists in the SDK layout; a null result throws here and is
        // caught by onActivityResumed.
        activity.findViewById(R.id.unicom_one_login_nav_layout).setVisibility(View.GONE);
        activity.findViewById(R.id.unicom_one_login_logo).setVisibility(View.GONE);
        activity.findViewById(R.id.unicom_one_login_main_layout).setVisibility(View.GONE);
        ((CheckBox)activity.findViewById(R.id.unicom_one_login_check)).setChecked(true);
    }

    @Override
    protected void setStatusBarAndNavgationBar(Activity activity) {
        super.setStatusBarAndNavgationBar(activity);
        // Runs after the base call and clears the background of the layout the ObreVo views live
        // in. A missing id throws here and ends setup.
        if(getAuthUiTheme().isImmersionModel()){
            RelativeLayout bg_layout = activity.findViewById(R.id.unicom_one_login_bg_layout);
            bg_layout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected RelativeLayout getAuthMainLayout(Activity activity) {
        // The navigation bar's parent is the SDK's background layout, not the main layout hidden
        // in initCUCAuthActivityUI; setStatusBarAndNavgationBar clears the background of this same
        // layout.
        return activity.findViewById(R.id.unicom_one_login_bg_layout);
    }

    @Override
    protected ObreVoNavgationBar getNavLayout(final Activity activity) {
        ObreVoNavgationBar navgationBar = activity.findViewById(R.id.obrevo_custom_navgation_bar_layout);
        if(navgationBar == null){
            navgationBar = new ObreVoNavgationBar(activity);
            RelativeLayout mainLayout = getAuthMainLayout(activity);
            // Unlike CTActivityLifecycleCallbacks, there is no null check here: a missing
            // background layout throws and ends setup for this resume.
            mainLayout.addView(navgationBar);
            // The back listener is attached only when the bar is first built; if the provider
            // cannot be read, this code sets none.
            final CuAuthProvider cuAuthProvider = getCuAuthProvider(activity);
            if(cuAuthProvider != null){
                navgationBar.setNavBackButtonOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            cuAuthProvider.closeAuthActivity(true);
                        }catch (Exception e){
                            // Logged inside the handler, because clicks run outside
                            // onActivityResumed's try block.
                            AuthLog.logException(e,"CU navgationBar close action error");
                        }
                    }
                });
            }
        }
        return  navgationBar;
    }

    // Reads the private CU helper held by ObreVoAuthHelper through reflection
    private CuAuthProvider getCuAuthProvider(Context context) {
        ObreVoAuthHelper authHelper = ObreVoAuthHelper.getInstance(context);
        CuAuthProvider cuAuthProvider = null;
        try {
            // The field is looked up by name, so renaming cuObreVoAuthHelper in ObreVoAuthHelper
            // still compiles but makes this return null.
            Field providerField = ObreVoAuthHelper.class.getDeclaredField("cuObreVoAuthHelper");
            providerField.setAccessible(true);
            // A null field value gives a null result; a value of another type throws
            // ClassCastException, which is caught below.
            cuAuthProvider = (CuAuthProvider)providerField.get(authHelper);
        }catch (Exception e){
            // Any failure, such as a missing field or a failed cast, is logged and leaves the
            // result null.
            AuthLog.logException(e,"getCuAuthProvider error");
        }
        return cuAuthProvider;
    }

    @Override
    protected TextView getNavTitleTextView(Activity activity) {
        // Only looked up, never created: null unless the navigation bar built in getNavLayout
        // contains a view with this id.
        return activity.findViewById(R.id.obrevo_custom_navgation_bar_title);
    }

    @Override
    protected ImageView getNavBackImageView(Activity activity) {
        // Also lookup only, so it is null when the bar has no view with this id.
        return activity.findViewById(R.id.obrevo_custom_navgation_bar_back);
    }

    @Override
    protected ImageView getAuthLogoImageView(Activity activity) {
        ImageView logoImage = activity.findViewById(R.id.obrevo_custom_body_logo);
        if(logoImage == null){
            logoImage = new ImageView(activity);
            logoImage.setId(R.id.obrevo_custom_body_logo);
            // The operator logo is set once when the view is built; later resumes keep the
            // existing image.
            logoImage.setImageDrawable(DeviceUtil.getOperatorLogo(activity));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // getDimension gives pixels as a float and the cast truncates, so 40.7 px becomes a 40
            // px margin.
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
            // The provider name is set only at creation; later resumes keep the text already in
            // the view.
            sloganTextView.setText(DeviceUtil.getProviderName(activity));
            // COMPLEX_UNIT_PX is used because getDimension already returns pixels; sp would scale
            // the size a second time.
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
            // Copies the text of the SDK's number view once, at creation, so later changes there
            // are not copied; a missing view makes getText throw.
            TextView phoneDesenView = activity.findViewById(R.id.unicom_one_login_number_tv);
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
            // The third id is the SDK's unicom_one_login_submit_layout, passed where
            // CTActivityLifecycleCallbacks passes its SDK login button id.
            obreVoLoginButton = new ObreVoLoginButton(activity,R.id.obrevo_custom_body_login,R.id.obrevo_custom_body_privacy_check_box,R.id.unicom_one_login_submit_layout);
            obreVoLoginButton.setBackgroundImage(activity.getResources().getDrawable(R.drawable.obrevo_login_background_image));
            obreVoLoginButton.setButtonTitle(activity.getResources().getString(R.string.obrevo_logbtn_text));
            obreVoLoginButton.setButtonTitleColor(activity.getResources().getColor(R.color.obrevo_logbtn_text_color));
            obreVoLoginButton.setButtonTitleSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.obrevo_logbtn_text_size));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.topMargin = (int) activity.getResources().getDimension(R.dimen.obrevo_logbtn_offset_y);
            // One dimen gives both side margins, and getAuthPrivacyField uses the same dimen for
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
            // Spans the body's width at its bottom, lifted by the obrevo_privacy_offset_b_y dimen.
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


}
