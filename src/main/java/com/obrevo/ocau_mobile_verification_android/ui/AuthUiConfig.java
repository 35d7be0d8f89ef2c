/*
 * Gathers the per-operator auth page styling behind one object. The constructor measures the
 * screen in dp and builds the CT, CU and CM theme helpers with that width. It installs a default
 * AuthUiTheme and registers one lifecycle callback per operator on the Application, so the SDK
 * activities are restyled whenever they open. Each config getter hands the current AuthUiTheme to
 * its operator helper at call time. A key-to-view map of AuthRegisterView entries is kept
 * alongside for callers to read.
 */
package com.obrevo.ocau_mobile_verification_android.ui;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.com.chinatelecom.account.sdk.AuthPageConfig;
import cn.com.chinatelecom.account.sdk.AuthViewConfig;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.unicom.xiaowo.account.shield.LoginThemeConfig;

import java.util.HashMap;
import java.util.Map;

public class AuthUiConfig {
    private Context context;
    private int screenWidth;
    private int screenHeight;
    private float density;
    private AuthUiTheme authUiTheme;

    private CMAuthTheme cmAuthTheme;
    private CUAuthTheme cuAuthTheme;
    private CTAuthTheme ctAuthTheme;
    private Map<String, AuthRegisterView> authRegisterViewMap;

    /**
     * Replaces the default theme set in the constructor. The config getters read this field when
     * they are called, so only later calls see the new theme.
     */
    public void setThemeConfig(AuthUiTheme authUiTheme) {
        this.authUiTheme = authUiTheme;
    }

    public AuthUiConfig(Context context) {
        this.context = context;
        // Must run before the theme helpers are built, because they receive screenWidth, which
        // stays 0 until getScreen sets it.
        getScreen();
        authRegisterViewMap = new HashMap<>();
        ctAuthTheme = new CTAuthTheme(context, screenWidth);
        cuAuthTheme = new CUAuthTheme(context, screenWidth);
        cmAuthTheme = new CMAuthTheme(context, screenWidth);
        authUiTheme = new AuthUiTheme.Builder().build();
        Application application = (Application) context.getApplicationContext();
        // Every AuthUiConfig instance registers its own three callbacks on the Application, and
        // nothing here unregisters them.
        application.registerActivityLifecycleCallbacks(new CTActivityLifecycleCallbacks());
        application.registerActivityLifecycleCallbacks(new CMActivityLifecycleCallbacks());
        application.registerActivityLifecycleCallbacks(new CUActivityLifecycleCallbacks());
    }

    public AuthPageConfig getCtcAuthPageConfig() {
        return ctAuthTheme.getAuthPageConfig();
    }

    public AuthViewConfig getCtcAuthThemeConfig() {
        return ctAuthTheme.getAuthViewDynamicConfig(authUiTheme);
    }

    public AuthThemeConfig getCmcAuthThemeConfig() {
        return cmAuthTheme.getCmcAuthThemeConfig(authUiTheme);
    }

    public LoginThemeConfig getCucAuthThemeConfig() {
        return cuAuthTheme.getCucAuthThemeConfig(authUiTheme);
    }

    public AuthUiTheme getAuthUiTheme() {
        return authUiTheme;
    }

    public void addAuthViewConfig(String key, AuthRegisterView authRegisterView) {
        if (this.authRegisterViewMap == null) {
            authRegisterViewMap = new HashMap<>();
        }
        // put replaces any view stored earlier under the same key.
        this.authRegisterViewMap.put(key, authRegisterView);
    }

    public void removeAuthViewConfig(String key) {
        if (this.authRegisterViewMap != null) {
            this.authRegisterViewMap.remove(key);
        }
    }

    public Map<String, AuthRegisterView> getAuthRegisterViewMap() {
        return authRegisterViewMap;
    }

    /**
     * Converts the pixel size to dp by dividing by density and truncating. For example, 1080x2340
     * pixels at density 3.0 gives screenWidth 360 and screenHeight 780.
     */
    private void getScreen() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        screenWidth = (int) (metrics.widthPixels / density);
        screenHeight = (int) (metrics.heightPixels / density);
    }
}
