// Stand-in for the media player core (a player engine: plain; nothing is decoded, so a
// prepared source reports an error): a call that timed out.
package com.tencent.thumbplayer.api.common;

public class TPTimeoutException extends RuntimeException {
    public TPTimeoutException(String message) { super(message); }
}
