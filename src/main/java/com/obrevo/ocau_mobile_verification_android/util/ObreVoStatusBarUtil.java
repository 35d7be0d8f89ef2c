/*
 * Sets an activity's status bar to a colour whose RGB channels are scaled toward black by
 * alpha/255, always fully opaque.
 */
package com.obrevo.ocau_mobile_verification_android.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色设置
 */
public class ObreVoStatusBarUtil {

    /**
     * Colours the status bar, darkened by statusBarAlpha / 255 (0 keeps the colour as given; for
     * example 0xFF8080 with 51 gives 0xCC6666).
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        // Drawing the system bar background and clearing translucency are both needed for
        // setStatusBarColor to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(darken(color, statusBarAlpha));
    }

    private static int darken(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // The factor is 1 - alpha/255; at 255 it is 0 and every channel becomes 0 (black), and
        // +0.5 rounds to nearest.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        // The input colour's own alpha byte is dropped.
        return Color.argb(0xff, red, green, blue);
    }
}
