/*
 * Stand-in for the China Telecom login SDK: gets each result as a JSON string.
 */
package cn.com.chinatelecom.account.sdk;

public interface ResultListener {
    void onResult(String result);
}
