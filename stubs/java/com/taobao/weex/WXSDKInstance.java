/*
 * Stand-in for the weex host, which no registry serves: one page of the host app. This stand-in
 * host loads no JS bundle, so the page has no bundle url.
 */
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getBundleUrl() {
        return null;
    }
}
