/*
 * Styles a login activity from a theme and a UI config, both read by reflection from the
 * ObreVoAuthHelper singleton. The lifecycle hooks are empty. The work is in protected helpers that
 * each fetch one view through an overridable getter, log and return when that view is null, and
 * then copy theme values onto it. A negative size or offset in the theme means "keep the layout's
 * own value", and a top offset wins over a bottom offset. Three helpers put a flag extra on the
 * activity's intent so that they run only once per intent, and getAuthUiTheme is re-evaluated on
 * every theme read.
 */
package com.obrevo.ocau_mobile_verification_android.ui;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrevo.ocau_mobile_verification_android.R;
import com.obrevo.ocau_mobile_verification_android.util.AuthLog;
import com.obrevo.ocau_mobile_verification_android.util.DeviceUtil;
import com.obrevo.ocau_mobile_verification_android.util.ObreVoStatusBarUtil;
import com.obrevo.ocau_mobile_verification_android.logic.ObreVoAuthHelper;
import com.obrevo.ocau_mobile_verification_android.service.CustomViewInterface;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoLoginButton;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoNavgationBar;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoPrivacyField;

import java.lang.reflect.Field;
import java.util.Map;

public class ObreVoActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Intent extra key that marks dialog and orientation setup as done for the current intent.
     * Only its use as a key matters.
     */
    protected static String mObrevoDialogHadSettedFlag = "mwelinkDialogHadSettedFlag";

    protected static String mObrevoCheckBoxHadSettedFlag = "mObrevoCheckBoxHadSettedFlag";

    /**
     * Intent extra key that stops setAuthPrivacyField from configuring the privacy field a second
     * time for the same intent.
     */
    protected static String mObrevoPrivacyFieldHadSettedFlag = "mObrevoPrivacyFieldHadSettedFlag";

    /**
     * Fallback in dp for each side of the checkbox responder rectangle, used when the theme gives
     * a negative margin. A theme left margin of -1 becomes 5 dp.
     */
    protected static float default_response_rect = 5;

    /**
     * Intent extra key that stops setAuthCustomView from adding the registered custom views twice
     * for the same intent.
     */
    protected static String mObrevoCustomhadAddedKey = "mObrevoCustomhadAddedKey";

    /**
     * Every lifecycle callback below has an empty body, so registering this class on its own
     * changes no activity. The styling happens only when the protected helpers are called.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {


    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Reads the private authUiTheme field of the config. Any failure, a null config or a null
     * field value yields a fresh default theme from the builder, so callers never see null. The
     * reflection runs again on every call, and the set* methods call this many times, so without a
     * config each call can return a separate default instance.
     */
    protected AuthUiTheme getAuthUiTheme() {
        AuthUiTheme curAuthUITheme = null;
        AuthUiConfig curAuthUIConfig = getAuthUiConfig();
        if (curAuthUIConfig != null) {
            try {
                Field themeField = curAuthUIConfig.getClass().getDeclaredField("authUiTheme");
                themeField.setAccessible(true);
                curAuthUITheme = (AuthUiTheme) themeField.get(curAuthUIConfig);
            } catch (Exception e) {
                AuthLog.logException(e, getClass().getSimpleName() + ":getAuthUiTheme error");
            }
        }

        if (curAuthUITheme == null) {
            curAuthUITheme = new AuthUiTheme.Builder().build();
        }

        return curAuthUITheme;
    }

    protected AuthUiConfig getAuthUiConfig() {
        // The helper is obtained with a null argument, so this depends on the singleton already
        // existing or tolerating null.
        ObreVoAuthHelper helper = ObreVoAuthHelper.getInstance(null);
        AuthUiConfig curAuthUIConfig = null;
        try {
            // The field is looked up by its name, so renaming authUiConfig in ObreVoAuthHelper
            // makes this return null after only logging.
            Field configField = helper.getClass().getDeclaredField("authUiConfig");
            configField.setAccessible(true);
            curAuthUIConfig = (AuthUiConfig) configField.get(helper);
        } catch (Exception e) {
            AuthLog.logException(e, getClass().getSimpleName() + ":getAuthUiTheme error");
        }
        // Null when the reflective read fails or the helper holds no config. getAuthUiTheme checks
        // for that null, but setAuthCustomView does not.
        return curAuthUIConfig;
    }


    protected void setDialogThemeAndScreenOrinentation(Activity activity) {
        // Runs once per intent. The flag extra written at the end makes later calls for the same
        // intent return at once, even when the dialog theme is off.
        if (activity.getIntent().hasExtra(mObrevoDialogHadSettedFlag)) {
            return;
        }
        // Metrics are read before the orientation request can take effect, so they may still
        // describe the old orientation. The landscape branch below swaps them when needed.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (getAuthUiTheme().getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            try {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception e) {
                AuthLog.info("set Orientation Exception");
                e.printStackTrace();
            }
        } else {
            try {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } catch (Exception e) {
                AuthLog.info("set Orientation Exception");
                e.printStackTrace();
            }
            // In landscape the longer side is the width
            if (dm.heightPixels > dm.widthPixels) {
                // For example, portrait metrics of 1080x2340 become width 2340 and height 1080 for
                // a landscape dialog.
                width = dm.heightPixels;
                height = dm.widthPixels;
            }

        }

        // Dialog mode sizes the activity window itself. The three branches are tried in order:
        // ratios of the metrics, then fixed dp sizes, then default ratios.
        if (getAuthUiTheme().getDialogTheme()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // Both ratios must be positive. In landscape 2340x1080 with height ratio 0.5 and width
            // ratio 0.6, the window becomes 1404 wide and 540 high.
            if (getAuthUiTheme().getDialogHeightScale() > 0 && getAuthUiTheme().getDialogWidthScale() > 0) {
                float scaleHeight = getAuthUiTheme().getDialogHeightScale();
                float scaleWidth = getAuthUiTheme().getDialogWidthScale();
                params.height = (int) (height * scaleHeight);
                params.width = (int) (width * scaleWidth);
            } else if (getAuthUiTheme().getDialogHeight() > 0 && getAuthUiTheme().getDialogWidth() > 0) {
                float dialogHeight = getAuthUiTheme().getDialogHeight();
                float dialogWidth = getAuthUiTheme().getDialogWidth();
                params.height = DeviceUtil.dpToPx(activity, dialogHeight);
                params.width = DeviceUtil.dpToPx(activity, dialogWidth);
            } else {
                // Default ratios are 0.4 of the height and the full width in landscape, and 0.5 of
                // the height and 0.8 of the width in portrait. They are taken from
                // DeviceUtil.getScreenSize rather than from the swapped metrics above.
                float scaleHeight = 0.4f;
                float scaleWidth = 1.0f;
                if (getAuthUiTheme().getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                    scaleHeight = 0.5f;
                    scaleWidth = 0.8f;
                }
                params.height = (int) (DeviceUtil.getScreenSize(activity, 0, false) * scaleHeight);
                params.width = (int) (DeviceUtil.getScreenSize(activity, 0, true) * scaleWidth);
            }
            // A bottom dialog always requests portrait, overriding a landscape setting made above.
            // It is raised by the navigation bar height so that the bar does not cover it.
            if (getAuthUiTheme().isDialogBottom()) {
                params.gravity = Gravity.BOTTOM;
                try {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } catch (Exception e) {
                    AuthLog.info("set Orientation Exception");
                    e.printStackTrace();
                }
                if (DeviceUtil.hasNavigationBar(activity)) {
                    params.y = DeviceUtil.getNavigationBarHeight(activity);
                }
            } else {
                params.gravity = Gravity.CENTER;
            }
            // The edited attributes take effect only once they are written back to the window.
            activity.getWindow().setAttributes(params);
        }
        activity.getIntent().putExtra(mObrevoDialogHadSettedFlag, true);
    }

    protected void setStatusBarAndNavgationBar(Activity activity) {
        // The base flag asks for dark status bar icons. A theme marked light replaces it with
        // LAYOUT_STABLE, which drops that request so the icons stay light.
        int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (getAuthUiTheme().isLightColor()) {
            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }

        // Immersion mode draws content behind transparent system bars. setSystemUiVisibility
        // replaces the whole flag set, so each branch passes every flag it needs in one call.
        if (getAuthUiTheme().isImmersionModel()) {


            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
                window.clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION));
                // Window bar colors need FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and the translucent
                // flags must be cleared, or the transparent colors below have no effect.
                activity.getWindow().getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);

            } else {
                // Before Lollipop no bar colors can be set, so content only extends under the
                // status bar.
                activity.getWindow().getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

        } else {

            // Outside immersion mode the status bar is either hidden or tinted. Tinting is limited
            // to Android M and later, and older versions only log.
            if (getAuthUiTheme().isStatusBarHidden()) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    ObreVoStatusBarUtil.setColor(activity, getAuthUiTheme().getStatusBarColor(), 0);
                } else {
                    AuthLog.info("this system version don't support set status bar color");
                }

            }

            // 系统版本是否5.0及以上
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // Devices that draw on-screen navigation keys get the theme's navigation bar
                // color, with content laid out stably behind both bars.
                if (DeviceUtil.hasNoPhysicalKeys(activity)) {
                    Window window = activity.getWindow();
                    window.clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION));
                    activity.getWindow().getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setNavigationBarColor(getAuthUiTheme().getNavigationBarColor());

                } else {
                    // With hardware keys, only the fullscreen layout flag and the chosen icon flag
                    // are set, and the navigation bar is left alone.
                    activity.getWindow().getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        }
    }

