/*
 * Static handles for custom view attributes; the same values reappear inside the R$styleable
 * arrays, which refer to them by position.
 */
package com.tencent.wemeet.module.redpacket;

public final class R$attr {
    public static int detailLayoutId = 2130968778;

    public static int enableBottomRebound = 2130968814;

    public static int enableTopRebound = 2130968815;

    private R$attr() {
    }
}
