package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 ValueCallback (Tencent TBS SDK): receives the result of evaluateJavascript.
 */
public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
