/*
 * Holds integer IDs for the enter and exit animation resources of the bottom-sheet dialogs, so
 * callers pass these names to Android resource APIs instead of raw numbers.
 */
package com.tencent.wemeet.sdk.util;

public final class R$anim {
    public static int bottom_sheet_dialog_enter = 2130772068;

    public static int bottom_sheet_dialog_exit = 2130772069;

    public static int horizontal_bottom_sheet_dialog_enter = 2130772007;

    public static int horizontal_bottom_sheet_dialog_out = 2130772008;

    public static int vertical_bottom_sheet_dialog_enter = 2130772043;

    public static int vertical_bottom_sheet_dialog_out = 2130772044;

    private R$anim() {}
}
