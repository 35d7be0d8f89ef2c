/*
 * Stand-in for the China Telecom login SDK (a sign-in service, not served here): its version.
 */
package cn.com.chinatelecom.account.api;

public class ClientUtils {
    public static String getSdkVersion() {
        return "ct-stand-in-1.0";
    }
}
