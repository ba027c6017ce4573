/*
 * Handles for theme and style resources, applied through setTheme, dialog window animations or
 * view style attributes.
 */
package com.tencent.wemeet.module.redpacket;

public final class R$style {
    public static int RedPacketTheme = 2131755774;

    public static int dialogWindowAnim = 2131755667;

    public static int dialogWindowAnimLand = 2131755668;

    public static int wm_red_packet_send_btn_style = 2131756435;

    private R$style() {
    }
}
