/*
 * Runs the Alipay module's pay call on a Robolectric page and checks the result it sends back to
 * the JS callback. An order the module builds from the given key must carry an RSA2 signature that
 * the key's public half verifies. An empty order with building turned off must come back as 4001.
 */
package com.solsavik.alipay_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Map;
import java.util.TreeMap;

import support.Host;

@RunWith(RobolectricTestRunner.class)
public class alipayModelTest {

    /**
     * Polls up to 200 times, 10 ms apart (about 2 s), idling the main looper between checks. This
     * lets a callback posted to the main thread arrive.
     */
    private static JSONObject pay(JSONObject options) throws Exception {
        alipayModel module = new alipayModel();
        Activity page = Host.page();
        module.setSDKInstance(new WXSDKInstance(page));
        Host.Calls calls = new Host.Calls();
        module.pay(options, calls);
        for (int i = 0; i < 200 && calls.values.isEmpty(); i++) {
            Thread.sleep(10);
            Host.idle();
        }
        // If no callback ever came, last() is null and this line throws, which fails the test.
        return ((JSONObject) calls.last()).getJSONObject("result");
    }

    @Test
    public void builtOrderIsSignedWithTheGivenKeyAndPaysNothing() throws Exception {
        // A fresh key pair is made on each run. The test does not depend on any fixed key.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        JSONObject options = new JSONObject();
        options.put("appId", "2021000000000001");
        // NO_WRAP keeps the encoded private key on one line.
        options.put("rsa2_private", Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP));
        options.put("auto_builder_order_info", true);
        JSONObject result = pay(options);
        // PayTask.payV2 answers 6001 for any non-empty order.
        assertEquals("6001", result.getString("resultStatus"));

        Map<String, String> fields = new TreeMap<>();
        String sign = null;
        // The static order_info holds the built order as "&"-joined key=value pairs with
        // URL-encoded values. The limit of 2 keeps any "=" inside a value.
        for (String pair : alipayModel.order_info.split("&")) {
            String[] keyValue = pair.split("=", 2);
            String value = URLDecoder.decode(keyValue[1], "UTF-8");
            if (keyValue[0].equals("sign")) {
                sign = value;
            } else {
                fields.put(keyValue[0], value);
            }
        }
        assertEquals("2021000000000001", fields.get("app_id"));
        assertEquals("RSA2", fields.get("sign_type"));
        // Rejoins the decoded fields without "sign", in TreeMap key order. For example, {b=2, a=1}
        // becomes "a=1&b=2", the text the signature must cover.
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            signed.append(signed.length() > 0 ? "&" : "").append(field.getKey()).append('=').append(field.getValue());
        }
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(keys.getPublic());
        verifier.update(signed.toString().getBytes("UTF-8"));
        assertTrue(verifier.verify(Base64.decode(sign, Base64.DEFAULT)));
    }

    @Test
    public void givenEmptyOrderIsRefused() throws Exception {
        JSONObject options = new JSONObject();
        options.put("appId", "2021000000000001");
        options.put("rsa2_private", "");
        // PayTask refuses an empty order with 4001.
        options.put("order_info", "");
        options.put("auto_builder_order_info", false);
        assertEquals("4001", pay(options).getString("resultStatus"));
    }
}
