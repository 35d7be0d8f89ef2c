package com.obrevo.welinksdkmodule.commons;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.taobao.weex.WXSDKInstance;

import java.io.InputStream;
import java.security.MessageDigest;

/**
 * uni-app units and colours, and the app's own identity. An rpx is a 750th of the screen width.
 */
public class UIUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * MD5 of the app's signing certificate as upper-case hex, or "" when it can't be read.
     */
    public static String getMD5Signature(Context context) {
        try {
            byte[] cert = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(cert)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            ObreVoLog.e("getMD5Signature error:" + e);
            return "";
        }
    }

    /**
     * Web colour to Android's: "#RGB" becomes "#RRGGBB" and "#RRGGBBAA" becomes "#AARRGGBB";
     * anything else is returned as given.
     */
    public static String ColorHexStringHandle(String color) {
        if (color != null && color.startsWith("#") && color.length() == 4) {
            return "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2) + color.charAt(3) + color.charAt(3);
        }
        if (color != null && color.startsWith("#") && color.length() == 9) {
            return "#" + color.substring(7) + color.substring(1, 7);
        }
        return color;
    }

    public static int parseColor(String color) {
        return Color.parseColor(ColorHexStringHandle(color));
    }

    public static float rpx2px(float rpx, Context context) {
        return rpx * context.getResources().getDisplayMetrics().widthPixels / 750f;
    }

    public static int rpx2dp(float rpx, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (rpx * metrics.widthPixels / metrics.density / 750f);
    }

    public static int px2sp(float px, Context context) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * The image at path in the app's assets (a leading "/" dropped), or null when there is none.
     */
    public static Drawable getAssetsDrawable(String path, WXSDKInstance instance) {
        String assetPath = path.startsWith("/") ? path.substring(1) : path;
        try (InputStream stream = instance.getContext().getAssets().open(assetPath)) {
            return Drawable.createFromStream(stream, assetPath);
        } catch (Exception e) {
            ObreVoLog.e("getAssetsDrawable error:" + path);
            return null;
        }
    }
}
