/*
 * Holds integer identifiers for the misc module's two snackbar animation resources.
 */
package com.tencent.wemeet.module.misc;

public final class R$anim {
    public static int wm_misc_snackbar_anim_exit = 2130772123;
    public static int wm_misc_snackbar_anim_into = 2130772124;

    private R$anim() {}
}
