/*
 * Stand-in for the China Mobile one-click login SDK: told when a tap on the login page's button
 * starts a login and when its result is out.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONObject;

public interface LoginClickListener {
    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);
}
