/*
 * Stand-in for the uni-app host (DCloud): base of a uni-app module. The host hands the module the
 * page's instance, under both the uni-app and the weex name.
 */
package io.dcloud.feature.uniapp.common;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXModule;

public class UniModule extends WXModule {
    protected WXSDKInstance mUniSDKInstance;

    @Override
    public void setSDKInstance(WXSDKInstance instance) {
        super.setSDKInstance(instance);
        mUniSDKInstance = instance;
    }
}
