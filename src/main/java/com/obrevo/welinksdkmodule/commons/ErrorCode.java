package com.obrevo.welinksdkmodule.commons;

/**
 * Codes the module itself reports to JS. They stay clear of the SDK's ResultCode values (4000s,
 * 8000s, 10000s), which reach JS unchanged.
 */
public enum ErrorCode {
    SUCCESS_CODE(1000, "成功"),
    INIT_ERROR(1004, "初始化失败，请检查appCode和token！"),
    ;

    private int code;
    private String msg;

    ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
