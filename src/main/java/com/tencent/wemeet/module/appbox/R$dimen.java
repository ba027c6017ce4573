/*
 * Maps dimension names used by this module to int IDs kept in non-final static fields, so each
 * read fetches the current value at run time.
 */
package com.tencent.wemeet.module.appbox;

public final class R$dimen {
    public static int arrow_margin_end = 2131166313;
    public static int new_bie_guide_width = 2131166318;
    public static int wm_appbox_aihelper_full_margin_right = 2131167218;
    public static int wm_appbox_aihelper_full_margin_top = 2131167219;
    /**
     * Name order, not value order, sets the sequence: icon_width at 2131167189 sits below the two
     * full_margin values listed just above it.
     */
    public static int wm_appbox_aihelper_icon_width = 2131167189;
    public static int wm_appbox_aihelper_indicator_margin_top = 2131166444;
    public static int wm_appbox_aihelper_web_head_horizontal_padding = 2131166445;
    public static int wm_appbox_aihelper_web_padding_bottom = 2131166446;
    public static int wm_appbox_aihelper_web_padding_top = 2131166447;

    private R$dimen() {
    }
}
