/*
 * Styles a span of text as an underline-free link and, on click, starts ObreVoPrivacyWebView for
 * the url given at construction. Callers set navigation bar, title, back-button and system-bar
 * options through the setters. onClick copies every option into intent extras under the public key
 * fields, and the activity reads them back in config(). Float and object options start at -1 or
 * null, which the receiver treats as unset. A back-button drawable is turned into PNG bytes so it
 * can travel in the intent.
 */
package com.obrevo.ocau_mobile_verification_android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obrevo.ocau_mobile_verification_android.util.AuthLog;

import java.io.ByteArrayOutputStream;

/**
 * Clickable link that opens ObreVoPrivacyWebView for its url. The look settings travel as intent
 * extras, and the fields are read when the link is clicked, so setters must be called before that.
 */
public class NoLineSpanUrlClick extends ClickableSpan {

    /**
     * Extra keys read by ObreVoPrivacyWebView.config(); both sides use these fields, so changing a
     * value here changes what the receiver looks up.
     */
    public static String welinksdk_web_activity_url              = "welinksdk_web_activity_url";
    public static String welinksdk_web_activity_navbar_color     = "welinksdk_web_activity_navbar_color";
    public static String welinksdk_web_activity_navbar_height    = "welinksdk_web_activity_navbar_height";
    public static String welinksdk_web_activity_statusbar_hidden      = "welinksdk_web_activity_statusbar_hidden";
    public static String welinksdk_web_activity_statusbar_color  = "welinksdk_web_activity_statusbar_color";
    public static String welinksdk_web_activity_bottom_meun_color = "welinksdk_web_activity_bottom_meun_color";
    public static String welinksdk_web_activity_statusbar_is_light  = "welinksdk_web_activity_statusbar_is_light";
    public static String welinksdk_web_activity_title            = "welinksdk_web_activity_title";
    public static String welinksdk_web_activity_title_color      = "welinksdk_web_activity_title_color";
    public static String welinksdk_web_activity_title_size       = "welinksdk_web_activity_title_size";
    public static String welinksdk_web_activity_title_bold       = "welinksdk_web_activity_title_bold";
    public static String welinksdk_web_activity_navback_image    = "welinksdk_web_activity_navback_image";
    public static String welinksdk_web_activity_navback_leftmargin = "welinksdk_web_activity_navback_leftmargin";


    /**
     * The url is sent unchanged as the url extra. startActivity is called on this context at click
     * time, so it must still be usable then.
     */
    private String url;
    private Context context;

    //navgation bar
    private int   navWebColor;
    /**
     * -1 marks an unset height; config() only applies heights above 0, so the navigation bar keeps
     * its own height.
     */
    private float navWebHeight      = -1;
    /**
     * A null or empty title leaves the activity's default title in place.
     */
    private String navWebTitle      = null;
    private int navWebTitleColor;
    /**
     * -1 marks unset: config() only applies title sizes of 0 or more, in sp.
     */
    private float navWebTitleSize   = -1;
    private boolean navWebTitleBold = false;
    /**
     * When this is null, no image extra is put, so the activity keeps its built-in back icon.
     */
    private Drawable navWebBackImg  = null;

    //webview
    private float privacyNavBackLeftMargin = -1;
    /**
     * Int colors default to 0 and are sent on every click, so an unset color reaches the activity
     * as 0 rather than as its resource fallback.
     */
    private int   privacyWebStatusBarColor;
    /**
     * Both flags are sent on every click; a hidden status bar takes priority, and the light flag
     * is only read when the bar is shown.
     */
    private boolean privacyWebIsLightColor = false;
    private boolean privacyWebStatusBarHidden = false;
    private int   privacyWebNavigationBarColor;

    public NoLineSpanUrlClick(String url, Context context)
    {
        this.url = url;
        this.context = context;
    }

