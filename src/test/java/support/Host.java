package support;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrevo.ocau_mobile_verification_android.logic.ObreVoAuthHelper;
import com.obrevo.ocau_mobile_verification_android.util.Base62Codec;
import com.obrevo.ocau_mobile_verification_android.util.CryptoUtil;
import com.obrevo.ocau_mobile_verification_android.util.Md5Util;
import com.obrevo.welinksdkmodule.logic.ObreVoAuthModule;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the uni-app host and the phone under Robolectric: a device with a SIM, a page that creates
 * the modules, and the activities that Android would launch.
 */
public class Host {

    /**
     * A phone with this SIM operator (MCC+MNC) and line number, the phone permissions, an active
     * validated mobile network and this signing certificate (hex). ObreVoAuthHelper is made anew,
     * since its lifecycle callbacks live on the Application it was made with.
     */
    public static Application phone(String simOperator, String lineNumber, String certificateHex) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimOperator(simOperator);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setLine1Number(lineNumber);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(certificateHex)};
        Field helper = ObreVoAuthHelper.class.getDeclaredField("obreVoAuthHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        return app;
    }

    /**
     * An init token for appCode, made as the server makes one, whose China Mobile line uses this
     * channel id; China Telecom and China Unicom use theirs.
     */
    public static String token(String appCode, String cmccChannel) {
        String json = "{\"AppSign\":\"sign\",\"Dat\":{},\"ChannelList\":["
                + "{\"ChannelId\":\"" + cmccChannel + "\",\"ChannelAppId\":\"cm-id\",\"ChannelAppKey\":\"cm-key\",\"TelecomId\":\"CMCC\"},"
                + "{\"ChannelId\":\"189.cn\",\"ChannelAppId\":\"ct-id\",\"ChannelAppKey\":\"ct-key\",\"TelecomId\":\"CTC\"},"
                + "{\"ChannelId\":\"wostore.cn\",\"ChannelAppId\":\"cu-id\",\"ChannelAppKey\":\"cu-key\",\"TelecomId\":\"CUC\"}]}";
        return Base62Codec.encode(CryptoUtil.encrypt(json, Md5Util.md5(appCode).substring(0, 16)));
    }

    /**
     * The host's page, with the auth module created on it.
     */
    public static ObreVoAuthModule authModule(Activity page) {
        ObreVoAuthModule module = new ObreVoAuthModule();
        module.setSDKInstance(new WXSDKInstance(page));
        return module;
    }

    public static Activity page() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Launches the activity that the last call started, as Android would, or returns null.
     */
    public static Activity launchStarted() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first view below root that shows this text.
     */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A JS callback that keeps what it is given.
     */
    public static class Calls implements UniJSCallback, JSCallback {
        public final List<Object> values = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            values.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            values.add(data);
        }

        public Object last() {
            return values.isEmpty() ? null : values.get(values.size() - 1);
        }
    }
}
