/*
 * Holds one dimension resource ID as a static field.
 */
package com.tencent.wemeet.module.record;

public final class R$dimen {

    public static int wm_record_ai_record_desc_margin_bottom = 2131166573;

    private R$dimen() {
    }
}
