/*
 * Callback contract with three events: connected, a string message, and an error with code and
 * text.
 */
package com.tencent.wemeet.sdk.relaykit;

public interface RelayKitCallback {
    void onConnected();
    void onMessage(String message);
    void onError(int code, String message);
}
