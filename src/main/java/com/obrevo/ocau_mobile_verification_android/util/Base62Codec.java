/*
 * Converts bytes to a 62-symbol text and back by streaming bits through carry, with carryLen
 * counting the bits held. Encode emits one symbol per 6-bit group, but only 62 symbols exist, so
 * groups worth 60 to 63 are written as '8' or '9' standing for just their top 5 bits. Decode reads
 * those two symbols back as 5 bits.
 */
package com.obrevo.ocau_mobile_verification_android.util;

import java.io.ByteArrayOutputStream;

public class Base62Codec {

    private static char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

    /**
     * Maps each character code to its alphabet index; the value 127 marks characters outside the
     * alphabet, which decode rejects through its x > 61 check.
     */
    private static byte[] decodeTable = new byte[256];

    static {
        for (int i = 0; i < decodeTable.length; i++)
            decodeTable[i] = Byte.MAX_VALUE;
        for (int i = 0; i < alphabet.length; i++)
            decodeTable[alphabet[i]] = (byte) i;
    }

    /**
     * 编码
     */
    public static String encode(byte[] data) {
        StringBuffer sb = Base62Codec.encodeToBuffer(data);
        if (sb.length() % 4 == 0) {
            return sb.toString() + "9"; // 添加冗余的最后一位字符
        }
        return sb.toString();
    }

    /**
     * 编码
     */
    public static StringBuffer encodeToBuffer(byte[] data) {
        StringBuffer sb = new StringBuffer(data.length * 2);

        int carry = 0;//用于记录处理过程中未参与编码的剩余的碎片bit
        int carryLen = 0;//碎片bit的长度

        for (int i = 0; i < data.length; i++) {
            int x = (carry << 8) | ((int) data[i] & 0xff);
            carryLen += 8;

            while (carryLen > 5) {
                carryLen -= 6;
                int pos = x >> carryLen;
                // Groups starting 11111 or 11110 emit only those 5 bits and give one bit back to
                // carryLen; e.g. byte 0xFF gives pos 63, emits '9', keeps bits 111 for the tail,
                // and encodes as "9H".
                if ((x >> (carryLen + 1)) == 31) {
                    sb.append(alphabet[61]);
                    carryLen += 1;
                } else if ((x >> (carryLen + 1)) == 30) {
                    sb.append(alphabet[60]);
                    carryLen += 1;
                } else {
                    sb.append(alphabet[pos]);
                }
                x = x & ((1 << carryLen) - 1);//remove highest n bits
            }
            carry = x;
        }
        if (carryLen > 0) {
            // The leftover bits, at most 5, are written as their own index without padding.
            sb.append(alphabet[carry]);
        }
        return sb;
    }

    /**
     * 解码
     */
    public static byte[] decode(char[] sb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(sb.length);

        int carry = 0;
        int carryLen = 0;
        // Leaves out the redundant last '9' that encode adds when its output length is a multiple of 4.
        int length = (sb.length % 4 == 1 && sb[sb.length - 1] == alphabet[61]) ? sb.length - 1 : sb.length;
        for (int i = 0; i < length; i++) {
            char c = sb[i];
            byte x = decodeTable[c];

            if (x > 61) {
                return null;
            }

            // The last symbol must hold exactly the 8 - carryLen bits that complete a byte, so
            // '8', '9', a gap over 6 bits or a value too wide for the gap makes the input invalid;
            // in "9H", 'H' (7) fills the 3 bits after 11111 to give 255.
            if (i == length - 1) {
                if (x >= 60) {
                    return null;
                }
                int move = 8 - carryLen;
                if (move > 6) {
                    return null;
                }
                if (1 << move <= x) {
                    return null;
                }
                carry = (carry << move) | x;
                carryLen += move;
            } else if (x < 60) {
                carry = (carry << 6) | x;
                carryLen += 6;
            } else if (x == 61) {
                carry = (carry << 5) | 31;
                carryLen += 5;
            } else {
                carry = (carry << 5) | 30;
                carryLen += 5;
            }

            if (carryLen > 7) {
                carryLen -= 8;
                out.write(carry >> carryLen);
                carry = carry & ((1 << carryLen) - 1);
            }
        }
        return out.toByteArray();
    }
}
