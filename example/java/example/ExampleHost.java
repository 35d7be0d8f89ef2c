/*
 * Feeds one JSON input through the auth and pay modules in call order and prints one line per
 * return value or callback. The device section sets up Host before anything else is made. The
 * init, timeout, openAuthActivity and pay sections go to the matching calls, and
 * openAuthActivity's widgets list also picks a tap. Every callback is a Printed, which records
 * through Host.Calls before printing, and the final pay loop watches that record.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obrevo.ocau_mobile_verification_android.R;
import com.obrevo.welinksdkmodule.logic.ObreVoAuthModule;
import com.solsavik.alipay_module.alipayModel;
import com.syrenex.qiwanhezi.wxapi.WXEntryActivity;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import support.Host;

/**
 * The start: plays the uni-app host. It reads the input file named by -Dexample.input, sets the
 * device up as a phone with that SIM, creates both modules on a page and calls them in the order
 * JS would, printing each return value and each callback on its own line; it also does the user's
 * taps on the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    @Test
    public void run() throws Exception {
        // The path comes from the example.input system property, else example/input.json; the file
        // is read whole as UTF-8, and a missing or malformed file fails the run here.
        JSONObject input = JSON.parseObject(new String(Files.readAllBytes(
                Paths.get(System.getProperty("example.input", "example/input.json"))), StandardCharsets.UTF_8));
        JSONObject device = input.getJSONObject("device");
        // Done first so the page and both modules below are made on the configured device.
        Host.phone(device.getString("simOperator"), device.getString("lineNumber"), device.getString("signingCertificate"));
        Activity page = Host.page();
        ObreVoAuthModule auth = Host.authModule(page);
        alipayModel pay = new alipayModel();
        pay.setSDKInstance(new WXSDKInstance(page));

        print("getSdkVersion", auth.getSdkVersion());
        print("getPlusVersion", auth.getPlusVersion());
        auth.getAppInfo(new Printed("getAppInfo"));
        auth.init(input.getJSONObject("init"), new Printed("init"));
        // setTimeoutInterval returns nothing, so the next line prints the value passed in to keep
        // one output line per call.
        auth.setTimeoutInterval(input.getFloatValue("timeout"));
        print("setTimeoutInterval", input.getFloatValue("timeout"));
        auth.preLogin(new Printed("preLogin"));
        auth.customViewListener(new Printed("customViewListener"));
        JSONObject config = input.getJSONObject("openAuthActivity");
        auth.openAuthActivity(config, new Printed("openAuthActivity"));

        // launchStarted gives the activity that openAuthActivity started; when it is null the page
        // taps are skipped.
        Activity loginPage = Host.launchStarted();
        if (loginPage != null) {
            print("login page", loginPage.getClass().getName());
            JSONArray widgets = config.getJSONArray("widgets");
            // Only the first widget with a "text" key is tapped, found on screen by that text; a
            // missing widgets array ends the loop at once.
            for (int i = 0; widgets != null && i < widgets.size(); i++) {
                if (widgets.getJSONObject(i).containsKey("text")) {
                    print("tap", "widget " + widgets.getJSONObject(i).getString("id"));
                    Host.withText(loginPage.getWindow().getDecorView(), widgets.getJSONObject(i).getString("text")).performClick();
                    break;
                }
            }
            View login = loginPage.findViewById(R.id.obrevo_custom_body_login);
            print("tap", "login, privacy box as the config left it");
            // With the box unticked this tap is refused with a toast instead of logging in; the
            // toast line prints only when one was shown.
            login.performClick();
            if (ShadowToast.getLatestToast() != null) {
                print("toast", ShadowToast.getTextOfLatestToast());
            }
            print("tap", "privacy box, then login");
            loginPage.findViewById(R.id.obrevo_custom_body_privacy_check_box).performClick();
            login.performClick();
            Host.idle();
        }

        auth.getLoginToken(new Printed("getLoginToken"));
        auth.closeAuthActivity(new Printed("closeAuthActivity"));
        Printed paid = new Printed("alipayModel.pay");
        pay.pay(input.getJSONObject("pay"), paid);
        // The pay result may come later, so this polls up to 100 times, 50 ms apart (about 5 s),
        // idling each round, until Printed has recorded a value.
        for (int i = 0; i < 100 && paid.values.isEmpty(); i++) {
            Thread.sleep(50);
            Host.idle();
        }
        // setup runs the activity through create, start and resume; the line shows whether it
        // finished itself in that time.
        WXEntryActivity wechat = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        print("WXEntryActivity finished", wechat.isFinishing());
    }

    private static void print(String name, Object value) {
        System.out.println(name + " -> " + (value instanceof JSONObject ? JSON.toJSONString(value) : value));
    }

    /**
     * A JS callback that prints what it gets.
     */
    private static class Printed extends Host.Calls {
        private final String name;

        Printed(String name) {
            this.name = name;
        }

        @Override
        public void invoke(Object data) {
            // super runs first so the value is in values before printing, which the pay polling
            // loop reads.
            super.invoke(data);
            print(name + " callback", data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            super.invokeAndKeepAlive(data);
            print(name + " callback", data);
        }
    }
}
