/*
 * Single integer resource handle; the number stored is a handle to look up, not the duration
 * itself.
 */
package com.tencent.wemeet.module.redpacket;

public final class R$integer {
    public static int animation_redpacket_duration = 2131361795;

    private R$integer() {
    }
}
