/*
 * Stand-in for the China Mobile one-click login SDK (a sign-in service, not served here): gets
 * each result, resultCode 103000 on success.
 */
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int code, JSONObject jsonObject);
}
