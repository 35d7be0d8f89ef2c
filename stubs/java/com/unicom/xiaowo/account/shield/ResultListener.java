/*
 * Stand-in for the China Unicom login SDK (a sign-in service, not served here): gets each result
 * as a JSON string.
 */
package com.unicom.xiaowo.account.shield;

public interface ResultListener {
    void onResult(String result);
}
