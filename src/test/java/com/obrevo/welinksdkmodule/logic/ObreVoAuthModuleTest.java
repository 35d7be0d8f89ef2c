/*
 * Module calls made as JS would, each on a fresh phone. Host.phone picks the SIM operator code,
 * the module is created on a new page, and init gets a token Host.token makes for the app code.
 * Results are read from Host.Calls via last() and values. Results are JSON objects with an integer
 * code: 1000 on success, 1004 for a refused init. The tests also pin 4000, 4001, 8003, 10001 and
 * 10002 to the exact inputs that produce them.
 */
package com.obrevo.welinksdkmodule.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obrevo.ocau_mobile_verification_android.R;
import com.obrevo.ocau_mobile_verification_android.ui.NoLineSpanUrlClick;
import com.obrevo.ocau_mobile_verification_android.view.ObreVoPrivacyField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;

import support.Host;

/**
 * The module's jobs as JS calls them, on a phone whose SIM picks the operator channel.
 */
@RunWith(RobolectricTestRunner.class)
public class ObreVoAuthModuleTest {
    /**
     * Going by the operator names asserted below, 46000 maps to CMCC, 46003 to CTC and 46001 to
     * CUC.
     */
    private static final String APP_CODE = "test-app";
    /**
     * Hex text of the signing certificate; the app info test hashes its bytes 0x30 0x82 0xAB 0xCD.
     */
    private static final String CERTIFICATE = "3082abcd";
    private static final String CMCC = "46000";
    private static final String CTC = "46003";
    private static final String CUC = "46001";

    /**
     * Replaced by every phone setup; init and open use it, so a phone or manual assignment must
     * come first.
     */
    private ObreVoAuthModule module;

    private Host.Calls phone(String simOperator) throws Exception {
        Host.phone(simOperator, "13912345678", CERTIFICATE);
        module = Host.authModule(Host.page());
        // Tokens carry a domain as well; preLoginErrors shows that an "unknown.cn" token leads
        // preLogin to 10002.
        return init(APP_CODE, Host.token(APP_CODE, "cmpassport.com"));
    }

    private Host.Calls init(String appCode, String token) {
        // A new Calls per init, so last() is that init's own result.
        Host.Calls calls = new Host.Calls();
        JSONObject config = new JSONObject();
        config.put("appCode", appCode);
        config.put("token", token);
        module.init(config, calls);
        return calls;
    }

    /**
     * Expects a JSONObject result; anything else throws ClassCastException and fails the test.
     */
    private static int code(Object result) {
        return ((JSONObject) result).getIntValue("code");
    }

    private Activity open(JSONObject config, Host.Calls calls) throws Exception {
        module.openAuthActivity(config, calls);
        return Host.launchStarted();
    }

    /**
     * Opens the page, backs out of it by the nav bar, opens it again and logs in: the privacy box
     * starts unticked, so the first tap only shows the toast.
     */
    private JSONObject cancelThenLogIn(String simOperator) throws Exception {
        phone(simOperator);
        Host.Calls calls = new Host.Calls();
        Activity page = open(new JSONObject(), calls);
        // The page has no action bar; backing out uses its own nav bar back button.
        assertNull(page.getActionBar());
        page.findViewById(R.id.obrevo_custom_navgation_bar_back).performClick();
        assertTrue(page.isFinishing());
        // Backing out reports 4001 to the open callback.
        assertEquals(4001, code(calls.last()));

        // The same calls is reused, so the cancel is already its one value.
        page = open(new JSONObject(), calls);
        page.findViewById(R.id.obrevo_custom_body_login).performClick();
        assertEquals("请先阅读并勾选协议", ShadowToast.getTextOfLatestToast());
        // Still one value, so the refused tap sent nothing to JS.
        assertEquals(1, calls.values.size());
        page.findViewById(R.id.obrevo_custom_body_privacy_check_box).performClick();
        page.findViewById(R.id.obrevo_custom_body_login).performClick();
        assertTrue(page.isFinishing());
        JSONObject result = (JSONObject) calls.last();
        assertEquals(1000, result.getIntValue("code"));
        // Only checks that a substantial token came back, not its content.
        assertTrue(result.getString("accessToken").length() > 100);
        return result;
    }

    @Test
    public void versions() throws Exception {
        Host.phone(CMCC, "13912345678", CERTIFICATE);
        module = Host.authModule(Host.page());
        // Fixed strings, returned without any init.
        assertEquals("android_2.8.2", module.getSdkVersion());
        assertEquals("android_plus_1.0.5", module.getPlusVersion());
    }

