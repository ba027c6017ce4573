/*
 * Holds one style resource id; a theme set through setTheme affects only views inflated after the
 * call.
 */
package com.tencent.wemeet.module.member;

public final class R$style {

    public static int WMMemberHostKeyInputActivityTheme = 2131756449;

    private R$style() {
    }
}
