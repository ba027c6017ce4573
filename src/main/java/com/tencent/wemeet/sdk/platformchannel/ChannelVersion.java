/*
 * Singleton that exposes a fixed channel version number, the constant 1.
 */
package com.tencent.wemeet.sdk.platformchannel;

public final class ChannelVersion {
    public static final ChannelVersion INSTANCE = new ChannelVersion();
    private static final int VERSION = 1;

    private ChannelVersion() {
    }

    public final int getVersion() {
        return VERSION;
    }
}
