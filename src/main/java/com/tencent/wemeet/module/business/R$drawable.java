/*
 * Maps drawable names to integer resource IDs as static fields, and the private constructor blocks
 * instantiation.
 */
package com.tencent.wemeet.module.business;

public final class R$drawable {
    public static int wm_business_guide_top_bg = 0x7f080ee9;
    public static int wm_business_item_dash_line = 0x7f080e15;
    public static int wm_business_pay_guide_button_bg = 0x7f080e16;

    private R$drawable() {
    }
}
