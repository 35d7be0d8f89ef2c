/*
 * Collects appearance settings through a chained Builder and freezes them into an AuthUiTheme that
 * exposes them only through getters. Each Builder setter stores one or two values and returns the
 * same Builder. Calls can therefore be chained in any order, and a later call to the same setter
 * overwrites the earlier value. build() passes the Builder to the private constructor, which
 * copies each Builder field into the matching theme field once; the theme has no setters, so its
 * primitive and String values stay fixed afterwards. Values that are never set keep the Builder's
 * initializers, often -1 for sizes and offsets, and this class never checks or interprets them.
 */
package com.obrevo.ocau_mobile_verification_android.ui;

import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * Instances can only be made through Builder.build(), because the constructor is private; the
 * nested Builder may still call it, as Java lets a nested class reach private members of its
 * enclosing class. The Drawable fields hold the same objects the Builder held, since assignment
 * copies only the reference. Mutating such a Drawable after build() is therefore visible through
 * every theme built with it.
 */
public class AuthUiTheme {
    /**
     * 授权页
     */
    //状态栏配置
    //状态栏颜色
    private int statusBarColor;
    //导航栏颜色
    private int navigationBarColor;
    //状态栏字体颜色
    private boolean isLightColor;
    //是否沉浸化，false：非沉浸化，  true：沉浸化，
    private boolean isImmersionModel;
    //是否隐藏状态栏
    private boolean statusBarHidden;
    //导航栏的设置
    //导航栏样式颜色
    private int navColor;
    //导航栏高度
    private float navHeight;
    //是否隐藏导航栏
    private boolean navHidden;
    //标题栏文字
    private String navTitle;
    //标题栏文字的大小
    private float navTitleSize;
    //设置标题文字的颜色
    private int navTitleColor;
    //是否加粗（black类型）
    private boolean navTitleBold;

    //导航栏返回按钮
    // 设置导航栏的返回按钮的图片
    private Drawable navBackImg;
    //返回键图片的大小
    private float navBackImgWidth;
    /**
     * Width and height are stored as separate floats, and the Builder starts both at -1. If only
     * one is set, the other still carries -1 into the theme unchanged.
     */
    private float navBackImgHeight;
    //是否隐藏返回按钮
    private boolean navBackHidden;
    //返回键左边距
    private float navBackLeftMargin;

    //自定义协议的导航栏（协议名称详情页面使用）
    //标题
    private String navWebTitle;
    //标题颜色(默认:"#ffffff")
    private int navWebTitleColor;
    //标题字体大小
    private float navWebTitleSize;
    //标题字体是否加粗
    private boolean navWebTitleBold;
    //返回键图片的设置
    private Drawable navWebBackImg;
    //导航栏样式颜色
    private int navWebColor;
    //导航栏高度
    private float navWebHeight;

    //隐私协议页面的actionbar样式
    private int privacyWebStatusBarColor; //状态栏颜色
    /**
     * These bar settings are kept apart from statusBarColor and navigationBarColor above. Changing
     * one group does not touch the other, so matching bars on both screens need both groups set.
     */
    private int privacyWebNavigationBarColor; //导航栏颜色
    /**
     * Separate from isLightColor; its Builder setter is setPrivacyWebIsLightColor, not
     * setStatusTextLightColor.
     */
    private boolean privacyWebIsLightColor;//状态栏字体颜色
    /**
     * Separate from statusBarHidden; both start false in the Builder and are set through different
     * methods.
     */
    private boolean privacyWebStatusBarHidden;//状态栏是否隐藏

    //协议页返回按钮设置
    private float privacyNavBackLeftMargin;//返回键左边距


    //授权页Logo设置
    //应用的logo
    private Drawable logoImg;
    //应用的logo图片宽高
    private float logoWidth;
    /**
     * As with the back button image, width and height are independent values, and each defaults to
     * -1 in the Builder.
     */
    private float logoHeight;
    //应用的logo距离顶部偏移量
    private float logoOffsetY;
    //应用的logo距离左侧偏移量
    private float logoOffsetX;
    //应用logo图片距离底部偏移量（有 logoOffsetY 就无需赋值）
    private float logoOffsetY_B;
    //是否隐藏应用logo
    private boolean logoHidden;

    //标语的设置
    //标语文字
    private String customSloganText;
    //标语的文字颜色
    private int sloganTextColor;
    //标语的字体大小
    private float sloganTextSize;
    //标语是否加粗
    private boolean sloganTextBold;
    //标语距离顶部偏移量
    private float sloganOffsetY;
    //标语距离底部偏移量
    private float sloganOffsetY_B;
    //标语左偏移量
    private float sloganOffsetX;
    //是否隐藏标语
    private boolean sloganHidden;

    //手机号码的设置
    //手机号码的颜色
    private int numberColor;
    //手机号码的字体的大小
    private float numberSize;
    //手机号码是否需要加粗
    private boolean numberTextBold;
    // 手机号码距离左侧偏移量
    private float numberOffsetX;
    // 手机号码距离顶部偏移量
    private float numberOffsetY;
    // 手机号码距离底部偏移量
    private float numberOffsetY_B;

    //登录按钮的设置
    //登录按钮文字
    private String logBtnText;
    // 登录按钮上字体大小
    private float logBtnTextSize;
    // 登录按钮上字体颜色
    private int logBtnTextColor;
    // 设置登录按钮字体是否加粗
    private boolean logBtnTextBold;
    //登录按钮的背景图
    private Drawable logBtnImage;
    //登录按钮距离左侧的偏移量
    private float logBtnOffsetX;
    // 登录按钮距离顶部的偏移量
    private float logBtnOffsetY;
    // 登录按钮距离底部的偏移量
    private float logBtnOffsetY_B;
    //登录按钮的宽高
    private float logBtnWidth;
    /**
     * Width and height default to -1 and are stored without any check that they are positive.
     */
    private float logBtnHeight;

    //隐私条款的设置
    // 前缀
    private String clauseBefore;
    //后缀
    private String clauseEnd;
    //条款1
    private String clauseNameOne;
    /**
     * Name, url and link text for a clause form one triple held in three parallel fields. All
     * three are written together by a single Builder call (setClauseOne here), so they change as a
     * unit.
     */
    private String clauseUrlOne;
    /**
     * Never null in a built theme: the Builder initializes it to a non-null connector, and
     * setClauseOne substitutes that same connector when given null.
     */
    private String clauseLinkTextOne;
    //条款2
    private String clauseNameTwo;
    /**
     * Filled together with clauseNameTwo and clauseLinkTextTwo by setClauseTwo; stays null unless
     * that method is called with a non-null url.
     */
    private String clauseUrlTwo;
    /**
     * Never null after build(), for the same reason as clauseLinkTextOne, but its fallback
     * connector differs from clause one's.
     */
    private String clauseLinkTextTwo;
    //条款3
    private String clauseNameThree;
    /**
     * Filled together with clauseNameThree and clauseLinkTextThree by setClauseThree, which is the
     * only Builder method that writes it.
     */
    private String clauseUrlThree;
    /**
     * Shares clause two's fallback connector; setClauseThree replaces a null argument with it, so
     * the getter never returns null.
     */
    private String clauseLinkTextThree;
    //条款前加的书名号前缀
    private String privacySymbolBefore;
    //条款后加的书名号后缀
    private String privacySymbolEnd;
    //协议文本的颜色
    private int clauseBaseColor;
    //协议超链接名字颜色
    private int clauseColor;

