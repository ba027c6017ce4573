/*
 * Holds one style resource id as a static int field.
 */
package com.tencent.wemeet.module.tordedex;

public final class R$style {
    public static int wm_sim_interpret_Ai_Sim_Setting = 2131756467;

    private R$style() {
    }
}
