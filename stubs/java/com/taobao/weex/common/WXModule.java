/*
 * Stand-in for the weex host: base of a weex module; the host hands it the page's instance.
 */
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public class WXModule {
    protected WXSDKInstance mWXSDKInstance;

    public void setSDKInstance(WXSDKInstance instance) {
        mWXSDKInstance = instance;
    }
}