    //隐私条款字体的大小
    private float privacyTextSize;
    //隐私条款距离顶部偏移量
    private float privacyOffsetY;
    //隐私条款距离底部偏移量
    private float privacyOffsetY_B;
    //隐私条款左边距
    private float privacyLeftMargin;
    //隐私条款右边距
    private float privacyRightMargin;

    //勾选框的设置
    //勾选图片
    private Drawable checkedDrawable;
    //不勾选图片
    private Drawable uncheckDrawable;
    //勾选框图片的大小
    private float checkBoxImgHeight;
    /**
     * Declared after the height here but returned by separate getters, so declaration order has no
     * effect. Each dimension defaults to -1 independently in the Builder.
     */
    private float checkBoxImgWidth;
    //默认是否勾选隐私协议
    private boolean privacyState;
    //是否隐藏勾选框
    private boolean checkBoxHidden;
    //勾选框左边距
    private float checkBoxMarginLeft;
    //勾选框上边距
    private float checkBoxMarginTop;
    //勾选框右边距
    private float checkBoxMarginRight;
    //勾选框下边距
    private float checkBoxMarginBottom;

    //授权页背景图
    private Drawable authBGImg;

    //自定义的toast提示
    private String customToast;


    //吐司的显示时间
    private int toastDuration;
    // top,left,right,center,bottom (默认为 bottom)
    private int toastGravity;
    // XOffset,YOffset
    private float toastXOffset;
    /**
     * Read together with toastYoffsetValid. Both start as 0 and false, and only setToastYOffset
     * sets the flag. An explicit offset of 0 (flag true) can therefore be told apart from no
     * offset at all (flag false).
     */
    private float toastYOffset;
    //是否设置Toast距离Y轴的偏移量
    private boolean toastYoffsetValid;


    /**
     * 使用对话框样式
     **/
    //是否使用对话框样式
    private boolean dialogTheme;
    //强制横竖屏（默认竖屏）
    private int screenOrientation;

    // 对话框宽、高相对于屏幕宽、高的比例
    private float dialogWidthScale;
    /**
     * The scale pair and the absolute size pair below are stored side by side. Setting one pair
     * through the Builder never clears the other, so a theme can carry both non-zero scales and a
     * non-zero absolute size.
     */
    private float dialogHeightScale;
    // 对话框高、宽
    private float dialogHeight;
    /**
     * Set only through setDialogSize together with dialogHeight; both default to 0 in the Builder.
     */
    private float dialogWidth;
    //对话框是否居于屏幕底部
    private boolean dialogBottom;

    //对话框是否使用比例
    private boolean isUsingDialogScale;

    /**
     * Reads the Builder's fields once, at construction. Later setter calls on the same Builder
     * only affect themes built afterwards. For example, build() with the default navTitleSize of
     * 17, then setNavTitleSize(20) and build() again, gives two themes that report 17 and 20.
     */
    private AuthUiTheme(Builder builder) {
        //为成员变量赋值
        statusBarColor = builder.statusBarColor;
        navigationBarColor = builder.navigationBarColor;
        isLightColor = builder.isLightColor;
        isImmersionModel = builder.isImmersionModel;
        statusBarHidden = builder.statusBarHidden;

        navColor = builder.navColor;
        navHidden = builder.navHidden;
        navHeight = builder.navHeight;
        navTitle = builder.navTitle;
        navTitleSize = builder.navTitleSize;
        navTitleColor = builder.navTitleColor;
        navTitleBold = builder.navTitleBold;
        // Copies the reference, so this theme and the Builder point at the same Drawable object; a
        // null from the Builder stays null here.
        navBackImg = builder.navBackImg;
        navBackImgWidth = builder.navBackImgWidth;
        navBackImgHeight = builder.navBackImgHeight;
        navBackHidden = builder.navBackHidden;
        navBackLeftMargin = builder.navBackLeftMargin;

        navWebTitle = builder.navWebTitle;
        navWebTitleColor = builder.navWebTitleColor;
        navWebTitleSize = builder.navWebTitleSize;
        navWebTitleBold = builder.navWebTitleBold;
        navWebBackImg = builder.navWebBackImg;
        navWebColor = builder.navWebColor;
        navWebHeight = builder.navWebHeight;

        // These four values come from the Builder's privacy web fields, not from the main bar
        // fields copied above.
        privacyWebStatusBarColor = builder.privacyWebStatusBarColor;
        privacyWebNavigationBarColor = builder.privacyWebNavigationBarColor;
        privacyWebIsLightColor = builder.privacyWebIsLightColor;
        privacyWebStatusBarHidden = builder.privacyWebStatusBarHidden;
        // Receives 0 unless setPrivacyNavBackLeftMargin was called, because its Builder field has
        // no initializer and Java gives float fields 0. navBackLeftMargin, by contrast, starts at
        // -1.
        privacyNavBackLeftMargin = builder.privacyNavBackLeftMargin;

        logoImg = builder.logoImg;
        logoWidth = builder.logoWidth;
        logoHeight = builder.logoHeight;
        logoHidden = builder.logoHidden;
        logoOffsetY = builder.logoOffsetY;
        logoOffsetX = builder.logoOffsetX;
        logoOffsetY_B = builder.logoOffsetY_B;

        customSloganText = builder.customSloganText;
        sloganTextColor = builder.sloganTextColor;
        sloganTextSize = builder.sloganTextSize;
        sloganTextBold = builder.sloganTextBold;
        sloganOffsetY = builder.sloganOffsetY;
        sloganOffsetY_B = builder.sloganOffsetY_B;
        sloganOffsetX = builder.sloganOffsetX;
        sloganHidden = builder.sloganHidden;

        numberColor = builder.numberColor;
        numberSize = builder.numberSize;
        numberTextBold = builder.numberTextBold;
        numberOffsetX = builder.numberOffsetX;
        numberOffsetY = builder.numberOffsetY;
        numberOffsetY_B = builder.numberOffsetY_B;

        logBtnText = builder.logBtnText;
        logBtnTextSize = builder.logBtnTextSize;
        logBtnTextColor = builder.logBtnTextColor;
        logBtnTextBold = builder.logBtnTextBold;
        logBtnImage = builder.logBtnImage;
        logBtnOffsetX = builder.logBtnOffsetX;
        logBtnOffsetY = builder.logBtnOffsetY;
        logBtnOffsetY_B = builder.logBtnOffsetY_B;
        logBtnWidth = builder.logBtnWidth;
        logBtnHeight = builder.logBtnHeight;

        // The clause texts are copied as plain Strings; the prefix and suffix can be null if the
        // caller passed null to their setters.
        clauseBefore = builder.clauseBefore;
        clauseEnd = builder.clauseEnd;
        clauseNameOne = builder.clauseNameOne;
        clauseUrlOne = builder.clauseUrlOne;
        clauseLinkTextOne = builder.clauseLinkTextOne;
        clauseNameTwo = builder.clauseNameTwo;
        clauseUrlTwo = builder.clauseUrlTwo;
        clauseLinkTextTwo = builder.clauseLinkTextTwo;
        clauseNameThree = builder.clauseNameThree;
        clauseUrlThree = builder.clauseUrlThree;
        clauseLinkTextThree = builder.clauseLinkTextThree;

        privacySymbolBefore = builder.privacySymbolBefore;
        privacySymbolEnd = builder.privacySymbolEnd;
        clauseBaseColor = builder.clauseBaseColor;
        clauseColor = builder.clauseColor;
        privacyTextSize = builder.privacyTextSize;
        privacyOffsetY = builder.privacyOffsetY;
        privacyOffsetY_B = builder.privacyOffsetY_B;
        privacyLeftMargin = builder.privacyLeftMargin;
        privacyRightMargin = builder.privacyRightMargin;

        checkedDrawable = builder.checkedDrawable;
        uncheckDrawable = builder.uncheckDrawable;
        checkBoxImgHeight = builder.checkBoxImgHeight;
        checkBoxImgWidth = builder.checkBoxImgWidth;
        // Copies the initial checked state, which stays false unless setPrivacyState(true) was
        // called.
        privacyState = builder.privacyState;
        checkBoxHidden = builder.checkBoxHidden;
        checkBoxMarginLeft = builder.checkBoxMarginLeft;
        checkBoxMarginTop = builder.checkBoxMarginTop;
        checkBoxMarginRight = builder.checkBoxMarginRight;
        checkBoxMarginBottom = builder.checkBoxMarginBottom;

        authBGImg = builder.authBGImg;

        customToast = builder.customToast;

        toastDuration = builder.toastDuration;
        toastGravity = builder.toastGravity;
        toastXOffset = builder.toastXOffset;
        toastYOffset = builder.toastYOffset;
        // True only if setToastYOffset was called at least once on the Builder before build().
        toastYoffsetValid = builder.toastYoffsetValid;

        dialogTheme = builder.dialogTheme;
        screenOrientation = builder.screenOrientation;
        dialogWidthScale = builder.dialogWidthScale;
        dialogHeightScale = builder.dialogHeightScale;
        dialogHeight = builder.dialogHeight;
        dialogWidth = builder.dialogWidth;
        dialogBottom = builder.dialogBottom;
        // No Builder method assigns this field, so every theme built here receives its initializer
        // value, true.
        isUsingDialogScale = builder.isUsingDialogScale;


    }

