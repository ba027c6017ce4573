// Stand-in for another app's share SDK (assistant app): what the app does with a sent message.
package com.tencent.yb.opensdk.msg;

public enum MsgActionType {
    NONE(0), AUTO_SEND(1);

    private final int value;

    MsgActionType(int value) { this.value = value; }

    public int getValue() { return value; }

    public static MsgActionType valueOf(int value) {
        for (MsgActionType t : values()) if (t.value == value) return t;
        return NONE;
    }
}
