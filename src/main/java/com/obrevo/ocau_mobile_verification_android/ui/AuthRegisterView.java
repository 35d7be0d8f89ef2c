/*
 * Holds a custom view, the part of the auth page it goes in, and its tap listener. Instances are
 * made only through Builder. build copies the builder's current fields into a new object, so later
 * builder changes don't touch views already built. Unset fields stay null, and rootViewId stays 0,
 * the page body.
 */
package com.obrevo.ocau_mobile_verification_android.ui;

import android.view.View;

import com.obrevo.ocau_mobile_verification_android.service.CustomViewInterface;

/**
 * A custom view for the auth page, with the part it goes into (root view id 0 = page body,
 * 1 = nav bar) and who hears its taps.
 */
public class AuthRegisterView {
    private View view;
    private int rootViewId;
    private CustomViewInterface customInterface;

    private AuthRegisterView(Builder builder) {
        view = builder.view;
        rootViewId = builder.rootViewId;
        customInterface = builder.customInterface;
    }

    public View getView() {
        return view;
    }

    public int getRootViewId() {
        return rootViewId;
    }

    public CustomViewInterface getCustomInterface() {
        return customInterface;
    }

    public static class Builder {
        private View view;
        private int rootViewId;
        private CustomViewInterface customInterface;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            this.rootViewId = rootViewId;
            return this;
        }

        public Builder setCustomInterface(CustomViewInterface customInterface) {
            this.customInterface = customInterface;
            return this;
        }

        /**
         * Each call makes a fresh instance, so one builder can produce several views.
         */
        public AuthRegisterView build() {
            return new AuthRegisterView(this);
        }
    }
}
