/*
 * Stand-in for the uni-app host (DCloud): a JS callback. invoke may be called once,
 * invokeAndKeepAlive keeps the callback for later calls.
 */
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
