/*
 * Maps one string resource name to its integer ID for resource lookup.
 */
package com.tencent.wemeet.module.converttmr;

public final class R$string {
    private R$string() {}

    public static int wm_convert_tmr_ellipsis = 2131691177;
}
