/*
 * Holds Android drawable resource identifiers for the elvoria module; the private constructor
 * stops instances, so callers only read the static fields.
 */
package com.tencent.wemeet.module.elvoria;

public final class R$drawable {
    private R$drawable() {
    }

    public static int btn_selector_create_new = 2131234983;
    public static int ic_create_disable_new = 2131235003;
    public static int ic_create_normal_new = 2131235004;
    public static int ic_create_pressed_new = 2131235005;
    public static int wm_quick_meeting_promotion_card_arrow = 2131235178;
    public static int wm_quick_meeting_setting_bg = 2131233934;
}
