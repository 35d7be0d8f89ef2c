/*
 * Reads device state for the one-tap verification screens: navigation bar and physical keys, SIM
 * and airplane mode, network validation, screen size and dp conversion. The operator helpers all
 * call getOperatorType, which maps the SIM operator code to CMCC, CUC, CTC or an empty string.
 * They then pick an agreement name, provider text, agreement link or logo for that key, and fall
 * back to the CMCC choice when the key is empty. Every method is static and works only from the
 * Context it is given.
 */
package com.obrevo.ocau_mobile_verification_android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.obrevo.ocau_mobile_verification_android.R;

import java.lang.reflect.Method;

/**
 * 专用于获取设备信息工具类
 *
 */

public class DeviceUtil {

    private static String resourceType = "drawable";

    /**
     * 获取虚拟导航栏高度，不存在虚拟按键时返回0
     */
    public static int getNavigationBarHeight(Context context) {
        // Returns 0 both when no navigation bar is detected and when the platform dimension
        // navigation_bar_height cannot be found.
        int result = 0;
        if (hasNavigationBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * 判断是否存在虚拟按键
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNav = true;
        Resources res = context.getResources();
        // The framework's config_showNavigationBar flag is looked up by name; identifier 0 means
        // it does not exist on this build.
        int resId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resId != 0) {
            boolean hasNavBar = res.getBoolean(resId);
            // check override flag
            String sNavBarOverride = getMainKeysProperty();
            // The qemu.hw.mainkeys property overrides the config: "1" means hardware keys exist,
            // so there is no bar, "0" forces a bar, and null or any other value keeps the config
            // flag.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            } else {
                hasNav = hasNavBar;
            }
        } else {// 如果没有config_showNavigationBar值,就利用hasPermanentMenuKey方法判断
            hasNav = !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return hasNav;
    }

    /**
     * 读取 qemu.hw.mainkeys 系统属性
     */
    private static String getMainKeysProperty() {
        // Returns null below KitKat or when the reflective call fails, which hasNavigationBar
        // treats as no override.
        String result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                // get方法
                Method getMethod = systemProperties.getDeclaredMethod("get", new Class<?>[]{String.class});
                // 反射
                getMethod.setAccessible(true);
                result = (String) getMethod.invoke(null, new Object[]{"qemu.hw.mainkeys"});
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 判断是否没有物理按键（菜单键和返回键）
     */
    public static boolean hasNoPhysicalKeys(Activity activity) {
        // Both checks must fail for true: a device with only a back key still counts as having
        // physical keys.
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * 判断sim卡是否准备好
     */
    public static boolean isSimReady(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            AuthLog.info("systemService is null");
            return false;
        }
        int simState = telephonyManager.getSimState();
        // Only unknown and absent count as not ready, so states such as PIN-required or
        // network-locked still return true.
        return !(simState == TelephonyManager.SIM_STATE_UNKNOWN || simState == TelephonyManager.SIM_STATE_ABSENT);
    }

    /**
     * 判断手机是否处于飞行模式
     */
    public static boolean isAirplaneModeOn(Context context) {
        // Reads the global airplane-mode key through Settings.System with a default of 0, so a
        // missing setting reads as off.
        return Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0)
                == 1;
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(Context context, float dp) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Adds 0.5 before truncating to round to the nearest pixel; e.g. density 2.75 and 10dp
        // give 27.5 + 0.5 = 28.
        return (int) (metrics.density * dp + 0.5f);
    }

    /**
     * 判断网络是否可用
     */
    public static boolean hasValidatedNetwork(Context context) {
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);