//    -----------导航栏---------------

    protected ObreVoNavgationBar getNavLayout(Activity activity) {
        // This getter and the other view getters return null here, so each matching setter logs an
        // error and does nothing until a getter supplies a real view.
        return null;
    }

    protected TextView getNavTitleTextView(Activity activity) {
        return null;
    }

    protected ImageView getNavBackImageView(Activity activity) {
        return null;
    }

    /**
     * 设置导航栏背景，是否隐藏，导航栏高度
     *
     * @param activity
     */

    protected void setNavLayout(Activity activity) {
        // Applies visibility, background color and height in dp to the navigation bar.
        ObreVoNavgationBar navLayout = getNavLayout(activity);
        if (navLayout == null) {
            AuthLog.error("navgation var get == null");
            return;
        }

        if (getAuthUiTheme().isNavHidden()) {
            navLayout.setVisibility(View.GONE);
        } else {
            navLayout.setBackgroundColor(getAuthUiTheme().getNavColor());
            // The cast requires the bar to sit in a RelativeLayout. The height is changed in
            // place, so it shows only on a later layout pass.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) navLayout.getLayoutParams();
            param.height = DeviceUtil.dpToPx(activity, getAuthUiTheme().getNavHeight());
        }
    }

    /**
     * 导航栏下的titile str， 颜色，是否加粗，
     *
     * @param activity
     */
    protected void setNavTitleTextView(Activity activity) {
        TextView navTitleTextView = getNavTitleTextView(activity);
        if (navTitleTextView == null) {
            AuthLog.error("the navgationbar title view is null");
            return;
        }
        // The title text, color and size in sp are always applied from the theme. Bold is faked
        // through the paint, so no bold typeface is needed.
        navTitleTextView.setText(getAuthUiTheme().getNavTitle());
        navTitleTextView.setTextColor(getAuthUiTheme().getNavTitleColor());
        navTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getAuthUiTheme().getNavTitleSize());
        navTitleTextView.getPaint().setFakeBoldText(getAuthUiTheme().isNavTitleBold());
    }

    /**
     * 返回图片， 左边距， 宽度， 高度， 是否隐藏
     *
     * @param activity
     */
    protected void setNavBackImageView(Activity activity) {
        ImageView navBackImageView = getNavBackImageView(activity);
        if (navBackImageView == null) {
            AuthLog.error("navgationbar back button is null");
            return;
        }

        // A hidden back button gets no image, size or margin settings.
        if (getAuthUiTheme().isNavBackHidden()) {
            navBackImageView.setVisibility(View.GONE);
            return;
        }

        // A custom image first switches the view to wrap its content. The explicit dp size below
        // then overrides that when both dimensions are non-negative.
        if (getAuthUiTheme().getNavBackImg() != null) {
            navBackImageView.setImageDrawable(getAuthUiTheme().getNavBackImg());
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) (navBackImageView.getLayoutParams());
            param.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            param.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        // Both width and height must be non-negative. A theme of 24 by 24 gives 24 dp on each
        // side.
        if (getAuthUiTheme().getNavBackImgHeight() >= 0 && getAuthUiTheme().getNavBackImgWidth() >= 0) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) (navBackImageView.getLayoutParams());
            param.width = DeviceUtil.dpToPx(activity, getAuthUiTheme().getNavBackImgWidth());
            param.height = DeviceUtil.dpToPx(activity, getAuthUiTheme().getNavBackImgHeight());
        }

        // The left margin is applied on its own, independent of the size settings above.
        if (getAuthUiTheme().getNavBackLeftMargin() >= 0) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) (navBackImageView.getLayoutParams());
            param.leftMargin = DeviceUtil.dpToPx(activity, getAuthUiTheme().getNavBackLeftMargin());
        }

    }

