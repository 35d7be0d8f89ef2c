/*
 * Stand-in for the China Unicom login SDK: its login page. Its submit layout logs in only while
 * its own check box is ticked; back leaves it with "2".
 */
package com.unicom.xiaowo.account.shield.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.unicom.xiaowo.account.shield.R;
import com.unicom.xiaowo.account.shield.UniAccountHelper;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unicom_one_login_activity);
        final UniAccountHelper helper = UniAccountHelper.getInstance();
        helper.attachPage(this);
        ((TextView) findViewById(R.id.unicom_one_login_number_tv)).setText(helper.maskedNumber());
        final CheckBox check = findViewById(R.id.unicom_one_login_check);
        findViewById(R.id.unicom_one_login_submit_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check.isChecked()) {
                    helper.finishWith(UniAccountHelper.SUCCESS);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        UniAccountHelper.getInstance().finishWith(UniAccountHelper.CANCEL);
    }
}
