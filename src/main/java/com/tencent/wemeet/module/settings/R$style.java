/*
 * Holds style and theme identifiers for calls such as Context.setTheme; capitalised names sort
 * first.
 */
package com.tencent.wemeet.module.settings;

public final class R$style {
    public static int PmiAppointHostStyle = 2131755773;
    public static int TranslucentNoDimDialogTheme = 2131755691;
    public static int mprogress_horizontal = 2131755671;

    private R$style() {}
}
