/*
 * Restyles the CM SDK's login activity from outside it. Each callback returns early unless the
 * activity's trimmed class name equals CM_CLASS_NAME. On resume, initCMCCAuthActivityUI walks the
 * SDK's view tree, tags known children with ids and hides its navigation bar, logo area and login
 * area. Then the inherited set* steps run in a fixed order. The get* overrides here each look up
 * their view by id and only create and attach one when it is missing, so repeated resumes reuse
 * the same views. Any exception is caught and logged per callback.
 */
package com.obrevo.ocau_mobile_verification_android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrevo.ocau_mobile_verification_android.R;
import com.obrevo.ocau_mobile_verification_android.service.ResponseDefine;
import com.obrevo.ocau_mobile_verification_android.util.AuthLog;
import com.obrevo.ocau_mobile_verification_android.util.DeviceUtil;
import com.obrevo.ocau_mobile_verification_android.logic.ObreVoAuthHelper;
import com.obrevo.ocau_mobile_verification_android.logic.CmAuthHelper;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoLoginButton;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoNavgationBar;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoPrivacyField;

import java.lang.reflect.Field;

public class CMActivityLifecycleCallbacks extends ObreVoActivityLifecycleCallbacks {

    /**
     * These view ids are looked up with findViewById. getAuthPhoneNumberTextView copies the text
     * from the view that has obrevo_cmcc_old_phone_text_view. If no view has that id, getText
     * throws and onActivityResumed logs it.
     */
    private static int obrevo_cmcc_old_login_layout = 0x4444;
    private static int obrevo_cmcc_old_phone_text_view = 0x7777;
    private static int obrevo_cmcc_old_checkBox_layout = 0x8888;
    private static int obrevo_cmcc_old_phone_layout = 0x3333;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            // The comparison is exact after trimming, so a subclass of the SDK activity does not
            // match and is left untouched.
            if (!activity.getClass().getName().trim().equals(ResponseDefine.CM_CLASS_NAME)) {
                return;
            }
            setStatusBarAndNavgationBar(activity);
        } catch (Exception e) {
            AuthLog.logException(e, "CM onActivityCreated error");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            if (!activity.getClass().getName().trim().equals(ResponseDefine.CM_CLASS_NAME)) {
                return;
            }
            //initAuthActivity
            initCMCCAuthActivityUI(activity);
            setStatusBarAndNavgationBar(activity);
            setNavLayout(activity);
            setNavTitleTextView(activity);
            setNavBackImageView(activity);
            getAuthBody(activity);
            setAuthLogo(activity);
            setSloganTextView(activity);
            setAuthPhoneNumberTextView(activity);
            setAuthLoginLayout(activity);
            setAuthPrivacyField(activity);
            setAuthBackgroundImage(activity);
            setDialogThemeAndScreenOrinentation(activity);
            setAuthCustomView(activity);
        } catch (Exception e) {
            AuthLog.logException(e, getClass().getSimpleName() + ":onActivityResumed error");
        }

    }


    /**
     * Acts only when the decor view's child 0 is a LinearLayout whose child 1 is a FrameLayout
     * whose child 0 is a RelativeLayout; otherwise nothing changes. Inside, the casts of children
     * 0, 1 and 2 are unchecked, so a different SDK layout throws ClassCastException, which
     * onActivityResumed logs.
     */
    private void initCMCCAuthActivityUI(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View parentLayout = decorView.getChildAt(0);
        if (parentLayout instanceof LinearLayout) {
            View childLayout = ((ViewGroup) parentLayout).getChildAt(1);
            if (childLayout instanceof FrameLayout) {
                View contentLayout = ((FrameLayout) childLayout).getChildAt(0);
                if (contentLayout instanceof RelativeLayout) {
                    // Tagging the SDK content layout with a known id lets later findViewById calls
                    // resolve it as the main and nav container.
                    contentLayout.setId(R.id.obrevo_cmcc_auth_layout);
                    ViewGroup contentViewGroup = (ViewGroup) contentLayout;
                    RelativeLayout authNavgationBar = (RelativeLayout) contentViewGroup.getChildAt(0);
                    // The SDK's own bar is hidden because getNavLayout adds an ObreVoNavgationBar
                    // in its place.
                    authNavgationBar.setVisibility(View.GONE);
                    RelativeLayout authLogoLayout = (RelativeLayout) contentViewGroup.getChildAt(1);
                    authLogoLayout.setVisibility(View.GONE);
                    View authSloganTextView = authLogoLayout.getChildAt(0);
                    authSloganTextView.setId(R.id.obrevo_cmcc_auth_login_text_view);
                    LinearLayout authLoginLayout = (LinearLayout) contentViewGroup.getChildAt(2);
                    authLoginLayout.setVisibility(View.GONE);
                    // The original login area is hidden but keeps addressable ids on it, its
                    // checkbox and its text view, so they can still be found by id.
                    authLoginLayout.setId(R.id.obrevo_cmcc_auth_original_layout);
                    LinearLayout layout = (LinearLayout) authLoginLayout.getChildAt(0);
                    View authCheckbox = layout.getChildAt(0);
                    authCheckbox.setId(R.id.obrevo_cmcc_auth_original_checkbox);
                    View authTextView = authLoginLayout.getChildAt(1);
                    authTextView.setId(R.id.obrevo_cmcc_auth_original_text_view);
                }

            }
        }
    }


    @Override
    protected ObreVoNavgationBar getNavLayout(final Activity activity) {
        // Looking up by id first keeps repeated resumes from stacking a second navigation bar.
        ObreVoNavgationBar customNavgationBar = activity.findViewById(R.id.obrevo_custom_navgation_bar_layout);
        if (customNavgationBar == null) {
            customNavgationBar = new ObreVoNavgationBar(activity);
            RelativeLayout authLayout = activity.findViewById(R.id.obrevo_cmcc_auth_layout);
            authLayout.addView(customNavgationBar);
            final CmAuthHelper cmAuthHelper = getCmAuthHelper(activity);
            // If reflection fails, the bar is still added but gets no back-button listener from
            // here.
            if (cmAuthHelper != null) {
                customNavgationBar.setNavBackButtonOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭认证页面回调
                        try {
                            cmAuthHelper.closeAuthActivity(true);
                        } catch (Exception e) {
                            AuthLog.logException(e, "CM navgationBar close action error");
                        }
                    }
                });
            }
        }
        return customNavgationBar;
    }


    /**
     * Reads the private field cmObreVoAuthHelper from the ObreVoAuthHelper instance by reflection.
     * If that field is renamed or has another type, the exception is logged and null is returned.
     */
    private CmAuthHelper getCmAuthHelper(Context context) {
        ObreVoAuthHelper authHelper = ObreVoAuthHelper.getInstance(context);
        CmAuthHelper cmAuthHelper = null;
        try {
            Field helperField = ObreVoAuthHelper.class.getDeclaredField("cmObreVoAuthHelper");
            helperField.setAccessible(true);
            cmAuthHelper = (CmAuthHelper) helperField.get(authHelper);
        } catch (Exception e) {
            AuthLog.logException(e, "getCmAuthHelper error");
        }
        return cmAuthHelper;
    }


    @Override
    protected TextView getNavTitleTextView(Activity activity) {
        return activity.findViewById(R.id.obrevo_custom_navgation_bar_title);
    }

    @Override
    protected ImageView getNavBackImageView(Activity activity) {
        return activity.findViewById(R.id.obrevo_custom_navgation_bar_back);
    }

    @Override
    protected RelativeLayout getAuthMainLayout(Activity activity) {
        return activity.findViewById(R.id.obrevo_cmcc_auth_layout);
    }

    @Override
    protected ImageView getAuthLogoImageView(Activity activity) {
        // A new logo is centred at the top of the body layout, offset by obrevo_logo_offset_y.
        // getDimension returns pixels as a float, and the cast truncates them.
        ImageView authLogoImageView = activity.findViewById(R.id.obrevo_custom_body_logo);

        if (authLogoImageView == null) {
            authLogoImageView = new ImageView(activity);
            authLogoImageView.setId(R.id.obrevo_custom_body_logo);
            authLogoImageView.setImageDrawable(DeviceUtil.getOperatorLogo(activity));
            RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            logoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            logoLayoutParams.topMargin = (int) activity.getResources().getDimension(R.dimen.obrevo_logo_offset_y);

            authLogoImageView.setLayoutParams(logoLayoutParams);
            RelativeLayout authBodyLayout = getAuthBody(activity);
            authBodyLayout.addView(authLogoImageView);
        }
        return authLogoImageView;
    }

    @Override
    protected TextView getAuthSloganTextView(Activity activity) {
        // The slogan text comes from DeviceUtil.getProviderName and is set only when the view is
        // first created.
        TextView authSloganTextView = activity.findViewById(R.id.obrevo_custom_body_slogan);
        if (authSloganTextView == null) {
            authSloganTextView = new TextView(activity);
            authSloganTextView.setId(R.id.obrevo_custom_body_slogan);
            authSloganTextView.setTextColor(activity.getResources().getColor(R.color.obrevo_slogan_text_color));
            authSloganTextView.setText(DeviceUtil.getProviderName(activity));
            authSloganTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.obrevo_slogan_text_size));
            RelativeLayout.LayoutParams sloganLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            sloganLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            sloganLayoutParams.topMargin = (int) activity.getResources().getDimension(R.dimen.obrevo_slogan_offset_y);
            sloganLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            authSloganTextView.setLayoutParams(sloganLayoutParams);
            RelativeLayout authBodyLayout = getAuthBody(activity);
            authBodyLayout.addView(authSloganTextView);
        }
        return authSloganTextView;
    }

    @Override
    protected TextView getAuthPhoneNumberTextView(Activity activity) {
        // The number is copied from the SDK's phone view only when this view is created. Later
        // resumes find it by id and do not refresh the text.
        TextView authPhoneNumberTextView = activity.findViewById(R.id.obrevo_custom_body_number);
        if (authPhoneNumberTextView == null) {
            authPhoneNumberTextView = new TextView(activity);
            authPhoneNumberTextView.setId(R.id.obrevo_custom_body_number);
            TextView phoneTextView = activity.findViewById(obrevo_cmcc_old_phone_text_view);
            authPhoneNumberTextView.setText(phoneTextView.getText());
            authPhoneNumberTextView.setTextColor(activity.getResources().getColor(R.color.obrevo_phone_text_color));
            authPhoneNumberTextView.getPaint().setFakeBoldText(true);
            authPhoneNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.obrevo_phone_size));
            RelativeLayout.LayoutParams phoneLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            phoneLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            phoneLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            phoneLayoutParams.topMargin = (int) activity.getResources().getDimension(R.dimen.obrevo_phone_offset_y);
            authPhoneNumberTextView.setLayoutParams(phoneLayoutParams);
            RelativeLayout authBodyLayout = getAuthBody(activity);
            authBodyLayout.addView(authPhoneNumberTextView);
        }
        return authPhoneNumberTextView;
    }

    @Override
    protected ObreVoLoginButton getAuthLoginLayout(Activity activity) {
        ObreVoLoginButton loginButton = activity.findViewById(R.id.obrevo_custom_body_login);
        if (loginButton == null) {
            loginButton = new ObreVoLoginButton(activity,R.id.obrevo_custom_body_login,R.id.obrevo_custom_body_privacy_check_box,obrevo_cmcc_old_login_layout);
            loginButton.setBackgroundImage(activity.getResources().getDrawable(R.drawable.obrevo_login_background_image));
            loginButton.setButtonTitle(activity.getResources().getString(R.string.obrevo_logbtn_text));
            loginButton.setButtonTitleColor(activity.getResources().getColor(R.color.obrevo_logbtn_text_color));
            loginButton.setButtonTitleSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.obrevo_logbtn_text_size));
            RelativeLayout.LayoutParams loginLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            loginLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            loginLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            loginLayoutParams.topMargin = (int) activity.getResources().getDimension(R.dimen.obrevo_logbtn_offset_y);
            // The same margin is applied on both sides, and getAuthPrivacyField reuses
            // obrevo_logbtn_margin, so the button and privacy field line up horizontally.
            int margin = (int) activity.getResources().getDimension(R.dimen.obrevo_logbtn_margin);
            loginLayoutParams.leftMargin = margin;
            loginLayoutParams.rightMargin = margin;
            loginButton.setLayoutParams(loginLayoutParams);
            RelativeLayout authBodyLayout = getAuthBody(activity);
            authBodyLayout.addView(loginButton);
        }
        return loginButton;
    }

    @Override
    protected ObreVoPrivacyField getAuthPrivacyField(Activity activity) {
        ObreVoPrivacyField privacyField = activity.findViewById(R.id.obrevo_custom_body_privacy_layout);
        if (privacyField == null) {
            privacyField = new ObreVoPrivacyField(activity);
            // default_response_rect is inherited and given in dp. It is converted to pixels once
            // and used for all four sides of the touch area.
            int responseRect = DeviceUtil.dpToPx(activity, default_response_rect);
            privacyField.setResponderRect(responseRect, responseRect, responseRect, responseRect);
            RelativeLayout.LayoutParams privacyLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Unlike the other body views, which are placed from the top, the privacy field is
            // anchored to the bottom with obrevo_privacy_offset_b_y.
            privacyLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            privacyLayoutParams.bottomMargin = (int) activity.getResources().getDimension(R.dimen.obrevo_privacy_offset_b_y);
            privacyField.setLayoutParams(privacyLayoutParams);
            int margin = (int) activity.getResources().getDimension(R.dimen.obrevo_logbtn_margin);
            privacyField.setRightMargin(margin);
            privacyField.setLeftMargin(margin);
            RelativeLayout authBodyLayout = getAuthBody(activity);
            authBodyLayout.addView(privacyField);
        }
        return privacyField;
    }
}
