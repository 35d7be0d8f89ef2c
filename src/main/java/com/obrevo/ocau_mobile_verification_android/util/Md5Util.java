/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 32-character uppercase hex digest, or an
 * empty string if hashing throws.
 */
package com.obrevo.ocau_mobile_verification_android.util;

import java.security.MessageDigest;

public class Md5Util {


    /**
     * MD5
     */
    public static String md5(String plainText) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes("UTF-8"));
            byte[] b = md.digest();
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                int i = b[offset];
                // Bytes are signed, so negatives are shifted into 0 to 255 and values below 16 get
                // a leading zero; e.g. -1 becomes ff and 10 becomes 0a, later FF and 0A.
                if (i < 0) i += 256;
                if (i < 16) buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString().toUpperCase(); // 32位大写十六进制
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