//    -----------背景--------

    protected RelativeLayout getAuthMainLayout(Activity activity) {
        return null;
    }

    protected RelativeLayout getAuthBody(Activity activity) {
        // Looks for an existing body by id. A body that was created but never attached cannot be
        // found, so when the main layout is null each call builds a new, detached body.
        RelativeLayout body = activity.findViewById(R.id.obrevo_custom_body);
        if (body == null) {
            body = new RelativeLayout(activity);
            body.setId(R.id.obrevo_custom_body);
            // A new body fills its parent below the navigation bar and has a white background. The
            // background image from setAuthBackgroundImage is later placed on it.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            param.addRule(RelativeLayout.BELOW, R.id.obrevo_custom_navgation_bar_layout);
            body.setLayoutParams(param);
            body.setBackgroundColor(Color.WHITE);

            RelativeLayout mainlayout = getAuthMainLayout(activity);
            if (mainlayout != null) {
                mainlayout.addView(body);
            }
        }
        return body;
    }

//    ----logo---------------

    protected ImageView getAuthLogoImageView(Activity activity) {
        return null;
    }

    /**
     * logo 是否隐藏，图片，宽度，高度，
     *
     * @param activity
     */
    protected void setAuthLogo(Activity activity) {
        ImageView authLogoImageView = getAuthLogoImageView(activity);
        if (authLogoImageView == null) {
            AuthLog.error("the auth logo is null");
            return;
        }

        // The main layout is only checked for null here. A missing one stops all logo styling even
        // though the logo's own params are what get changed.
        RelativeLayout lay = getAuthMainLayout(activity);
        if (lay == null) {
            AuthLog.error("the auth main layout is null");
            return;
        }

        if (getAuthUiTheme().isLogoHidden()) {
            authLogoImageView.setVisibility(View.GONE);
            return;
        }

        // A custom logo drawable switches the view to wrap its content. The dp size below
        // overrides that when both sizes are non-negative.
        if (getAuthUiTheme().getLogoImg() != null) {
            authLogoImageView.setImageDrawable(getAuthUiTheme().getLogoImg());
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) authLogoImageView.getLayoutParams();
            param.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            param.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        if (getAuthUiTheme().getLogoWidth() >= 0 && getAuthUiTheme().getLogoHeight() >= 0) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) authLogoImageView.getLayoutParams();

            param.height = DeviceUtil.dpToPx(activity, getAuthUiTheme().getLogoHeight());
            param.width = DeviceUtil.dpToPx(activity, getAuthUiTheme().getLogoWidth());
        }

        // A top offset takes precedence. A bottom offset is used only when the top one is
        // negative, and it then moves the logo's anchor from the parent top to the parent bottom,
        // since a value of 0 removes a rule.
        if (getAuthUiTheme().getLogoOffsetY() >= 0) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) authLogoImageView.getLayoutParams();
            param.topMargin = DeviceUtil.dpToPx(activity, getAuthUiTheme().getLogoOffsetY());
        } else if (getAuthUiTheme().getLogoOffsetY_B() >= 0) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) authLogoImageView.getLayoutParams();
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            param.bottomMargin = DeviceUtil.dpToPx(activity, getAuthUiTheme().getLogoOffsetY_B());
        }

        // An X offset removes horizontal centering and pins the logo to the parent's left edge
        // plus the margin.
        if (getAuthUiTheme().getLogoOffsetX() >= 0) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) authLogoImageView.getLayoutParams();
            param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
            param.leftMargin = DeviceUtil.dpToPx(activity, getAuthUiTheme().getLogoOffsetX());
        }

    }


    protected TextView getAuthPhoneNumberTextView(Activity activity) {
        return null;
    }

    /**
     * 电话号码 字体颜色， 大小， 是否加粗，X,Y，距离
     *
     * @param activity
     */
    protected void setAuthPhoneNumberTextView(Activity activity) {
        // Only styling is applied here: color, size in sp and fake bold are set every time, and
        // the number text itself is not touched.
        TextView authPhoneNumberTextView = getAuthPhoneNumberTextView(activity);
        if (authPhoneNumberTextView == null) {
            AuthLog.error("phone number text view is null");
            return;
        }

        authPhoneNumberTextView.setTextColor(getAuthUiTheme().getNumberColor());
        authPhoneNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getAuthUiTheme().getNumberSize());
        authPhoneNumberTextView.getPaint().setFakeBoldText(getAuthUiTheme().isNumberTextBold());


        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) (authPhoneNumberTextView.getLayoutParams());

        // The top offset wins. Each branch sets one parent alignment and clears the other, so
        // switching between top and bottom offsets does not leave both rules set.
        if (getAuthUiTheme().getNumberOffsetY() >= 0) {

            param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            param.topMargin = DeviceUtil.dpToPx(activity, getAuthUiTheme().getNumberOffsetY());
        } else if (getAuthUiTheme().getNumberOffsetY_B() >= 0) {
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            param.bottomMargin = DeviceUtil.dpToPx(activity, getAuthUiTheme().getNumberOffsetY_B());
        }

        // A non-negative X offset replaces centering with a left-aligned margin.
        if (getAuthUiTheme().getNumberOffsetX() >= 0) {
            param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
            param.leftMargin = DeviceUtil.dpToPx(activity, getAuthUiTheme().getNumberOffsetX());
        }
    }

