/*
 * Holds one dimension resource id; no instances can be created.
 */
package com.tencent.wemeet.module.tordedex;

public final class R$dimen {
    public static int sim_interpret_dp_10 = 2131166063;

    private R$dimen() {
    }
}
