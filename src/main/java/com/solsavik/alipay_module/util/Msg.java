package com.solsavik.alipay_module.util;

import com.taobao.weex.bridge.JSCallback;

/**
 * The JS callback of the latest pay call; the pay result goes to it.
 */
public class Msg {
    public static JSCallback globalCallBack;
}
