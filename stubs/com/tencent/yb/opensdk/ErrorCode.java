// Stand-in for another app's share SDK (assistant app): result codes.
package com.tencent.yb.opensdk;

public enum ErrorCode {
    SUCCESS(0), ERROR_UNKNOWN(-1), MELVITRO_NOT_INSTALL(-2), NOT_SUPPORT_MSG_TYPE(-3), MSG_GO_TO_LOGIN(-4),
    ERROR_SEND_USER_CANCEL(-5), SHARE_MSG_SEND_EXCEPTION(-6);

    private final int value;

    ErrorCode(int value) { this.value = value; }

    public int getValue() { return value; }

    public boolean isSuccess() { return this == SUCCESS; }

    public static ErrorCode fromCode(int code) {
        for (ErrorCode c : values()) if (c.value == code) return c;
        return ERROR_UNKNOWN;
    }
}