//      ===============slogan=====================

    protected TextView getAuthSloganTextView(Activity activity) {
        return null;
    }

    /**
     * 设置slogan 字，大小， X，隐藏， 颜色， 偏移量,是否加粗
     *
     * @param activity
     */

    protected void setSloganTextView(Activity activity) {
        TextView authSloganTextView = getAuthSloganTextView(activity);
        if (authSloganTextView == null) {
            AuthLog.error("slogan is null");
            return;
        }

        // A hidden slogan receives none of the text, size, color or offset settings below.
        if (getAuthUiTheme().isSloganHidden()) {
            authSloganTextView.setVisibility(View.GONE);
            return;
        }

        // Empty custom text keeps whatever text the view already has.
        if (!TextUtils.isEmpty(getAuthUiTheme().getCustomSloganText())) {
            authSloganTextView.setText(getAuthUiTheme().getCustomSloganText());
        }


        // A negative size keeps the view's current size, while color and bold are always
        // overwritten.
        if (getAuthUiTheme().getSloganTextSize() >= 0) {
            authSloganTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getAuthUiTheme().getSloganTextSize());
        }
        authSloganTextView.setTextColor(getAuthUiTheme().getSloganTextColor());

        authSloganTextView.getPaint().setFakeBoldText(getAuthUiTheme().isSloganTextBold());

        // Vertical placement follows the same rule as the logo and the phone number: the top
        // offset wins, and the bottom offset applies only when the top one is negative.
        if (getAuthUiTheme().getSloganOffsetY() >= 0) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) (authSloganTextView.getLayoutParams());
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            param.topMargin = DeviceUtil.dpToPx(activity, getAuthUiTheme().getSloganOffsetY());
        } else if (getAuthUiTheme().getSloganOffsetY_B() >= 0) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) (authSloganTextView.getLayoutParams());
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            param.bottomMargin = DeviceUtil.dpToPx(activity, getAuthUiTheme().getSloganOffsetY_B());
        }

        if (getAuthUiTheme().getSloganOffsetX() >= 0) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) (authSloganTextView.getLayoutParams());
            param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            param.leftMargin = DeviceUtil.dpToPx(activity, getAuthUiTheme().getSloganOffsetX());
        }

    }

    //    ----------LoginButton-----------
    protected ObreVoLoginButton getAuthLoginLayout(Activity activity) {
        return null;
    }

    protected void setAuthLoginLayout(Activity activity) {
        // Copies title, size, color, bold, background image and toast settings onto the login
        // button, then sets its size and position in its RelativeLayout.
        ObreVoLoginButton authLoginLayout = getAuthLoginLayout(activity);
        if (authLoginLayout == null) {
            AuthLog.error("login button layout is null");
            return;
        }

        // An empty button text keeps the button's current title.
        if (!TextUtils.isEmpty(getAuthUiTheme().getLogBtnText())) {
            authLoginLayout.setButtonTitle(getAuthUiTheme().getLogBtnText());
        }

        if (getAuthUiTheme().getLogBtnTextSize() >= 0) {
            authLoginLayout.setButtonTitleSize(getAuthUiTheme().getLogBtnTextSize());
        }

        authLoginLayout.setButtonTitleColor(getAuthUiTheme().getLogBtnTextColor());
        authLoginLayout.setButtonTitleBold(getAuthUiTheme().isLogBtnTextBold());

        if (getAuthUiTheme().getLogBtnImage() != null) {

            authLoginLayout.setBackgroundImage(getAuthUiTheme().getLogBtnImage());
        }

        // Toast settings are passed on every time. The X offset is always converted from dp, but
        // the Y offset is converted only when the theme marks it valid, otherwise the button keeps
        // its own default.
        authLoginLayout.setToastText(getAuthUiTheme().getCustomToast());
        authLoginLayout.setToastDuration(getAuthUiTheme().getToastDuration());
        authLoginLayout.setToastGravity(getAuthUiTheme().getToastGravity());
        authLoginLayout.setToastXOffset(DeviceUtil.dpToPx(activity, getAuthUiTheme().getToastXOffset()));
        if (getAuthUiTheme().isToastYoffsetValid()) {
            authLoginLayout.setToastYOffset(DeviceUtil.dpToPx(activity, getAuthUiTheme().getToastYOffset()));
        }


        // Height and width are each applied independently when they are non-negative, so one of
        // them can be fixed while the other keeps its layout value.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) (authLoginLayout.getLayoutParams());
        if (getAuthUiTheme().getLogBtnHeight() >= 0) {
            param.height = DeviceUtil.dpToPx(activity, getAuthUiTheme().getLogBtnHeight());
        }

        if (getAuthUiTheme().getLogBtnWidth() >= 0) {
            param.width = DeviceUtil.dpToPx(activity, getAuthUiTheme().getLogBtnWidth());
        }

        // Vertical anchoring follows the same top-over-bottom rule as the other views.
        if (getAuthUiTheme().getLogBtnOffsetY() >= 0) {
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            param.topMargin = DeviceUtil.dpToPx(activity, getAuthUiTheme().getLogBtnOffsetY());
        } else if (getAuthUiTheme().getLogBtnOffsetY_B() >= 0) {
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            param.bottomMargin = DeviceUtil.dpToPx(activity, getAuthUiTheme().getLogBtnOffsetY_B());
        }

        // A non-negative X offset drops centering and aligns the button to the parent's left edge
        // plus the offset.
        if (getAuthUiTheme().getLogBtnOffsetX() >= 0) {
            param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            param.leftMargin = DeviceUtil.dpToPx(activity, getAuthUiTheme().getLogBtnOffsetX());
        }

    }

