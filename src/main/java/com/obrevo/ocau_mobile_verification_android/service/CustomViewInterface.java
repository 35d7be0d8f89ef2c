package com.obrevo.ocau_mobile_verification_android.service;

import android.content.Context;

/**
 * Told when a custom view registered on the auth page is tapped.
 */
public interface CustomViewInterface {
    void onClick(Context context);
}
