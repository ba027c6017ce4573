/*
 * Static integer handles for style resources, held in mutable public fields.
 */
package com.tencent.wemeet.sdk.auth;

public final class R$style {
    public static int WeWorkDialogActivityTheme = 2131755783;

    public static int WeworkSelectDialogStyle = 2131755784;

    private R$style() {}
}
