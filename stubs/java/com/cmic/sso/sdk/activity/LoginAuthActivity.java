/*
 * Stand-in for the China Mobile one-click login SDK: its login page, built in code in a window
 * without a title. The tree is the one the restyling code walks: the decor's LinearLayout holds
 * the content frame, whose RelativeLayout holds the nav bar (0), a body with the slogan first (1)
 * and the privacy row (2: the check box's layout 0x8888, then the text). The masked number is the
 * TextView 0x7777 in the layout 0x3333; the login button is 0x4444.
 */
package com.cmic.sso.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cm.pass.sdk.R;

import com.cmic.sso.sdk.auth.AuthnHelper;

public class LoginAuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, whose lifecycle callbacks may already look at the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        final AuthnHelper helper = AuthnHelper.getInstance(this);
        helper.attachPage(this);

        RelativeLayout root = new RelativeLayout(this);
        RelativeLayout nav = new RelativeLayout(this);
        nav.setId(View.generateViewId());
        ImageView back = new ImageView(this);
        back.setImageResource(R.drawable.umcsdk_return_bg);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.quitAuthActivity();
            }
        });
        nav.addView(back);
        root.addView(nav, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.umcsdk_title_height)));

        RelativeLayout body = new RelativeLayout(this);
        TextView slogan = new TextView(this);
        slogan.setId(View.generateViewId());
        slogan.setText(R.string.umcsdk_verify_identity);
        body.addView(slogan);
        LinearLayout phoneLayout = new LinearLayout(this);
        phoneLayout.setId(0x3333);
        TextView phone = new TextView(this);
        phone.setId(0x7777);
        phone.setText(helper.maskedNumber());
        phoneLayout.addView(phone);
        body.addView(phoneLayout, below(slogan.getId()));
        Button login = new Button(this);
        login.setId(0x4444);
        login.setText(R.string.umcsdk_login_owner_number);
        login.setBackgroundResource(R.drawable.umcsdk_login_btn_bg);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.login();
            }
        });
        body.addView(login, below(phoneLayout.getId()));
        root.addView(body, below(nav.getId()));

        LinearLayout privacy = new LinearLayout(this);
        privacy.setOrientation(LinearLayout.VERTICAL);
        LinearLayout checkLayout = new LinearLayout(this);
        checkLayout.setId(0x8888);
        ImageView check = new ImageView(this);
        check.setImageResource(helper.privacyState() ? R.drawable.umcsdk_check_image : R.drawable.umcsdk_uncheck_image);
        checkLayout.addView(check);
        privacy.addView(checkLayout);
        TextView clause = new TextView(this);
        clause.setText(R.string.umcsdk_clause);
        privacy.addView(clause);
        RelativeLayout.LayoutParams privacyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(privacy, privacyParams);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        AuthnHelper.getInstance(this).quitAuthActivity();
    }

    private static RelativeLayout.LayoutParams below(int id) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, id);
        return params;
    }
}
