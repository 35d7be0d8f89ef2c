package com.obrevo.ocau_mobile_verification_android.service;

/**
 * Result of a login or a local-number verification: the access token built for the app and the
 * operator type, or a ResultCode and its message.
 */
public interface TokenResultListener {
    void onGetTokenComplete(String accessToken, String operatorType);

    void onFailed(int code, String msg);
}