    /**
     * Keeps the paint's link color but turns the underline off, so the span reads as colored text
     * only.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {

        // Any failure while building or launching the intent is logged and swallowed, so the click
        // then does nothing visible.
        try {
            Intent intent = new Intent(context, ObreVoPrivacyWebView.class);
            // NEW_TASK is needed because the stored context may not be an Activity, and starting
            // an activity from a non-Activity context without it throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(welinksdk_web_activity_url,url);

            intent.putExtra(welinksdk_web_activity_navbar_color,navWebColor);

            intent.putExtra(welinksdk_web_activity_navbar_height,navWebHeight);

            intent.putExtra(welinksdk_web_activity_statusbar_color,privacyWebStatusBarColor);

            intent.putExtra(welinksdk_web_activity_statusbar_hidden,privacyWebStatusBarHidden);

            intent.putExtra(welinksdk_web_activity_statusbar_is_light,privacyWebIsLightColor);

            intent.putExtra(welinksdk_web_activity_bottom_meun_color,privacyWebNavigationBarColor);

            intent.putExtra(welinksdk_web_activity_title,navWebTitle);

            intent.putExtra(welinksdk_web_activity_title_color,navWebTitleColor);

            intent.putExtra(welinksdk_web_activity_title_size,navWebTitleSize);

            intent.putExtra(welinksdk_web_activity_title_bold,navWebTitleBold);

            intent.putExtra(welinksdk_web_activity_navback_leftmargin,privacyNavBackLeftMargin);

            // A Drawable cannot be put in an Intent, so the image is rendered and sent as PNG
            // bytes.
            if (navWebBackImg != null)
            {
                byte[] bitmapData = drawable2Bytes(navWebBackImg);
                intent.putExtra(welinksdk_web_activity_navback_image,bitmapData);
            }

            context.startActivity(intent);

        } catch (Exception e) {
            AuthLog.logException(e, getClass().getSimpleName() + ":onClick error");
        }


    }

    private static byte[] drawable2Bytes(Drawable drawable) {
        Bitmap bitmap = drawableToBitamp(drawable);
        if (bitmap != null) {
            return bitmap2Bytes(bitmap);
        }

        AuthLog.error("drawable 2 bitmap failed");
        return null;
    }

    /**
     * Renders the drawable at its intrinsic size, so a 48x48 icon becomes a 48x48 bitmap.
     * Non-opaque drawables get ARGB_8888 to keep alpha, and opaque ones use RGB_565 at half the
     * bytes per pixel. A drawable with no intrinsic size reports -1, which createBitmap rejects
     * with an exception that the catch in onClick logs.
     */
    private static Bitmap drawableToBitamp(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ?
                Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would draw into an empty rectangle and leave the bitmap
        // blank.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect; config() decodes these bytes
     * back with BitmapFactory.
     */
    private static byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    //navgation bar
    public void setNavWebColor(int navWebColor) {
        this.navWebColor = navWebColor;
    }

    public void setNavWebHeight(float navWebHeight) {
        this.navWebHeight = navWebHeight;
    }

    public void setNavWebTitle(String navWebTitle) {
        this.navWebTitle = navWebTitle;
    }

    public void setNavWebTitleColor(int navWebTitleColor) {
        this.navWebTitleColor = navWebTitleColor;
    }

    public void setNavWebTitleSize(float navWebTitleSize) {
        this.navWebTitleSize = navWebTitleSize;
    }

    public void setNavWebTitleBold(boolean navWebTitleBold) {
        this.navWebTitleBold = navWebTitleBold;
    }

    /**
     * Only the reference is stored; the conversion to bytes happens again on each click.
     */
    public void setNavWebBackImg(Drawable navWebBackImg) {
        this.navWebBackImg = navWebBackImg;
    }

    //WebView
    public void setPrivacyNavBackLeftMargin(float privacyNavBackLeftMargin) {
        this.privacyNavBackLeftMargin = privacyNavBackLeftMargin;
    }

    public void setPrivacyWebStatusBarColor(int privacyWebStatusBarColor) {
        this.privacyWebStatusBarColor = privacyWebStatusBarColor;
    }

    public void setPrivacyWebIsLightColor(boolean privacyWebIsLightColor) {
        this.privacyWebIsLightColor = privacyWebIsLightColor;
    }

    public void setPrivacyWebStatusBarHidden(boolean privacyWebStatusBarHidden) {
        this.privacyWebStatusBarHidden = privacyWebStatusBarHidden;
    }

    public void setPrivacyWebNavigationBarColor(int privacyWebNavigationBarColor) {
        this.privacyWebNavigationBarColor = privacyWebNavigationBarColor;
    }
}
