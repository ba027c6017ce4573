/*
 * Holds two animation resource IDs, each a key for lookup.
 */
package com.tencent.wemeet.uikit;

public final class R$anim {
    public static int wm_uikit_snackbar_enter_anim=0x7f01004d;
    public static int wm_uikit_snackbar_exit_anim=0x7f01004e;
    private R$anim() {
    }
}
