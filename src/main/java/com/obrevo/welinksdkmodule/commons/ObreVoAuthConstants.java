/*
 * Holds the two string keys, token and appCode, as public constants.
 */
package com.obrevo.welinksdkmodule.commons;

public class ObreVoAuthConstants {
    /**
     * 透传字段：Token
     */
    public static final String token = "token";

    /**
     * 透传字段：AppCode
     */
    public static final String appCode = "appCode";
}