//    Privacy


    protected ObreVoPrivacyField getAuthPrivacyField(Activity activity) {
        return null;
    }

    protected void setAuthPrivacyField(Activity activity) {
        ObreVoPrivacyField privacyField = getAuthPrivacyField(activity);
        if (privacyField == null) {
            AuthLog.error("privacy field is null");
            return;
        }

        // The once-only check comes after the null check, so a missing view does not set the flag,
        // and a later call with a real view still configures it.
        if (activity.getIntent().hasExtra(mObrevoPrivacyFieldHadSettedFlag)) {
            return;
        }

        // The content is the linked HTML built by getAuthPrivacyContent, and the base and link
        // colors are applied to it.
        privacyField.setPrivacyContent(getAuthPrivacyContent(activity));
        privacyField.setPrivacyBaseColor(getAuthUiTheme().getClauseBaseColor());
        privacyField.setPrivacyLinkColor(getAuthUiTheme().getClauseColor());

        if (getAuthUiTheme().getPrivacyTextSize() >= 0) {
            privacyField.setPrivacyTextSize(getAuthUiTheme().getPrivacyTextSize());
        }

        // When the checkbox is hidden, its state is forced to checked and none of the checkbox
        // drawables, sizes or responder margins are applied.
        if (getAuthUiTheme().isCheckBoxHidden()) {
            privacyField.setCheckBoxState(true);
            privacyField.setCheckBoxHidden(true);
        } else {
//            checkbox
            if (getAuthUiTheme().getCheckedDrawable() != null && getAuthUiTheme().getUncheckDrawable() != null) {
                privacyField.setCheckBoxButtonDrawable(getAuthUiTheme().getCheckedDrawable(), getAuthUiTheme().getUncheckDrawable());
            }

            if (getAuthUiTheme().getCheckBoxImgWidth() >= 0) {
                privacyField.setCheckBoxWidth(TypedValue.COMPLEX_UNIT_DIP, getAuthUiTheme().getCheckBoxImgWidth());
            }

            if (getAuthUiTheme().getCheckBoxImgHeight() >= 0) {
                privacyField.setCheckBoxHeight(TypedValue.COMPLEX_UNIT_DIP, getAuthUiTheme().getCheckBoxImgHeight());
            }

            privacyField.setCheckBoxState(getAuthUiTheme().isPrivacyState());
            // Each responder side falls back to default_response_rect on its own. Margins of -1,
            // 8, -1, -1 give 5, 8, 5 and 5 dp before conversion.
            float left = (getAuthUiTheme().getCheckBoxMarginLeft() >= 0) ? getAuthUiTheme().getCheckBoxMarginLeft() : default_response_rect;
            float top = (getAuthUiTheme().getCheckBoxMarginTop() >= 0) ? getAuthUiTheme().getCheckBoxMarginTop() : default_response_rect;
            float right = (getAuthUiTheme().getCheckBoxMarginRight() >= 0) ? getAuthUiTheme().getCheckBoxMarginRight() : default_response_rect;
            float bottom = (getAuthUiTheme().getCheckBoxMarginBottom() >= 0) ? getAuthUiTheme().getCheckBoxMarginBottom() : default_response_rect;
            privacyField.setResponderRect(DeviceUtil.dpToPx(activity, left),
                    DeviceUtil.dpToPx(activity, top),
                    DeviceUtil.dpToPx(activity, right),
                    DeviceUtil.dpToPx(activity, bottom));

        }

        // The top offset wins over the bottom offset. The left and right margins below are applied
        // independently.
        if (getAuthUiTheme().getPrivacyOffsetY() >= 0) {
            privacyField.setTopMargin(DeviceUtil.dpToPx(activity, getAuthUiTheme().getPrivacyOffsetY()));
        } else if (getAuthUiTheme().getPrivacyOffsetY_B() >= 0) {
            privacyField.setBottomMargin(DeviceUtil.dpToPx(activity, getAuthUiTheme().getPrivacyOffsetY_B()));
        }

        if (getAuthUiTheme().getPrivacyLeftMargin() >= 0) {
            privacyField.setLeftMargin(DeviceUtil.dpToPx(activity, getAuthUiTheme().getPrivacyLeftMargin()));
        }

        if (getAuthUiTheme().getPrivacyRightMargin() >= 0) {
            privacyField.setRightMargin(DeviceUtil.dpToPx(activity, getAuthUiTheme().getPrivacyRightMargin()));
        }

        // Marks the field as configured, so a later call for the same intent leaves its state,
        // including the checkbox state, untouched.
        activity.getIntent().putExtra(mObrevoPrivacyFieldHadSettedFlag, true);

    }

    protected SpannableString getAuthPrivacyContent(Activity activity) {
        // Builds HTML in this order: the leading text, the main agreement link wrapped in the
        // optional symbols, up to three extra clause links, and the trailing text. Theme strings
        // are inserted as they are, so any markup in them is parsed too.
        StringBuilder pString = new StringBuilder();
        pString.append(TextUtils.isEmpty(getAuthUiTheme().getClauseBefore()) ? "" : getAuthUiTheme().getClauseBefore());
        String title1 = TextUtils.isEmpty(getAuthUiTheme().getPrivacySymbolBefore()) ? "" : getAuthUiTheme().getPrivacySymbolBefore();
        String title2 = TextUtils.isEmpty(getAuthUiTheme().getPrivacySymbolEnd()) ? "" : getAuthUiTheme().getPrivacySymbolEnd();
        // With empty symbols, the main part becomes an anchor whose href is the agreement URL from
        // DeviceUtil and whose text is the agreement name.
        pString.append(String.format("<a href='%s'>%s%s%s</a>", DeviceUtil.getAgreementUrl(activity), title1, DeviceUtil.getAgreementName(activity), title2));

        // An extra clause is added only when both its name and its URL are non-empty. Its link
        // text goes before the anchor, and the name inside the anchor starts with a space.
        if (!TextUtils.isEmpty(getAuthUiTheme().getClauseNameOne()) && !TextUtils.isEmpty(getAuthUiTheme().getClauseUrlOne())) {
            pString.append(getAuthUiTheme().getClauseLinkTextOne());
            pString.append("<a href='" + getAuthUiTheme().getClauseUrlOne() + "'> " + getAuthUiTheme().getClauseNameOne() + "</a>");
        }
        if (!TextUtils.isEmpty(getAuthUiTheme().getClauseNameTwo()) && !TextUtils.isEmpty(getAuthUiTheme().getClauseUrlTwo())) {
            pString.append(getAuthUiTheme().getClauseLinkTextTwo());
            pString.append("<a href='" + getAuthUiTheme().getClauseUrlTwo() + "'> " + getAuthUiTheme().getClauseNameTwo() + "</a>");
        }
        if (!TextUtils.isEmpty(getAuthUiTheme().getClauseNameThree()) && !TextUtils.isEmpty(getAuthUiTheme().getClauseUrlThree())) {
            pString.append(getAuthUiTheme().getClauseLinkTextThree());
            pString.append("<a href='" + getAuthUiTheme().getClauseUrlThree() + "'> " + getAuthUiTheme().getClauseNameThree() + "</a>");
        }

        pString.append(TextUtils.isEmpty(getAuthUiTheme().getClauseEnd()) ? "" : getAuthUiTheme().getClauseEnd());

        // Parsing turns each anchor into a URLSpan. The loop below swaps each one for a span that
        // opens the link with the theme's web page styling.
        Spanned spanned = Html.fromHtml(pString.toString());
        SpannableString privacyContent = new SpannableString(spanned);
        URLSpan[] urls = privacyContent.getSpans(0, pString.length(), URLSpan.class);
        // 替换掉原来的点击事件
        for (URLSpan url : urls) {
            int start = privacyContent.getSpanStart(url);
            int end = privacyContent.getSpanEnd(url);
            int flags = privacyContent.getSpanFlags(url);

            // Puts a NoLineSpanUrlClick in place of each link, over its exact range with the same
            // span flags, and carries the web page styling taken from the theme.
            NoLineSpanUrlClick myURLSpan = new NoLineSpanUrlClick(url.getURL(), activity);
            // 设置颜色
            myURLSpan.setNavWebColor(getAuthUiTheme().getNavWebColor());
            myURLSpan.setNavWebHeight(getAuthUiTheme().getNavWebHeight());
            myURLSpan.setNavWebTitleColor(getAuthUiTheme().getNavWebTitleColor());
            myURLSpan.setNavWebTitleSize(getAuthUiTheme().getNavWebTitleSize());
            myURLSpan.setNavWebTitleBold(getAuthUiTheme().isNavWebTitleBold());
            myURLSpan.setNavWebTitle(getAuthUiTheme().getNavWebTitle());
            if (getAuthUiTheme().getNavWebBackImg() != null) {
                myURLSpan.setNavWebBackImg(getAuthUiTheme().getNavWebBackImg());
            }
            // 点击中的导航栏
            myURLSpan.setPrivacyNavBackLeftMargin(getAuthUiTheme().getPrivacyNavBackLeftMargin());
            myURLSpan.setPrivacyWebStatusBarColor(getAuthUiTheme().getPrivacyWebStatusBarColor());
            myURLSpan.setPrivacyWebIsLightColor(getAuthUiTheme().isPrivacyWebIsLightColor());
            myURLSpan.setPrivacyWebStatusBarHidden(getAuthUiTheme().isPrivacyWebStatusBarHidden());
            myURLSpan.setPrivacyWebNavigationBarColor(getAuthUiTheme().getPrivacyWebNavigationBarColor());

            // The old span is removed before the new one is set, so each range keeps exactly one
            // click handler, with its original bounds and flags.
            privacyContent.removeSpan(url);
            privacyContent.setSpan(myURLSpan, start, end, flags);

        }

        return privacyContent;
    }


    protected void setAuthBackgroundImage(Activity activity) {

        // The image goes on the body view, not the main layout, and getAuthBody may create that
        // body if it is not found.
        View mainLayout = getAuthBody(activity);
        if (getAuthUiTheme().getAuthBGImg() != null) {
            mainLayout.setBackgroundDrawable(getAuthUiTheme().getAuthBGImg());
        }
    }

    protected void setAuthCustomView(Activity activity) {
        // Runs once per intent. The flag is written only after the loop, so an exception during
        // the loop leaves it unset.
        if (activity.getIntent().hasExtra(mObrevoCustomhadAddedKey)) {
            return;
        }

        // The map comes from the reflectively read config, and each entry is placed in the root
        // picked by its root view id.
        Map<String, AuthRegisterView> viewMap = getAuthUiConfig().getAuthRegisterViewMap();
        for (String key : viewMap.keySet()) {
            AuthRegisterView registerView = viewMap.get(key);
            int rootView = registerView.getRootViewId();
            View customView = registerView.getView();
            // A view that already has a parent is detached first, because addView throws when a
            // child is still attached elsewhere. This lets the same registered views be reused
            // across activities.
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
                AuthLog.info(String.format("view(%s) had remove frmo superview", key));
            }

            CustomViewInterface customInterface = registerView.getCustomInterface();
            if (customInterface != null) {
                // When an interface is registered, the view is made clickable and each click
                // passes the view's context to it.
                customView.setClickable(true);
                customView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customInterface.onClick(v.getContext());
                    }
                });
            }


            // 1: navigation bar, 0: auth body
            if (rootView == 1) {
                ObreVoNavgationBar navLayout = getNavLayout(activity);
                if (navLayout != null) {
                    navLayout.addView(customView);
                }
            } else if (rootView == 0) {
                RelativeLayout authBodyLay = getAuthBody(activity);
                if (authBodyLay != null) {
                    authBodyLay.addView(customView);
                }
            }
        }
        activity.getIntent().putExtra(mObrevoCustomhadAddedKey, true);
    }

}
