/*
 * Takes payment options from a Weex JS call, stores them in static fields and runs an Alipay
 * PayTask on a background thread. When asked, payV2 first builds and signs the order string
 * itself. The thread posts the SDK's result map to a Handler, which wraps it in a PayResult and
 * sends it to the JS callback kept in Msg.globalCallBack. pay must set the static fields before
 * payV2 reads them.
 */
package com.solsavik.alipay_module;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.solsavik.alipay_module.util.Msg;
import com.solsavik.alipay_module.util.OrderInfoUtil2_0;

import java.util.Map;

/**
 * This is a weex module, when adding, inherit from WXModule
 */

public class alipayModel extends WXModule {
    // 商户PID
    public static String PID = "";
    // 商户收款账号
    public static String TARGET_ID = "";
    // 商户私钥，pkcs8格式
    public static String RSA2_PRIVATE = "";
    // 商户私钥，pkcs8格式
    public static String RSA_PRIVATE = "";
    public static String APPID = "";
    public static String order_info = "";

    /**
     * SDK支付
     */
    @JSMethod
    public void pay(JSONObject options, JSCallback jsCallback) {
        // Stored globally so the Handler can reach the callback after the payment returns; a later
        // pay call replaces it.
        Msg.globalCallBack = jsCallback;
        // Every payment made through this method runs against the SDK's sandbox environment.
        EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        APPID = options.getString("appId");
        RSA2_PRIVATE = options.getString("rsa2_private");
        order_info = options.getString("order_info");
        payV2(options.getBoolean("auto_builder_order_info"));
    }

    /**
     * create the order info. 创建订单信息
     *
     */
    public void payV2(Boolean isAutoBuilder) {
        // The key decides the signature type: a non-empty RSA2_PRIVATE gives rsa2 true and is used
        // for signing, otherwise RSA_PRIVATE is used.
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        if (isAutoBuilder) {
            final Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2);
            Log.i("", params.toString());
            final String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

            final String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;
            final String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
            // The order string is the encoded parameters with the signature appended after "&".
            this.order_info = orderParam + "&" + sign;
        }
        Log.e("orderInfo", "");
        // Copied into a final local so the runnable uses this call's order string even if a later
        // pay call overwrites the static field.
        final String finalOrderInfo = this.order_info;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask needs an Activity; without one the thread returns and the callback is
                // never invoked.
                if (mWXSDKInstance == null || !(mWXSDKInstance.getContext() instanceof Activity)) {
                    return;
                }
                PayTask alipay = new PayTask((Activity) mWXSDKInstance.getContext());
                // 调用支付接口，true 表示展示loading
                Map<String, String> result = alipay.payV2(finalOrderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result to mHandler, which processes it on the Looper of the thread
                // that created this module.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // PayTask.payV2 blocks until payment ends, so it runs off the calling thread.
        payThread.start();
    }

    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    if (Msg.globalCallBack != null) {
                        JSONObject result = new JSONObject();
                        result.put("result", payResult);
                        // invokeAndKeepAlive keeps the callback usable for later invocations.
                        Msg.globalCallBack.invokeAndKeepAlive(result);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {

                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The message codes tell the handler whether msg.obj holds a pay result or an auth result.
     */
    private static final int SDK_PAY_FLAG = 1;


    private static final int SDK_AUTH_FLAG = 2;
}
