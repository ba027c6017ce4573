/*
 * Holds the integer identifier of the misc module's single color resource.
 */
package com.tencent.wemeet.module.misc;

public final class R$color {
    public static int player_bg = 2131099970;

    private R$color() {}
}
