package com.obrevo.ocau_mobile_verification_android.service;

import org.json.JSONObject;

/**
 * Result of a number pre-fetch: the channel's result object, or a ResultCode and its message.
 */
public interface PreMobileResultListener {
    void onComplateResult(JSONObject jsonObject);

    void onFailed(int code, String msg);
}
