// Stand-in for the media player core (a player engine: plain; nothing is decoded, so a
// prepared source reports an error): a player error.
package com.tencent.thumbplayer.api.common;

public class TPError {
    private final int errorType;
    private final int errorCode;

    public TPError(int errorType, int errorCode) {
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public int getErrorType() { return errorType; }
    public int getErrorCode() { return errorCode; }

    @Override public String toString() { return "TPError{type=" + errorType + ", code=" + errorCode + "}"; }
}
