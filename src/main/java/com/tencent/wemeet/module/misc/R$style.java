/*
 * Holds the integer identifier of the misc module's snackbar theme style.
 */
package com.tencent.wemeet.module.misc;

public final class R$style {
    public static int SnackBarTheme = 2131756424;

    private R$style() {}
}
