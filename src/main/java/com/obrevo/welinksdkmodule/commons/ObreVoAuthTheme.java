/*
 * Defines string constants used as style keys, grouped by screen element under the existing
 * headers. Nothing in this class reads them; ObreVoWidgetUtils looks up text, textColor, textSize,
 * backgroundColor, backgroundImg, width, height, the four margin keys and align in widget JSON
 * objects. Most values equal their field names, but several differ, so the string value, not the
 * field name, is what a JSON object must carry.
 */
package com.obrevo.welinksdkmodule.commons;

public class ObreVoAuthTheme {

    /**
     * 号码校验样式
     */
    public static final String numberTextBold = "numberTextBold";
    /**
     * Keys in this block, like most below, hold strings identical to their field names, so the
     * JSON key is exactly the identifier, case included.
     */
    public static final String numberOffsetX = "numberOffsetX";
    /**
     * numberOffsetY_B and numberOffsetY are two distinct keys; the same OffsetY_B and OffsetY
     * pairing recurs for the logo, login button, privacy text and slogan.
     */
    public static final String numberOffsetY_B = "numberOffsetY_B";
    public static final String numberOffsetY = "numberOffsetY";
    public static final String numberSize = "numberSize";
    public static final String numberColor = "numberColor";

    /**
     * Logo 图片样式
     */
    public static final String logoHeight = "logoHeight";
    /**
     * logoWidth and logoHeight are separate strings from the generic width and height keys that
     * widgetLayoutParma reads.
     */
    public static final String logoWidth = "logoWidth";
    public static final String logoOffsetY_B = "logoOffsetY_B";
    public static final String logoOffsetY = "logoOffsetY";
    public static final String logoOffsetX = "logoOffsetX";
    public static final String logoHidden = "logoHidden";
    public static final String logoImg = "logoImg";

    /**
     * 一级背景栏样式
     */
    public static final String height = "height";
    /**
     * widgetLayoutParma reads width as a float and truncates it to an int before the rpx-to-pixel
     * conversion, while height is read as an int directly; an rpx width of 100.9 is converted as
     * 100.
     */
    public static final String width = "width";
    /**
     * The field is named margins_bottom but its value is margin_bottom without the s, so JSON must
     * use the singular form; the right, left and top fields below follow the same pattern.
     */
    public static final String margins_bottom = "margin_bottom";
    public static final String margins_right = "margin_right";
    public static final String margins_left = "margin_left";
    public static final String margins_top = "margin_top";

    /**
     * 按钮样式
     */
    public static final String logBtnImage = "logBtnImage";
    /**
     * The logBtnText keys for size, color and bold belong to the login button and are distinct
     * strings from the generic text, textSize and textColor keys used for custom widgets.
     */
    public static final String logBtnText = "logBtnText";
    public static final String logBtnTextSize = "logBtnTextSize";
    public static final String logBtnTextColor = "logBtnTextColor";
    public static final String logBtnTextBold = "logBtnTextBold";
    public static final String logBtnHeight = "logBtnHeight";
    public static final String logBtnWidth = "logBtnWidth";
    public static final String logBtnOffsetY_B = "logBtnOffsetY_B";
    public static final String logBtnOffsetY = "logBtnOffsetY";
    public static final String logBtnOffsetX = "logBtnOffsetX";

    /**
     * 协议文字样式
     */
    public static final String privacyTextSize = "privacyTextSize";
    public static final String privacyRightMargin = "privacyRightMargin";
    public static final String privacyLeftMargin = "privacyLeftMargin";
    public static final String privacyOffsetY_B = "privacyOffsetY_B";
    public static final String privacyOffsetY = "privacyOffsetY";

    /**
     * 协议文字替换字段
     */
    public static final String clauseNameThree = "clauseNameThree";
    /**
     * The clause keys form three numbered slots, One, Two and Three, each with a Name, a Url and a
     * LinkText key; clauseColor and clauseBaseColor carry no number.
     */
    public static final String clauseUrlThree = "clauseUrlThree";
    public static final String clauseNameTwo = "clauseNameTwo";
    public static final String clauseUrlTwo = "clauseUrlTwo";
    public static final String clauseNameOne = "clauseNameOne";
    public static final String clauseUrlOne = "clauseUrlOne";
    public static final String clauseColor = "clauseColor";
    /**
     * privacySymbolBefore with privacySymbolEnd and clauseBefore with clauseEnd are two separate
     * Before and End pairs with distinct strings.
     */
    public static final String privacySymbolBefore = "privacySymbolBefore";
    public static final String privacySymbolEnd = "privacySymbolEnd";
    public static final String clauseBaseColor = "clauseBaseColor";
    public static final String clauseTwoLinkText = "clauseTwoLinkText";
    public static final String clauseOneLinkText = "clauseOneLinkText";
    public static final String clauseThreeLinkText = "clauseThreeLinkText";
    public static final String clauseBefore = "clauseBefore";
    public static final String clauseEnd = "clauseEnd";

    /**
     * 状态栏样式
     */
    public static final String statusBarColor = "statusBarColor";
    /**
     * finishFlag is listed in the status bar block but its string has no statusBar prefix, so a
     * JSON object uses the bare name.
     */
    public static final String finishFlag = "finishFlag";
    public static final String statusBarHidden = "statusBarHidden";

