/*
 * Holds one conclusion dialog style id; the class cannot be instantiated.
 */
package com.tencent.wemeet.module.quatezo;

public final class R$style {
    private R$style(){

    }
    public static int wm_after_meeting_conclusion_dialog = 2131756434;

}
