/*
 * Stand-in for the China Telecom login SDK: its login page. It shows the layout given in
 * AuthPageConfig and binds the views by the given ids: the masked number, login on the login
 * button, cancel on nav back, 80203 on the other-login-way view.
 */
package cn.com.chinatelecom.account.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.chinatelecom.account.sdk.AuthPageConfig;
import cn.com.chinatelecom.account.sdk.CtAuth;

public class AuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CtAuth auth = CtAuth.getInstance();
        AuthPageConfig config = auth.attachPage(this);
        setContentView(config.getAuthActivityLayoutId());
        int[] ids = config.getAuthActivityViewIds();
        ((TextView) findViewById(ids[1])).setText(auth.maskedNumber());
        bind(ids[0], CtAuth.CANCEL);
        bind(ids[3], CtAuth.SUCCESS);
        bind(ids[6], CtAuth.OTHER_LOGIN_WAY);
    }

    @Override
    public void onBackPressed() {
        CtAuth.getInstance().finishWith(CtAuth.CANCEL);
    }

    private void bind(int viewId, final int code) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtAuth.getInstance().finishWith(code);
            }
        });
    }
}
