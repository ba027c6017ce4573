/*
 * Maps two style names to int IDs, 2131755785 and 2131756450, in non-final static fields.
 */
package com.tencent.wemeet.module.appbox;

public final class R$style {
    public static int WmAppboxAiHelperActivityStyle = 2131755785;
    public static int WmAppboxAiHelperRevisionActivityStyle = 2131756450;

    private R$style() {
    }
}
