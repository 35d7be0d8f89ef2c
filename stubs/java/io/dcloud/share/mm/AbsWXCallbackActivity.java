/*
 * Stand-in for the uni-app host (DCloud): the host's WeChat callback page. WeChat starts it with
 * its result; this stand-in has no WeChat to hand the result to, so it finishes once it has the
 * intent.
 */
package io.dcloud.share.mm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
    }
}
