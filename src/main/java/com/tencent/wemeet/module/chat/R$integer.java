/*
 * Holds one name, im_sender_default_ems, as a static, non-final int identifier.
 */
package com.tencent.wemeet.module.chat;

public final class R$integer {
    public static int im_sender_default_ems = 2131361805;

    private R$integer() {
    }
}
