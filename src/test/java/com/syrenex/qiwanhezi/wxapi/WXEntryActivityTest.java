/*
 * Checks that the app declares WXEntryActivity as exported, so another app can start it by
 * component name. It also checks that the activity, once created and resumed, is already
 * finishing.
 */
package com.syrenex.qiwanhezi.wxapi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.syrenex.qiwanhezi.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatFindsAndStartsTheCallbackPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Throws NameNotFoundException when the manifest lacks the activity.
        ActivityInfo info = app.getPackageManager().getActivityInfo(
                new ComponentName(BuildConfig.APPLICATION_ID, BuildConfig.APPLICATION_ID + ".wxapi.WXEntryActivity"), 0);
        assertTrue(info.exported);
        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertNotNull(page);
        assertTrue(page.isFinishing());
    }
}
