/*
 * Holds int identifiers for two integer resources, not the integer values themselves.
 */
package com.tencent.wemeet.module.invite;

public final class R$integer {
    public static int invite_dial_nickname_max_length = 2131361809;
    public static int invite_dial_number_max_length = 2131361825;

    private R$integer() {
    }
}
