/*
 * Contract to connect, join a target, mute or unmute, disconnect, and register a RelayKitCallback.
 */
package com.tencent.wemeet.sdk.relaykit;

public interface RelayKitController {
    void connect();
    void join(String target);
    void setMuted(boolean muted);
    void disconnect();
    void setListener(RelayKitCallback relayKitCallback);
}
