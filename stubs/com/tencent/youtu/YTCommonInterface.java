// Stand-in for the face-effects engine (a renderer: plain, frames pass through unchanged): the engine licence check, which always refuses here.
package com.tencent.youtu;

public class YTCommonInterface {
    public static final int AUTH_FAILED = -1;

    public static int initAuthByString(String licence, String licence2) { return AUTH_FAILED; }
}
