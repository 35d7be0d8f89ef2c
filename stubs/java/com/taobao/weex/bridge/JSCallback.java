/*
 * Stand-in for the weex host: a JS callback. invoke may be called once, invokeAndKeepAlive keeps
 * the callback for later calls.
 */
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
