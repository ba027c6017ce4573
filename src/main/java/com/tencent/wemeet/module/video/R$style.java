/*
 * Holds one style identifier as a public static non-final int on a class that cannot be
 * instantiated.
 */
package com.tencent.wemeet.module.video;

public final class R$style {
    public static int VideoTranslucentDialogTheme = 2131755775;

    private R$style() {
    }
}