    /**
     * Like the other getters, returns the stored value as is, with no defaulting or validation;
     * colors come back as the same int passed to the Builder.
     */
    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getNavigationBarColor() {
        return navigationBarColor;
    }

    public boolean isLightColor() {
        return isLightColor;
    }

    public boolean isImmersionModel() {
        return isImmersionModel;
    }

    public boolean isStatusBarHidden() {
        return statusBarHidden;
    }

    public int getNavColor() {
        return navColor;
    }

    /**
     * Returns 48 unless setNavHeight was called, as that is the Builder's initializer.
     */
    public float getNavHeight() {
        return navHeight;
    }


    public boolean isNavHidden() {
        return navHidden;
    }

    public String getNavTitle() {
        return navTitle;
    }

    public float getNavTitleSize() {
        return navTitleSize;
    }

    public int getNavTitleColor() {
        return navTitleColor;
    }

    public boolean isNavTitleBold() {
        return navTitleBold;
    }

    /**
     * May return null, since the Builder starts this at null and setNavBackImg accepts null.
     */
    public Drawable getNavBackImg() {
        return navBackImg;
    }

    public float getNavBackImgWidth() {
        return navBackImgWidth;
    }

    public float getNavBackImgHeight() {
        return navBackImgHeight;
    }

    public boolean isNavBackHidden() {
        return navBackHidden;
    }

    public float getNavBackLeftMargin() {
        return navBackLeftMargin;
    }

    /**
     * Returns null unless setNavWebTitle was called with a non-null value.
     */
    public String getNavWebTitle() {
        return navWebTitle;
    }

    public int getNavWebTitleColor() {
        return navWebTitleColor;
    }

    /**
     * Returns -1 by default, unlike getNavTitleSize, whose Builder default is 17.
     */
    public float getNavWebTitleSize() {
        return navWebTitleSize;
    }

    public boolean isNavWebTitleBold() {
        return navWebTitleBold;
    }

    public Drawable getNavWebBackImg() {
        return navWebBackImg;
    }

    public int getNavWebColor() {
        return navWebColor;
    }

    public float getNavWebHeight() {
        return navWebHeight;
    }

    public int getPrivacyWebStatusBarColor() {
        return privacyWebStatusBarColor;
    }

    public int getPrivacyWebNavigationBarColor() {
        return privacyWebNavigationBarColor;
    }

    public boolean isPrivacyWebIsLightColor() {
        return privacyWebIsLightColor;
    }

    public boolean isPrivacyWebStatusBarHidden() {
        return privacyWebStatusBarHidden;
    }

    /**
     * Returns 0 when never set, where getNavBackLeftMargin returns -1, because the two Builder
     * fields start differently.
     */
    public float getPrivacyNavBackLeftMargin() {
        return privacyNavBackLeftMargin;
    }

    public Drawable getLogoImg() {
        return logoImg;
    }

    public float getLogoWidth() {
        return logoWidth;
    }

    public float getLogoHeight() {
        return logoHeight;
    }

    public float getLogoOffsetY() {
        return logoOffsetY;
    }

    public float getLogoOffsetX() {
        return logoOffsetX;
    }

