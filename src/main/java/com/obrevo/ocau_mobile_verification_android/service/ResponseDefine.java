/*
 * Shared constants for the SDK layer: close-reason codes, a log tag, operator keys and domain
 * values, request and response parameter names, the SDK activity class names that the lifecycle
 * callbacks match against, and the clause and slogan texts. Interface fields are implicitly public
 * static final, so each value here is a compile-time constant.
 */
package com.obrevo.ocau_mobile_verification_android.service;

public interface ResponseDefine	{
	/**
	 * These ints are compile-time constants inlined into every class that reads them, so changing
	 * one needs those classes rebuilt as well.
	 */
	int AUTH_CONFIRM_CLOSE = 1001;
	int AUTH_CANCEL_CLOSE = 1002;
	int AUTH_SWITCH_CLOSE = 1003;

    // 日志打印的TAG
    String TAG = "OCAU_error";
    //移动认证参数
    String CHINAMOBILE = "CMCC";
    String CHINATELECOM = "CTC";
    String CHINAUNICOM = "CUC";
    String CHINAMOBILE_JSCHID = "cmpassport.com";
    String CHINAMOBILE_ZYCHID = "realnameonline.cn";
    String CHINATELECOM_CHID = "189.cn";
    String CHINAUNICOM_XWCHID = "wostore.cn";


    /**
     * Several CUC keys share a value with a key below: CUCSign and sign are both "sign", and
     * CUCVersion and version are both "version". A map keyed by these names holds only one entry
     * for each pair.
     */
    String CUCSign = "sign";
    String CUCClientType = "client_type";
    String CUCIP = "pIp";
    String CUCAppid = "client_id";
    String CUCtime = "timeStamp";
    String CUCEncrypt = "encrypt";
    String CUCKey = "key";
    String CUCunikey = "unikey";   //认证协议参数
    String CUCVersion = "version";
    String CUCAuthorization = "Authorization";

    String format = "format";
    String version = "version";
    String sign = "sign";
    String token = "token";
    String clientType = "clientType";
    String appId = "clientId";
    String paramStr = "paramStr";
    String paramKey = "paramKey";
    /**
     * ctcResultCode is "result" while resultCode is "ResultCode". JSON key lookups are
     * case-sensitive, so each must match the response field exactly.
     */
    String ctcResultCode = "result";
    String resultCode = "ResultCode";   //请求服务器的返回参数
    String resultMessage = "ResultMsg";

    String vendorAccessId = "VendorAccessId";
    String vendorKey = "VendorKey";                     //运营商配置参数
    String vendorAccessSecret = "VendorAccessSecret";
    String vendorSecretKey = "VendorSecretKey";

    String resultVendorType = "OperatorType";
    String ciphertext = "data";                         //请求返回结构体返回的字段
    String allFailReason = "Reasons";


    //运营商SDK类路径
    String CM_CLASS_NAME = "com.cmic.sso.sdk.activity.LoginAuthActivity";
    /**
     * Each operator's lifecycle callbacks compare the trimmed activity class name for exact
     * equality with its CM_, CT_ or CU_CLASS_NAME. A name that no longer matches the SDK activity
     * means no restyling happens, and no error is raised.
     */
    String CT_CLASS_NAME = "cn.com.chinatelecom.account.sdk.ui.AuthActivity";
    String CU_CLASS_NAME = "com.unicom.xiaowo.account.shield.ui.LoginActivity";

    /**
     * Each clause name is paired with a URL constant of the same prefix. CT has three URLs, and
     * CTM_CLAUSE_NAME has no URL of its own.
     */
    String CM_CLAUSE_NAME = "中国移动认证服务条款";
    String CM_CLAUSE_URL = "http://wap.cmpassport.com/resources/html/contract.html";
    String CT_CLAUSE_NAME = "天翼账号服务与隐私协议";
    String CT_CLAUSE_URL = "https://e.189.cn/sdk/agreement/detail.do";
    String CT_CLAUSE_URL1 = "https://id.189.cn/html/agreement_538.html";
    String CT_CLAUSE_URL2 = "https://id.189.cn/html/agreement_539.html";
    String CTM_CLAUSE_NAME = "中国电信天翼账号服务条款";
    String CU_CLAUSE_NAME = "联通统一认证服务条款";
    String CU_CLAUSE_URL = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";

    //SDK配置
    String CM_SLOGAN_TEXT = "中国移动提供认证服务";
    String CT_SLOGAN_TEXT = "中国电信提供认证服务";
    String CU_SLOGAN_TEXT = "中国联通提供认证服务";
}
