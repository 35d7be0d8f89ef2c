/*
 * Robolectric tests of two ObreVoAuthHelper calls the app makes directly. checkVerifyEnable must
 * turn false once the active network is validated Wi-Fi. A widget removed between openAuthActivity
 * and the page starting must not appear on it. Each test first sets the phone up through Host,
 * then gets the helper by getInstance from an app or activity context.
 */
package com.obrevo.ocau_mobile_verification_android.logic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obrevo.ocau_mobile_verification_android.R;
import com.obrevo.welinksdkmodule.logic.ObreVoAuthModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import support.Host;

/**
 * The SDK calls that the module does not make but offers to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ObreVoAuthHelperTest {

    @Test
    public void verifyIsEnabledOnMobileDataOnly() throws Exception {
        // Default network on a 46000 SIM: verification is reported enabled.
        Application app = Host.phone("46000", "13912345678", "3082");
        assertTrue(ObreVoAuthHelper.getInstance(app).checkVerifyEnable(app));

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The active network's capabilities are replaced with Wi-Fi plus validated, the only
        // change before the second check.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        assertFalse(ObreVoAuthHelper.getInstance(app).checkVerifyEnable(app));
    }

    @Test
    public void removedViewIsNotOnThePage() throws Exception {
        Host.phone("46003", "13912345678", "3082");
        Activity host = Host.page();
        ObreVoAuthModule module = Host.authModule(host);
        // init gets a token Host builds for app code "app", matching the appCode passed.
        module.init(JSON.parseObject("{\"appCode\":\"app\",\"token\":\"" + Host.token("app", "cmpassport.com") + "\"}"), new Host.Calls());
        module.openAuthActivity(JSON.parseObject("{\"widgets\":[{\"type\":\"text\",\"id\":\"kept\",\"text\":\"留下\"},"
                + "{\"type\":\"text\",\"id\":\"gone\",\"text\":\"移除\"}]}"), new Host.Calls());
        // Removal happens after openAuthActivity but before launchStarted brings the page up, so
        // the page is built without it.
        ObreVoAuthHelper.getInstance(host).removeAuthRegisterView("gone");

        // The page body is searched by text: the kept widget must be found and the removed one
        // must not.
        View body = Host.launchStarted().findViewById(R.id.obrevo_custom_body);
        assertNotNull(Host.withText(body, "留下"));
        assertNull(Host.withText(body, "移除"));
    }
}