    /**
     * 一级背景框样式
     */
    public static final String backgroundImg = "bgImgPath";
    /**
     * backgroundImg maps to bgImgPath and backgroundColor to bgColor, so widget JSON must use the
     * short strings; configButton and configTextView pass the bgColor value through
     * UIUtils.ColorHexStringHandle and Color.parseColor, and configButton and configImageView load
     * bgImgPath through UIUtils.getAssetsDrawable.
     */
    public static final String backgroundColor = "bgColor";

    /**
     * 弹窗尺寸比例
     */
    public static final String dialogHeightScale = "dialogHeightScale";
    /**
     * dialogHeightScale and dialogWidthScale are distinct keys from dialogWidth and dialogHeight
     * further down.
     */
    public static final String dialogWidthScale = "dialogWidthScale";

    /**
     * 协议 Check Box 图片
     */
    public static final String checkedImgPath = "checkedImgPath";
    public static final String uncheckedImgPath = "uncheckedImgPath";

    /**
     * 协议 Check Box 尺寸与位置
     */
    public static final String checkBoxMarginBottom = "checkBoxMarginBottom";
    /**
     * Check box margins use four keys with a checkBox prefix, distinct from the generic margin_*
     * keys.
     */
    public static final String checkBoxMarginRight = "checkBoxMarginRight";
    public static final String checkBoxMarginLeft = "checkBoxMarginLeft";
    public static final String checkBoxMarginTop = "checkBoxMarginTop";
    public static final String checkBoxImgHeight = "checkBoxImgHeight";
    public static final String checkBoxImgWidth = "checkBoxImgWidth";
    public static final String checkBoxHidden = "checkBoxHidden";

    /**
     * 其他标记字段
     */
    public static final String isLightColor = "isLightColor";
    public static final String privacyState = "privacyState";
    public static final String privacyNavBackLeftMargin = "privacyNavBackLeftMargin";
    public static final String navigationBarColor = "navigationBarColor";
    /**
     * The privacyWeb keys mirror statusBarColor, navigationBarColor, statusBarHidden and
     * isLightColor with their own prefixed strings.
     */
    public static final String privacyWebStatusBarColor = "privacyWebStatusBarColor";
    public static final String privacyWebNavigationBarColor = "privacyWebNavigationBarColor";
    public static final String privacyWebStatusBarHidden = "privacyWebStatusBarHidden";
    public static final String privacyWebIsLightColor = "privacyWebIsLightColor";

    /**
     * customSloganText, further down, is a separate key from the slogan styling keys in this
     * block.
     */
    public static final String sloganHidden = "sloganHidden";
    public static final String sloganTextColor = "sloganTextColor";
    public static final String sloganTextSize = "sloganTextSize";
    public static final String sloganTextBold = "sloganTextBold";
    public static final String sloganOffsetY_B = "sloganOffsetY_B";
    public static final String sloganOffsetY = "sloganOffsetY";
    public static final String sloganOffsetX = "sloganOffsetX";

    /**
     * The nav keys and the navWeb keys below are parallel sets with distinct strings; the navWeb
     * set has no hidden, back-left-margin or back-image size keys.
     */
    public static final String navTitle = "navTitle";
    public static final String navColor = "navColor";
    public static final String navHeight = "navHeight";
    public static final String navTitleColor = "navTitleColor";
    public static final String navTitleSize = "navTitleSize";
    public static final String navTitleBold = "navTitleBold";
    public static final String navBackImg = "navBackImg";
    public static final String navHidden = "navHidden";
    public static final String navBackLeftMargin = "navBackLeftMargin";
    public static final String navBackImgWidth = "navBackImgWidth";
    public static final String navBackImgHeight = "navBackImgHeight";

    public static final String navWebTitle = "navWebTitle";
    public static final String navWebColor = "navWebColor";
    public static final String navWebHeight = "navWebHeight";
    public static final String navWebTitleColor = "navWebTitleColor";
    public static final String navWebTitleSize = "navWebTitleSize";
    public static final String navWebTitleBold = "navWebTitleBold";
    public static final String navWebBackImg = "navWebBackImg";

    public static final String customToast = "customToast";
    public static final String toastDuration = "toastDuration";
    public static final String toastGravity = "toastGravity";
    public static final String toastYOffset = "toastYOffset";
    public static final String toastXOffset = "toastXOffset";
    public static final String customSloganText = "customSloganText";

    public static final String authBGImg = "authBGImg";
    public static final String dialogTheme = "dialogTheme";
    public static final String dialogWidth = "dialogWidth";
    public static final String dialogHeight = "dialogHeight";
    /**
     * margins is a separate string from the four margin_* keys; widgetLayoutParma reads only the
     * latter.
     */
    public static final String margins = "margins";
    public static final String dialogBottom = "dialogBottom";
    /**
     * ObreVoWidgetUtils reads align as an int and passes it to RelativeLayout.LayoutParams.addRule
     * with TRUE, so the value must be a RelativeLayout rule constant such as CENTER_IN_PARENT
     * (13).
     */
    public static final String align = "align";
    public static final String widgets = "widgets";
    public static final String id = "id";
    /**
     * textSize goes through UIUtils.rpx2dp before TextView.setTextSize, which treats the number as
     * sp.
     */
    public static final String text = "text";
    public static final String textColor = "textColor";
    public static final String textSize = "textSize";
    public static final String type = "type";
    /**
     * type_text equals text as a string, so any map lookup or equals check treats the two as the
     * same; type_button and type_image have their own strings.
     */
    public static final String type_text = "text";
    public static final String type_button = "button";
    public static final String type_image = "image";
}