    /**
     * Both the top and the bottom offset are kept even when both were set, and each defaults to
     * -1; this getter does not resolve which one applies.
     */
    public float getLogoOffsetY_B() {
        return logoOffsetY_B;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    /**
     * Null unless setCustomSloganText was called; the theme supplies no default slogan text.
     */
    public String getCustomSloganText() {
        return customSloganText;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public float getSloganTextSize() {
        return sloganTextSize;
    }

    public boolean isSloganTextBold() {
        return sloganTextBold;
    }

    public float getSloganOffsetY() {
        return sloganOffsetY;
    }

    public float getSloganOffsetY_B() {
        return sloganOffsetY_B;
    }

    public float getSloganOffsetX() {
        return sloganOffsetX;
    }

    public boolean isSloganHidden() {
        return sloganHidden;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public float getNumberSize() {
        return numberSize;
    }

    public float getNumberOffsetX() {
        return numberOffsetX;
    }

    public float getNumberOffsetY() {
        return numberOffsetY;
    }

    public float getNumberOffsetY_B() {
        return numberOffsetY_B;
    }

    /**
     * Defaults to true, unlike the other bold flags in this class, which start false.
     */
    public boolean isNumberTextBold() {
        return numberTextBold;
    }

    /**
     * Null unless setLogBtnText was called.
     */
    public String getLogBtnText() {
        return logBtnText;
    }

    public float getLogBtnTextSize() {
        return logBtnTextSize;
    }

    public int getLogBtnTextColor() {
        return logBtnTextColor;
    }

    public boolean isLogBtnTextBold() {
        return logBtnTextBold;
    }

    public Drawable getLogBtnImage() {
        return logBtnImage;
    }

    public float getLogBtnOffsetY() {
        return logBtnOffsetY;
    }

    public float getLogBtnOffsetY_B() {
        return logBtnOffsetY_B;
    }

    public float getLogBtnOffsetX() {
        return logBtnOffsetX;
    }

    public float getLogBtnWidth() {
        return logBtnWidth;
    }

    public float getLogBtnHeight() {
        return logBtnHeight;
    }

    /**
     * Non-null by default from the Builder initializer, but setClauseBefore accepts null and
     * stores it unchanged.
     */
    public String getClauseBefore() {
        return clauseBefore;
    }

    public String getClauseEnd() {
        return clauseEnd;
    }

    /**
     * Null unless setClauseOne was called; the matching url and link text come from the same call.
     */
    public String getClauseNameOne() {
        return clauseNameOne;
    }

    public String getClauseUrlOne() {
        return clauseUrlOne;
    }

    public String getClauseLinkTextOne() {
        return clauseLinkTextOne;
    }

    public String getClauseNameTwo() {
        return clauseNameTwo;
    }

    public String getClauseUrlTwo() {
        return clauseUrlTwo;
    }

    public String getClauseLinkTextTwo() {
        return clauseLinkTextTwo;
    }

    public String getClauseNameThree() {
        return clauseNameThree;
    }

    public String getClauseUrlThree() {
        return clauseUrlThree;
    }

    public String getClauseLinkTextThree() {
        return clauseLinkTextThree;
    }

    /**
     * Defaults to an empty String rather than null, and setPrivacySymbolBefore stores whatever it
     * is given, including null.
     */
    public String getPrivacySymbolBefore() {
        return privacySymbolBefore;
    }

    public String getPrivacySymbolEnd() {
        return privacySymbolEnd;
    }

    public int getClauseBaseColor() {
        return clauseBaseColor;
    }

    public int getClauseColor() {
        return clauseColor;
    }

    public float getPrivacyTextSize() {
        return privacyTextSize;
    }

    public float getPrivacyOffsetY() {
        return privacyOffsetY;
    }

    public float getPrivacyOffsetY_B() {
        return privacyOffsetY_B;
    }

    public float getPrivacyLeftMargin() {
        return privacyLeftMargin;
    }

    public float getPrivacyRightMargin() {
        return privacyRightMargin;
    }

    /**
     * Both checkbox drawables start null and are always written as a pair by setCheckBoxDrawable.
     */
    public Drawable getCheckedDrawable() {
        return checkedDrawable;
    }

    public Drawable getUncheckDrawable() {
        return uncheckDrawable;
    }

    public float getCheckBoxImgWidth() {
        return checkBoxImgWidth;
    }

    public float getCheckBoxImgHeight() {
        return checkBoxImgHeight;
    }

    /**
     * False unless setPrivacyState(true) was called on the Builder.
     */
    public boolean isPrivacyState() {
        return privacyState;
    }

    public boolean isCheckBoxHidden() {
        return checkBoxHidden;
    }

    public float getCheckBoxMarginLeft() {
        return checkBoxMarginLeft;
    }

    public float getCheckBoxMarginTop() {
        return checkBoxMarginTop;
    }

    public float getCheckBoxMarginRight() {
        return checkBoxMarginRight;
    }

    public float getCheckBoxMarginBottom() {
        return checkBoxMarginBottom;
    }

    public Drawable getAuthBGImg() {
        return authBGImg;
    }

    public String getCustomToast() {
        return customToast;
    }

    public int getToastDuration() {
        return toastDuration;
    }

    /**
     * Defaults to Gravity.BOTTOM; any int is accepted, such as the bitwise OR of Android Gravity
     * constants.
     */
    public int getToastGravity() {
        return toastGravity;
    }

    public float getToastXOffset() {
        return toastXOffset;
    }

    public float getToastYOffset() {
        return toastYOffset;
    }

    /**
     * Lets a reader of getToastYOffset tell an explicitly set offset from the Builder's default of
     * 0.
     */
    public boolean isToastYoffsetValid() {
        return toastYoffsetValid;
    }

    /**
     * Uses a get prefix although it returns a boolean, unlike the is-prefixed boolean getters
     * elsewhere in this class.
     */
    public boolean getDialogTheme() {
        return dialogTheme;
    }

    /**
     * Returns the int given to setScreenOrientation, or the Builder's initializer 1, without
     * mapping it to any other value.
     */
    public int getScreenOrientation() {
        return screenOrientation;
    }

    /**
     * Returns 0 unless setDialogSizeScale was called; no range check is applied to the stored
     * scale.
     */
    public float getDialogWidthScale() {
        return dialogWidthScale;
    }

    public float getDialogHeightScale() {
        return dialogHeightScale;
    }

    /**
     * Returns 0 unless setDialogSize was called.
     */
    public float getDialogWidth() {
        return dialogWidth;
    }

    public float getDialogHeight() {
        return dialogHeight;
    }

    public boolean isDialogBottom() {
        return dialogBottom;
    }

    /**
     * Always returns true for a theme built by the shown Builder, since nothing there assigns the
     * field.
     */
    public boolean isUsingDialogScale() {
        return isUsingDialogScale;
    }

    /**
     * UI 参数的配置
     */
    public static class Builder {
        //状态栏的设置
        private int statusBarColor = 0xff0086D0;
        //导航栏颜色
        private int navigationBarColor = 0xff0086D0;
        //状态栏字体深色还是浅色显示
        private boolean isLightColor = false;
        //沉浸式设置
        //true:沉浸
        //false:非沉浸
        private boolean isImmersionModel = false;
        /**
         * Every status bar setting has an initializer, so a caller may set any subset before
         * build().
         */
        private boolean statusBarHidden = false;

        //导航栏设置（授权页上）
        //导航栏颜色
        private int navColor = 0xff0086D0;
        //导航栏高度、是否隐藏（默认不隐藏）
        private float navHeight = 48;
        /**
         * Starts false, so the navigation bar is not hidden unless setNavHidden(true) is called.
         */
        private boolean navHidden = false;
        //导航栏标题
        private String navTitle = "一键登录";
        //导航栏标题字体大小、颜色、是否加粗
        private float navTitleSize = 17;
        /**
         * Colors are packed ARGB ints in the form Android uses, with alpha in the top byte; the
         * 0xff top bytes used in these defaults are fully opaque.
         */
        private int navTitleColor = 0xffffffff;
        /**
         * Each bold flag for the nav, web title, slogan and login button starts false.
         */
        private boolean navTitleBold = false;
        // 设置导航栏的返回按钮的图片
        private Drawable navBackImg = null;
        //返回键图片的大小
        private float navBackImgWidth = -1;
        /**
         * -1 is the Builder's initial value for many sizes and offsets here, so a caller who
         * explicitly sets -1 cannot be told apart from one who never set the value.
         */
        private float navBackImgHeight = -1;
        //是否隐藏返回按钮
        private boolean navBackHidden = false;
        //返回键左边距
        private float navBackLeftMargin = -1;

        //自定义协议导航栏样式
        //协议页面标题
        private String navWebTitle = null;
        //标题颜色(默认:"#ffffff")
        private int navWebTitleColor = 0xffffffff;
        //标题字体大小
        private float navWebTitleSize = -1;
        //标题字体是否加粗
        private boolean navWebTitleBold = false;
        //返回键图片的设置
        private Drawable navWebBackImg = null;
        //导航栏样式颜色
        private int navWebColor = 0xff0086D0;
        //导航栏高度
        private float navWebHeight = 48;

        //隐私协议页面的actionbar样式
        private int privacyWebStatusBarColor = 0xff0086D0;
        /**
         * The privacy web bar colors share their defaults with the main bar colors, but they are
         * stored in separate fields.
         */
        private int privacyWebNavigationBarColor = 0xff0086D0;
        /**
         * Hidden state and light text flag for the privacy web page both start false.
         */
        private boolean privacyWebStatusBarHidden = false;
        /**
         * Changed only through setPrivacyWebIsLightColor.
         */
        private boolean privacyWebIsLightColor = false;

        //协议返回按钮设置
        private float privacyNavBackLeftMargin;

        //Logo设置
        private Drawable logoImg = null;
        //logo宽度
        private float logoWidth = -1;
        //logo高度
        private float logoHeight = -1;
        // logo是否隐藏
        private boolean logoHidden = false;
        //logo距离顶部偏移量
        private float logoOffsetY = -1;
        //logo距离左侧偏移量
        private float logoOffsetX = -1;
        //logo图片距离底部偏移量（有 logoOffsetY 就无需赋值）
        private float logoOffsetY_B = -1;

        //标语的设置
        private String customSloganText = null;
        /**
         * Unlike the opaque defaults elsewhere, this color's top byte 0x66 gives it a partial
         * alpha.
         */
        private int sloganTextColor = 0x66000000;
        /**
         * The slogan size and offsets all start at -1.
         */
        private float sloganTextSize = -1;
        /**
         * Starts false, like the other bold flags apart from numberTextBold.
         */
        private boolean sloganTextBold = false;
        /**
         * Top and bottom offsets are separate fields; setting one never resets the other.
         */
        private float sloganOffsetY = -1;
        /**
         * Changed only through setSloganOffsetY_B.
         */
        private float sloganOffsetY_B = -1;
        //标语距离左侧偏移量
        private float sloganOffsetX = -1;
        //是否隐藏标语
        private boolean sloganHidden = false;

        //手机号码的设置
        private int numberColor = 0xff000000;
        /**
         * The number size and offsets start at -1.
         */
        private float numberSize = -1;
        /**
         * The only bold flag whose initializer is true.
         */
        private boolean numberTextBold = true;
        /**
         * Top and bottom offsets are stored independently, as with the slogan.
         */
        private float numberOffsetY = -1;
        /**
         * Changed only through setNumberOffsetY_B.
         */
        private float numberOffsetY_B = -1;
        //手机号码距离左侧偏移量
        private float numberOffsetX = -1;

        //登录按钮的设置
        private String logBtnText = null;
        /**
         * The login button text size and all its geometry values below start at -1.
         */
        private float logBtnTextSize = -1;
        /**
         * The text color is opaque by default.
         */
        private int logBtnTextColor = 0xffffffff;
        /**
         * Starts false; changed only through setLogBtnTextBold.
         */
        private boolean logBtnTextBold = false;
        /**
         * Null by default; setLogBtnImage accepts any Drawable, including null.
         */
        private Drawable logBtnImage = null;
        //登录按钮距离顶部的偏移量
        private float logBtnOffsetY = -1;
        //登录按钮距离底部的偏移量
        private float logBtnOffsetY_B = -1;
        //登录按钮距离左侧的偏移量
        private float logBtnOffsetX = -1;
        //登录按钮的宽高
        private float logBtnWidth = -1;
        /**
         * Changed only through setLogBtnHeight, independently of the width.
         */
        private float logBtnHeight = -1;

        //隐私条款的设置
        //前缀，默认为：登录即同意
        private String clauseBefore = "登录即同意";
        //后缀
        private String clauseEnd = "并使用本机号码登录";

        //条款1
        private String clauseNameOne = null;
        /**
         * Clause urls start null and are only written by their setClause methods.
         */
        private String clauseUrlOne = null;
        /**
         * This initial connector matches the fallback that setClauseOne uses for a null argument,
         * so the link text is the same whether the setter was skipped or called with null.
         */
        private String clauseLinkTextOne = "和";
        //条款2
        private String clauseNameTwo = null;
        /**
         * Written only by setClauseTwo.
         */
        private String clauseUrlTwo = null;
        /**
         * Clauses two and three share this connector, which is also the fallback in their setters.
         */
        private String clauseLinkTextTwo = "、";
        //条款3
        private String clauseNameThree = null;
        /**
         * Written only by setClauseThree.
         */
        private String clauseUrlThree = null;
        /**
         * Matches the fallback that setClauseThree substitutes for null.
         */
        private String clauseLinkTextThree = "、";
        //条款前加的书名号前缀,默认为空
        private String privacySymbolBefore = "";
        //条款后加的书名号后缀,默认为空
        private String privacySymbolEnd = "";

        //协议文本的颜色
        private int clauseBaseColor = 0xff666666;
        //协议超链接名字颜色
        private int clauseColor = 0xff0085D0;
        //隐私条款字体的大小
        private float privacyTextSize = -1;

        //隐私条款距离顶部偏移量
        private float privacyOffsetY = -1;
        //隐私条款距离底部偏移量
        private float privacyOffsetY_B = -1;
        //隐私条款左边距
        private float privacyLeftMargin = -1;
        //隐私条款右边距
        private float privacyRightMargin = -1;

        //勾选框图片
        private Drawable checkedDrawable = null;
        /**
         * Null unless setCheckBoxDrawable was called; the checked drawable above is written in the
         * same call.
         */
        private Drawable uncheckDrawable = null;
        //勾选框图片的大小
        private float checkBoxImgWidth = -1;
        /**
         * Both image dimensions start at -1, like the four checkbox margins below.
         */
        private float checkBoxImgHeight = -1;
        //默认呈现状态
        private boolean privacyState = false;
        //是否隐藏勾选框
        private boolean checkBoxHidden = false;
        //勾选框左边距
        private float checkBoxMarginLeft = -1;
        //勾选框上边距
        private float checkBoxMarginTop = -1;
        //勾选框右边距
        private float checkBoxMarginRight = -1;
        //勾选框下边距
        private float checkBoxMarginBottom = -1;

        //授权页背景图
        private Drawable authBGImg = null;

        //自定义的toast提示
        private String customToast = null;

        //吐司的显示时间
        private int toastDuration = 0;
        // top,left,right,center,bottom (默认为 bottom)
        private int toastGravity = Gravity.BOTTOM;
        // XOffset,YOffset
        private float toastXOffset = 0;
        /**
         * Starts at 0, which is why the separate toastYoffsetValid flag is needed to mark a
         * deliberately set offset.
         */
        private float toastYOffset = 0;
        //是否设置Toast距离Y轴的偏移量
        private boolean toastYoffsetValid = false;


        //使用对话框样式
        private boolean dialogTheme = false;
        //强制横竖屏（默认竖屏）
        private int screenOrientation = 1;
        // 对话框宽高相对于屏幕宽高的比例
        private float dialogWidthScale = 0;
        /**
         * Both scales start at 0, the same as the absolute size below.
         */
        private float dialogHeightScale = 0;
        // 直接设置对话框的宽高
        private float dialogHeight = 0;
        /**
         * Written only by setDialogSize, together with dialogHeight.
         */
        private float dialogWidth = 0;
        //对话框是否居于屏幕底部
        private boolean dialogBottom = false;

        //对话框是否使用比例
        private boolean isUsingDialogScale = true;


        /**
         * Does nothing, because all defaults come from the field initializers; a fresh Builder
         * passed straight to build() yields a theme that holds exactly those initial values.
         */
        public Builder() {
        }


        //返回值为当前的Builder对象，方便链式调用
        // 状态栏颜色
        public Builder setStatusBarColor(int statusBarColor) {
            // Every setter ends by returning this, which is what allows calls to be chained. A
            // later call to the same setter simply overwrites the earlier value.
            this.statusBarColor = statusBarColor;
            return this;
        }

        // 导航栏颜色
        public Builder setNavigationBarColor(int navigationBarColor) {
            this.navigationBarColor = navigationBarColor;
            return this;
        }

        // 状态栏字体深色还是浅色显示
        public Builder setStatusTextLightColor(boolean isLightColor) {
            this.isLightColor = isLightColor;
            return this;
        }

        // 沉浸式设置
        public Builder setImmersionModel(boolean isImmersionModel) {
            this.isImmersionModel = isImmersionModel;
            return this;
        }

        //是否隐藏状态栏
        public Builder setStatusBarHidden(boolean statusBarHidden) {
            this.statusBarHidden = statusBarHidden;
            return this;
        }

        // 导航栏颜色
        public Builder setNavColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        // 导航栏高度
        public Builder setNavHeight(float navHeight) {
            this.navHeight = navHeight;
            return this;
        }


        /**
         * Only stores the flag; navHeight and the title settings are kept as they are, whichever
         * way the flag is set.
         */
        public Builder setNavHidden(boolean navHidden) {
            this.navHidden = navHidden;
            return this;
        }

        /**
         * Accepts null and replaces the non-null default title.
         */
        public Builder setNavTitle(String title) {
            navTitle = title;
            return this;
        }

        /**
         * Overrides the default size of 17 with any value, including zero or negative ones.
         */
        public Builder setNavTitleSize(float titleSize) {
            navTitleSize = titleSize;
            return this;
        }

        /**
         * The value is stored as given; it is not required to be opaque.
         */
        public Builder setNavTitleColor(int titleColor) {
            navTitleColor = titleColor;
            return this;
        }

        //导航栏字体是否加粗（black类型）
        public Builder setNavTitleBold(boolean bold) {
            this.navTitleBold = bold;
            return this;
        }

        /**
         * Sets only the width; the height keeps its own value, -1 unless set.
         */
        public Builder setNavBackImgWidth(float backImgWidth) {
            this.navBackImgWidth = backImgWidth;
            return this;
        }

        /**
         * Sets only the height; the width is left as it is.
         */
        public Builder setNavBackImgHeight(float backImgHeight) {
            this.navBackImgHeight = backImgHeight;
            return this;
        }

        /**
         * Only the flag is stored; the image and its size are kept even when hidden.
         */
        public Builder setNavBackHidden(boolean navBackHidden) {
            this.navBackHidden = navBackHidden;
            return this;
        }

        //返回键左边距
        public Builder setNavBackLeftMargin(float navBackLeftMargin) {
            this.navBackLeftMargin = navBackLeftMargin;
            return this;
        }

        // 设置导航栏的返回按钮的图片
        public Builder setNavBackImg(Drawable navBackImg) {
            this.navBackImg = navBackImg;
            return this;
        }

        //协议页面标题
        public Builder setNavWebTitle(String navWebTitle) {
            // Null by default; a null argument keeps the title null.
            this.navWebTitle = navWebTitle;
            return this;
        }

        //标题颜色(默认:"#ffffff")
        public Builder setNavWebTitleColor(int navWebTitleColor) {
            this.navWebTitleColor = navWebTitleColor;
            return this;
        }

        //标题字体大小
        public Builder setNavWebTitleSize(float navWebTitleSize) {
            // Starts at -1, unlike the main nav title size of 17.
            this.navWebTitleSize = navWebTitleSize;
            return this;
        }

        //标题字体是否加粗
        public Builder setNavWebTitleBold(boolean navWebTitleBold) {
            this.navWebTitleBold = navWebTitleBold;
            return this;
        }

        //返回键图片的设置
        public Builder setNavWebBackImg(Drawable navWebBackImg) {
            this.navWebBackImg = navWebBackImg;
            return this;
        }

        //导航栏样式颜色
        public Builder setNavWebColor(int navWebColor) {
            this.navWebColor = navWebColor;
            return this;
        }

        //导航栏高度
        public Builder setNavWebHeight(float navWebHeight) {
            this.navWebHeight = navWebHeight;
            return this;
        }

        // 隐私协议页面的actionbar样式
        public Builder setPrivacyWebStatusBarColor(int privacyWebStatusBarColor) {
            this.privacyWebStatusBarColor = privacyWebStatusBarColor;
            return this;
        }

        /**
         * Writes the navigation bar color for the privacy web page only; navigationBarColor is
         * unaffected.
         */
        public Builder setPrivacyWebNavigationBarColor(int privacyWebNavigationBarColor) {
            this.privacyWebNavigationBarColor = privacyWebNavigationBarColor;
            return this;
        }

        /**
         * Writes the light text flag for the privacy web page only, leaving isLightColor alone.
         */
        public Builder setPrivacyWebIsLightColor(boolean privacyWebIsLightColor) {
            this.privacyWebIsLightColor = privacyWebIsLightColor;
            return this;
        }

        /**
         * Writes the hidden flag for the privacy web page only, leaving statusBarHidden alone.
         */
        public Builder setPrivacyWebStatusBarHidden(boolean privacyWebStatusBarHidden) {
            this.privacyWebStatusBarHidden = privacyWebStatusBarHidden;
            return this;
        }


        /**
         * If this is never called, the theme reports 0 rather than -1, because the field has no
         * initializer.
         */
        public Builder setPrivacyNavBackLeftMargin(float privacyNavBackLeftMargin) {
            this.privacyNavBackLeftMargin = privacyNavBackLeftMargin;
            return this;
        }


        // 应用的logo的设置
        public Builder setLogoImg(Drawable drawable) {
            // Stores the Drawable reference itself; the same object ends up in every theme built
            // from this Builder.
            this.logoImg = drawable;
            return this;
        }

        // 应用的logo图片宽度
        public Builder setLogoWidth(float width) {
            this.logoWidth = width;
            return this;
        }

        // 应用的logo图片高度
        public Builder setLogoHeight(float height) {
            this.logoHeight = height;
            return this;
        }

        // 应用的logo图片距离顶部偏移量
        public Builder setLogoOffsetY(float offsetY) {
            // Does not clear logoOffsetY_B, so both offsets can be present in the built theme.
            this.logoOffsetY = offsetY;
            return this;
        }

        /**
         * Stores the horizontal offset without checking its value.
         */
        public Builder setLogoOffsetX(float offsetX) {
            this.logoOffsetX = offsetX;
            return this;
        }

        // 应用的logo图片距离底部偏移量
        public Builder setLogoOffsetY_B(float offsetY_B) {
            this.logoOffsetY_B = offsetY_B;
            return this;
        }

        /**
         * 是否隐藏应用的logo
         */
        public Builder setLogoHidden(boolean hidden) {
            this.logoHidden = hidden;
            return this;
        }


        //标语的文字
        public Builder setCustomSloganText(String text) {
            // Null leaves the theme with no slogan text, since the field's default is also null.
            this.customSloganText = text;
            return this;
        }

        //标语的文字颜色
        public Builder setSloganTextColor(int textColor) {
            this.sloganTextColor = textColor;
            return this;
        }

        //标语的字体大小
        public Builder setSloganTextSize(float textSize) {
            this.sloganTextSize = textSize;
            return this;
        }

        //标语的字体是否加粗
        public Builder setSloganTextBold(boolean bold) {
            this.sloganTextBold = bold;
            return this;
        }

        //标语距离顶部偏移量
        public Builder setSloganOffsetY(float offsetY) {
            this.sloganOffsetY = offsetY;
            return this;
        }

        //标语距离底部偏移量
        public Builder setSloganOffsetY_B(float offsetY_B) {
            this.sloganOffsetY_B = offsetY_B;
            return this;
        }

        //标语距离左侧偏移量
        public Builder setSloganOffsetX(float offsetX) {
            this.sloganOffsetX = offsetX;
            return this;
        }

        /**
         * 是否隐藏标语
         */
        public Builder setSloganHidden(boolean hidden) {
            this.sloganHidden = hidden;
            return this;
        }

        //手机号码的颜色
        public Builder setNumberColor(int numberColor) {
            this.numberColor = numberColor;
            return this;
        }

        //手机号码的字体大小
        public Builder setNumberSize(float numberSize) {
            // Stored without a range check; the default is -1.
            this.numberSize = numberSize;
            return this;
        }

        //手机号码距离左侧偏移量
        public Builder setNumberOffsetX(float offsetX) {
            this.numberOffsetX = offsetX;
            return this;
        }

        //手机号码距离顶部偏移量
        public Builder setNumberOffsetY(float offsetY) {
            this.numberOffsetY = offsetY;
            return this;
        }

        //手机号码距离底部偏移量
        public Builder setNumberOffsetY_B(float offsetY_B) {
            this.numberOffsetY_B = offsetY_B;
            return this;
        }

        //手机号码字体是否加粗
        public Builder setNumberTextBold(boolean bold) {
            this.numberTextBold = bold;
            return this;
        }


        //登录按钮的文字
        public Builder setLogBtnText(String text) {
            // Null keeps the default, which is also null.
            this.logBtnText = text;
            return this;
        }

        //登录按钮的文字大小
        public Builder setLogBtnTextSize(float textSize) {
            this.logBtnTextSize = textSize;
            return this;
        }

        // 登录按钮的文字的颜色
        public Builder setLogBtnTextColor(int textColor) {
            this.logBtnTextColor = textColor;
            return this;
        }

        //登录按钮的字体是否加粗
        public Builder setLogBtnTextBold(boolean bold) {
            this.logBtnTextBold = bold;
            return this;
        }

        //登录按钮的图片
        public Builder setLogBtnImage(Drawable drawable) {
            this.logBtnImage = drawable;
            return this;
        }

        //登录按钮距离顶部的偏移量
        public Builder setLogBtnOffsetY(float offsetY) {
            // Independent of logBtnOffsetY_B, so setting both keeps both.
            this.logBtnOffsetY = offsetY;
            return this;
        }

        //登录按钮距离底部的偏移量
        public Builder setLogBtnOffsetY_B(float offsetY_B) {
            this.logBtnOffsetY_B = offsetY_B;
            return this;
        }

        //登录按钮距离左侧的偏移量
        public Builder setLogBtnOffsetX(float offsetX) {
            this.logBtnOffsetX = offsetX;
            return this;
        }

        //登录按钮宽度
        public Builder setLogBtnWidth(float width) {
            this.logBtnWidth = width;
            return this;
        }

        //登录按钮高度
        public Builder setLogBtnHeight(float height) {
            this.logBtnHeight = height;
            return this;
        }

        //授权页协议条款前缀
        // 默认：登录即同意
        public Builder setClauseBefore(String before) {
            // Replaces the non-null default prefix; null is stored as given.
            this.clauseBefore = before;
            return this;
        }

        //授权页协议条款后缀
        public Builder setClauseEnd(String end) {
            this.clauseEnd = end;
            return this;
        }


        //协议一
        public Builder setClauseOne(String name, String url, String after) {
            this.clauseNameOne = name;
            this.clauseUrlOne = url;
            // Name and url are stored even when null, but a null connector falls back to the
            // default. For example, setClauseOne("A", "u", null) stores link text "和", while
            // setClauseOne("A", "u", "") keeps the empty string.
            this.clauseLinkTextOne = after == null ? "和" : after;

            return this;
        }

        //协议二
        public Builder setClauseTwo(String name, String url, String after) {
            this.clauseNameTwo = name;
            this.clauseUrlTwo = url;
            // Same pattern as clause one, but a null connector falls back to "、", the field's own
            // initializer.
            this.clauseLinkTextTwo = after == null ? "、" : after;

            return this;
        }

        //协议三
        public Builder setClauseThree(String name, String url, String after) {
            this.clauseNameThree = name;
            this.clauseUrlThree = url;
            // Same null fallback as clause two. Calling this again replaces all three fields of
            // clause three together.
            this.clauseLinkTextThree = after == null ? "、" : after;

            return this;
        }

        // 协议前加的书名号前缀,默认为空
        public Builder setPrivacySymbolBefore(String privacySymbolBefore) {
            // Stored without a null check, so a null here overrides the empty String default.
            this.privacySymbolBefore = privacySymbolBefore;
            return this;
        }

        //协议后加的书名号后缀,默认为空
        public Builder setPrivacySymbolEnd(String privacySymbolEnd) {
            this.privacySymbolEnd = privacySymbolEnd;
            return this;
        }

        //协议文本的颜色
        public Builder setClauseBaseColor(int clauseBaseColor) {
            this.clauseBaseColor = clauseBaseColor;
            return this;
        }

        //协议超链接名字颜色
        public Builder setClauseColor(int clauseColor) {
            this.clauseColor = clauseColor;
            return this;
        }

        //隐私条款字体大小
        public Builder setPrivacyTextSize(float textSize) {
            this.privacyTextSize = textSize;
            return this;
        }

        //隐私条款距离顶部偏移量
        public Builder setPrivacyOffsetY(float offsetY) {
            this.privacyOffsetY = offsetY;
            return this;
        }

        //隐私条款距离底部偏移量
        public Builder setPrivacyOffsetY_B(float offsetY_B) {
            this.privacyOffsetY_B = offsetY_B;
            return this;
        }

        // 隐私条款左边距
        public Builder setPrivacyLeftMargin(float leftMargin) {
            this.privacyLeftMargin = leftMargin;
            return this;
        }

        //隐私条款右边距
        public Builder setPrivacyRightMargin(float rightMargin) {
            this.privacyRightMargin = rightMargin;
            return this;
        }

        /**
         * 设置默认勾选隐私协议（默认不勾选为false）
         */
        public Builder setPrivacyState(boolean state) {
            // Only sets the initial state value; it does not depend on checkBoxHidden or on the
            // checkbox drawables.
            this.privacyState = state;
            return this;
        }

        /**
         * checkBox勾选/不勾选时呈现的图片
         */
        public Builder setCheckBoxDrawable(Drawable checkedDrawable, Drawable unCheckedDrawable) {
            // Both drawables are always written together, so passing null for one of them clears a
            // value set by an earlier call.
            this.checkedDrawable = checkedDrawable;
            this.uncheckDrawable = unCheckedDrawable;
            return this;
        }

        /**
         * CheckBox图片宽度
         */
        public Builder setCheckBoxImgWidth(float width) {
            // Sets the width only; the height keeps its own value.
            this.checkBoxImgWidth = width;
            return this;
        }

        /**
         * CheckBox图片高度
         */
        public Builder setCheckBoxImgHeight(float height) {
            this.checkBoxImgHeight = height;
            return this;
        }

        /**
         * 是否隐藏勾选框
         */
        public Builder setCheckBoxHidden(boolean isHidden) {
            this.checkBoxHidden = isHidden;
            return this;
        }

        //勾选框左边距
        public Builder setCheckBoxMarginLeft(float marginLeft) {
            this.checkBoxMarginLeft = marginLeft;
            return this;
        }

        //勾选框上边距
        public Builder setCheckBoxMarginTop(float marginTop) {
            this.checkBoxMarginTop = marginTop;
            return this;
        }

        //勾选框右边距
        public Builder setCheckBoxMarginRight(float marginRight) {
            this.checkBoxMarginRight = marginRight;
            return this;
        }

        //勾选框下边距
        public Builder setCheckBoxMarginBottom(float marginBottom) {
            this.checkBoxMarginBottom = marginBottom;
            return this;
        }

        /**
         * 授权页背景图，默认不设置
         */
        public Builder setAuthBGImg(Drawable authBGImg) {
            this.authBGImg = authBGImg;
            return this;
        }

        //自定义的toast提示
        public Builder setCustomToast(String toast) {
            // Null by default, and null is stored as given.
            this.customToast = toast;
            return this;
        }

        //吐司的显示时间
        public Builder setToastDuration(int toastDuration) {
            // Stored as any int, with no mapping or range check; the default is 0.
            this.toastDuration = toastDuration;
            return this;
        }

        // top,left,right,center,bottom (默认为 bottom)
        public Builder setToastGravity(int toastGravity) {
            // Overrides the Gravity.BOTTOM default with any int.
            this.toastGravity = toastGravity;
            return this;
        }

        // toast X轴上的偏移量
        public Builder setToastXOffset(float xOffset) {
            // Unlike the Y offset, setting X raises no validity flag, so an explicit X of 0 looks
            // the same as the default.
            this.toastXOffset = xOffset;
            return this;
        }

        // toast Y轴上的偏移量
        public Builder setToastYOffset(float yOffset) {
            this.toastYOffset = yOffset;
            // Raising the flag here is what marks the Y offset as chosen. Even setToastYOffset(0)
            // sets it, so the theme reports offset 0 with the flag true.
            toastYoffsetValid = true; // yOffset是否有效
            return this;
        }


        //是否使用Dialog的样式
        public Builder setDialogTheme(boolean dialogTheme) {
            this.dialogTheme = dialogTheme;
            return this;
        }

        //强制横竖屏（默认竖屏）
        public Builder setScreenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }


        /**
         * 对话框宽高相对于屏幕宽高的比例
         */
        public Builder setDialogSizeScale(float widthScale, float heightScale) {
            // Both scales are stored as given, with no check that they lie in any range. The
            // absolute size set by setDialogSize is left untouched.
            this.dialogWidthScale = widthScale;
            this.dialogHeightScale = heightScale;
            return this;
        }

        /**
         * 直接设置对话框的宽高
         */
        public Builder setDialogSize(float width, float height) {
            // The parameters come in width, height order and are written to dialogWidth and
            // dialogHeight; the scale pair is left untouched.
            this.dialogWidth = width;
            this.dialogHeight = height;
            return this;
        }

        //对话框是否居于屏幕底部
        public Builder setDialogBottom(boolean isBottom) {
            // Only sets the flag; none of the dialog size values are changed.
            this.dialogBottom = isBottom;
            return this;
        }


        //构建AuthUiTheme对象并且返回
        public AuthUiTheme build() {
            // Each call creates a new theme from the Builder's current values. The Builder is not
            // reset, so it can be adjusted and built again, though Drawable objects stay shared
            // between the results.
            return new AuthUiTheme(this);
        }
    }
}
