/*
 * Holds one style resource ID in a static field.
 */
package com.tencent.wemeet.module.record;

public final class R$style {

    public static int nx_dialog_style = 2131756433;

    private R$style() {
    }
}