        // Below Android 6.0 the check is skipped and false is returned, as if no network were
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0
            NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // Requires the VALIDATED capability, meaning the system confirmed working connectivity
            // on the active network; missing capabilities give false.
            result = nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        return result;
    }

    /**
     * 判断当前设备运营商名字
     */
    public static String getOperatorType(Context context) {
        String operatorType = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            AuthLog.info("systemService is null");
            return "";
        }
        // The SIM operator string is compared against fixed codes, some exactly and some by
        // prefix; any code not listed, including an empty one, leaves the result empty, which the
        // callers below treat like the CMCC branch.
        String operator = telephonyManager.getSimOperator();
        if (operator.equals("46000") || operator.equals("46002") || operator.startsWith("46004")
                || operator.startsWith("46007")) {
            operatorType = "CMCC";
        } else if (operator.equals("46001") || operator.startsWith("46006")
                || operator.startsWith("46009")) {
            operatorType = "CUC";
        } else if (operator.equals("46003") || operator.startsWith("46005") || operator.equals("46011")) {
            operatorType = "CTC";
        }
        return operatorType;
    }

    /**
     * 运营商特殊性，需求隐私条款名称
     */
    public static String getAgreementName(Context context) {
        // The default equals the CMCC text, so an unknown operator still shows an agreement name;
        // each call re-reads the SIM operator.
        String agreementName = "中国移动认证服务条款";
        String key = getOperatorType(context);
        if (key.equals("CMCC")) {
            agreementName = "中国移动认证服务条款";
        } else if (key.equals("CUC")) {
            agreementName = "联通统一认证服务条款";
        } else if (key.equals("CTC")) {
            agreementName = "天翼账号服务与隐私协议";

        }
        return agreementName;
    }

    /**
     * 根据不同运营商返回认证服务提供方名称
     */
    public static String getProviderName(Context context) {
        String providerName = "中国移动提供认证服务";
        String key = getOperatorType(context);
        if (key.equals("CMCC")) {
            providerName = "中国移动提供认证服务";
        } else if (key.equals("CUC")) {
            providerName = "中国联通提供认证服务";
        } else if (key.equals("CTC")) {
            providerName = "中国电信提供认证服务";

        }
        return providerName;
    }


    /**
     * 根据不同运营商返回协议链接地址
     */
    public static String getAgreementUrl(Context context) {
        String url = "http://wap.cmpassport.com/resources/html/contract.html";
        String key = getOperatorType(context);
        if (key.equals("CMCC")) {
            url = "http://wap.cmpassport.com/resources/html/contract.html";
        } else if (key.equals("CUC")) {
            url = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
        } else if (key.equals("CTC")) {
            url = "https://e.189.cn/sdk/agreement/detail.do";

        }
        return url;
    }

    /**
     * 返回运营商Logo
     */
    public static Drawable getOperatorLogo(Context context) {
        String key = getOperatorType(context);
        // The CMCC logo is loaded first as the fallback and is replaced only for CUC or CTC.
        Drawable logo = context.getResources().getDrawable(R.drawable.umcsdk_mobile_logo);
        if (key.equals("CMCC")) {
            logo = context.getResources().getDrawable(R.drawable.umcsdk_mobile_logo);
        } else if (key.equals("CUC")) {
            logo = context.getResources().getDrawable(R.drawable.unicom_one_login_logo);
        } else if (key.equals("CTC")) {
            logo = context.getResources().getDrawable(R.drawable.obrevo_auth_ct_logo);

        }
        return logo;
    }

    /**
     * 获取屏幕的宽度或高度
     *
     * @param context
     * @param type         0是取实际像素，1是取密度像素 dp
     * @param isGetToWidth 是否得到宽度值
     * @return
     */
    public static int getScreenSize(Context context, int type, Boolean isGetToWidth) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int phoneScreenWidth = dm.widthPixels;
        int phoneScreenHeight = dm.heightPixels;

        // Type 0 returns raw pixels; type 1 divides by density and truncates, e.g. 1080px wide at
        // density 3.0 gives 360dp; any other type returns 0.
        if (type == 0) {
            if (isGetToWidth) {
                return phoneScreenWidth;
            } else {
                return phoneScreenHeight;
            }
        } else if (type == 1) {
            final float scale = dm.density;
            int phoneWidthToDip = (int) (phoneScreenWidth / scale);
            int phoneHeightToDip = (int) (phoneScreenHeight / scale);
            if (isGetToWidth) {
                return phoneWidthToDip;
            } else {
                return phoneHeightToDip;
            }
        }
        return 0;
    }

}
