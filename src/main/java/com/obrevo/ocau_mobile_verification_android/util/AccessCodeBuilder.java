package com.obrevo.ocau_mobile_verification_android.util;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessCodeBuilder {

    /**
     * 生成 accessCode
     *
     * @param channelId   渠道ID
     * @param dat         数据对象
     * @param classify    分类
     * @param input       input 字段
     * @param sdkVer      终端SDK版本号
     * @param appKey      接入应用的唯一标识，用于生成加密密钥
     * @param operatorTel 用户手机运营商标识
     * @return String 返回的accessCode
     */
    public static String buildAccessCode(String channelId, JSONObject dat, int classify, JSONObject
            input, String sdkVer, String appKey, String operatorTel) {
        String accCode = null;
        try {
            JSONObject jsonObj = new JSONObject();

            jsonObj.put("ChannelId", channelId);
            jsonObj.put("TelecomId", operatorTel);
            jsonObj.put("Classify", "" + classify);
            jsonObj.put("Dat", dat);
            jsonObj.put("input", input.toString());//accessCode针对input字段不是子json的类型，所以要转换成字符串的方式
            jsonObj.put("SdkVersion", sdkVer);

            // The key is the first 16 of the 32 uppercase hex characters of MD5(appKey).
            String md5 = Md5Util.md5(appKey).substring(0, 16);
            // Plaintext reaches the log only while AuthLog is enabled.
            AuthLog.info("accessCode明文：" + jsonObj.toString());
            byte[] bts = CryptoUtil.encrypt(jsonObj.toString(), md5);
            accCode = Base62Codec.encode(bts);//对字节数组进行 base62 编码
            AuthLog.info("base62编码：" + accCode);
        } catch (JSONException e) {
            return null;
        }
        return accCode;
    }
}