    @Test
    public void appInfoIsPackageAndCertificateMd5() throws Exception {
        phone(CMCC);
        Host.Calls calls = new Host.Calls();
        module.getAppInfo(calls);
        // Expected form: package name, "&&", then the upper-case hex MD5 of the certificate bytes.
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(new byte[]{0x30, (byte) 0x82, (byte) 0xab, (byte) 0xcd})) {
            md5.append(String.format("%02X", b));
        }
        assertEquals("com.syrenex.qiwanhezi&&" + md5, calls.last());
    }

    @Test
    public void initAcceptsOnlyATokenMadeForItsAppCode() throws Exception {
        // The first init succeeds. Re-inits with another app code, an empty token, or a token with
        // a '*' each give 1004.
        assertEquals(1000, code(phone(CMCC).last()));
        assertEquals(1004, code(init("another-app", Host.token(APP_CODE, "cmpassport.com")).last()));
        assertEquals(1004, code(init(APP_CODE, "").last()));
        assertEquals(1004, code(init(APP_CODE, "not*base62").last()));
    }

    @Test
    public void timeoutReachesLaterCalls() throws Exception {
        phone(CUC);
        Host.Calls calls = new Host.Calls();
        // A tiny interval makes preLogin fail with 8003. Setting 2.5 afterwards makes it succeed,
        // so the interval holds across later calls.
        module.setTimeoutInterval(0.0005f);
        module.preLogin(calls);
        assertEquals(8003, code(calls.last()));
        module.setTimeoutInterval(2.5f);
        module.preLogin(calls);
        assertEquals(1000, code(calls.last()));
    }

    @Test
    public void preLoginGoesThroughTheSimOperatorsChannel() throws Exception {
        phone(CTC);
        Host.Calls calls = new Host.Calls();
        module.preLogin(calls);
        // msg is itself a JSON string and is parsed again.
        JSONObject msg = JSON.parseObject(((JSONObject) calls.last()).getString("msg"));
        assertEquals(1000, code(calls.last()));
        assertEquals("CTC", msg.getString("operatorsType"));
        assertTrue(msg.getString("accessCode").length() > 0);
    }

    @Test
    public void preLoginErrors() throws Exception {
        Host.phone(CMCC, "13912345678", CERTIFICATE);
        module = Host.authModule(Host.page());
        Host.Calls calls = new Host.Calls();
        // preLogin before any init gives 4000.
        module.preLogin(calls);
        assertEquals(4000, code(calls.last()));

        // The init result is not checked; the token's "unknown.cn" domain alone drives the later
        // 10002.
        init(APP_CODE, Host.token(APP_CODE, "unknown.cn"));
        module.preLogin(calls);
        assertEquals(10002, code(calls.last()));

        // phone re-inits correctly, so only the SIM code 31026 differs, and it gives 10001.
        phone("31026");
        module.preLogin(calls);
        assertEquals(10001, code(calls.last()));
    }

    @Test
    public void chinaMobilePageCancelsAndLogsIn() throws Exception {
        assertEquals("CMCC", cancelThenLogIn(CMCC).getString("operationType"));
    }

    @Test
    public void chinaTelecomPageCancelsAndLogsIn() throws Exception {
        assertEquals("CTC", cancelThenLogIn(CTC).getString("operationType"));
    }

    @Test
    public void chinaUnicomPageCancelsAndLogsIn() throws Exception {
        assertEquals("CUC", cancelThenLogIn(CUC).getString("operationType"));
    }

    @Test
    public void themeShowsEveryClauseAndSizesTheDialog() throws Exception {
        phone(CMCC);
        JSONObject config = JSON.parseObject("{\"navTitle\":\"登录\",\"logBtnText\":\"去登录\",\"privacyState\":true,"
                + "\"clauseNameOne\":\"一\",\"clauseUrlOne\":\"https://a.example/1\",\"clauseNameTwo\":\"二\",\"clauseUrlTwo\":\"https://a.example/2\","
                + "\"clauseNameThree\":\"三\",\"clauseUrlThree\":\"https://a.example/3\",\"clauseColor\":\"#0085D0\","
                + "\"dialogTheme\":true,\"dialogWidthScale\":0.8,\"dialogHeightScale\":0.5}");
        // privacyState true starts the box ticked; dialogTheme with the scales sizes the window.
        Activity page = open(config, new Host.Calls());
        assertEquals("登录", ((TextView) page.findViewById(R.id.obrevo_custom_navgation_bar_title)).getText().toString());
        assertNotNull(Host.withText(page.findViewById(R.id.obrevo_custom_body_login), "去登录"));
        Spanned privacy = (Spanned) ((TextView) page.findViewById(R.id.obrevo_custom_body_privacy_text_view)).getText();
        NoLineSpanUrlClick[] links = privacy.getSpans(0, privacy.length(), NoLineSpanUrlClick.class);
        // Three configured clauses yield four link spans. The last covers " 三" with its leading
        // space.
        assertEquals(4, links.length);
        assertEquals(" 三", privacy.subSequence(privacy.getSpanStart(links[3]), privacy.getSpanEnd(links[3])).toString());
        // The box keeps its touch-area offset when the text is set again.
        ViewGroup.MarginLayoutParams box = (ViewGroup.MarginLayoutParams) page.findViewById(R.id.obrevo_custom_body_privacy_check_box).getLayoutParams();
        // The box's top margin is taken before the privacy text is set again, then must be
        // unchanged.
        int boxTop = box.topMargin;
        ((ObreVoPrivacyField) page.findViewById(R.id.obrevo_custom_body_privacy_layout)).setPrivacyContent(new SpannableString(privacy));
        assertEquals(boxTop, box.topMargin);

        WindowManager.LayoutParams window = page.getWindow().getAttributes();
        // Window size is the screen size times the scale, truncated: a 320 px width with 0.8 gives
        // 256.
        assertEquals((int) (page.getResources().getDisplayMetrics().widthPixels * 0.8f), window.width);
        assertEquals((int) (page.getResources().getDisplayMetrics().heightPixels * 0.5f), window.height);
    }

    @Test
    public void widgetTapReportsItsId() throws Exception {
        phone(CMCC);
        Host.Calls taps = new Host.Calls();
        // The listener is registered before the page opens.
        module.customViewListener(taps);
        Activity page = open(JSON.parseObject("{\"widgets\":[{\"type\":\"button\",\"id\":\"wechat\",\"text\":\"微信登录\"},"
                + "{\"type\":\"text\",\"id\":\"note\",\"text\":\"说明\"}]}"), new Host.Calls());
        Host.withText(page.findViewById(R.id.obrevo_custom_body), "微信登录").performClick();
        // The tapped button's configured id, not its text, is what JS gets.
        assertEquals("wechat", taps.last());
    }

    @Test
    public void privacyLinkOpensStyledWebPageAndTelecomAgreementComesBack() throws Exception {
        phone(CTC);
        Activity page = open(JSON.parseObject("{\"navWebTitle\":\"协议\"}"), new Host.Calls());
        TextView privacy = page.findViewById(R.id.obrevo_custom_body_privacy_text_view);
        Spanned text = (Spanned) privacy.getText();
        // The first clickable span is fired directly, as a tap on it would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(privacy);

        Activity web = Host.launchStarted();
        assertNull(web.getActionBar());
        assertFalse(((ProgressBar) web.findViewById(8738)).isIndeterminate());
        assertEquals("协议", ((TextView) web.findViewById(R.id.obrevo_custom_navgation_bar_title)).getText().toString());
        WebView webView = web.findViewById(13107);
        // On a 46003 SIM the first link loads the local asset page.
        assertEquals("file:///android_asset/cht.html", shadowOf(webView).getLastLoadedUrl());
        // After navigating once, the first back returns to the asset page and the second closes
        // the activity.
        webView.loadUrl("https://id.189.cn/html/agreement_539.html");
        web.onBackPressed();
        assertEquals("file:///android_asset/cht.html", shadowOf(webView).getLastLoadedUrl());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void closeAuthActivityClosesWithoutACancel() throws Exception {
        phone(CMCC);
        Host.Calls calls = new Host.Calls();
        Activity page = open(new JSONObject(), calls);
        Host.Calls closed = new Host.Calls();
        module.closeAuthActivity(closed);
        assertTrue(page.isFinishing());
        // Closing from JS sends no cancel to the open callback, and the close callback gets
        // exactly one null value.
        assertTrue(calls.values.isEmpty());
        assertEquals(1, closed.values.size());
        assertNull(closed.last());
    }

    @Test
    public void loginTokenVerifiesTheLocalNumber() throws Exception {
        phone(CUC);
        Host.Calls calls = new Host.Calls();
        // getLoginToken works with no page opened and reports the SIM's operator.
        module.getLoginToken(calls);
        assertEquals(1000, code(calls.last()));
        assertEquals("CUC", ((JSONObject) calls.last()).getString("operationType"));
    }
}
