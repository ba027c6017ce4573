/*
 * Holds an integer-resource identifier for Resources.getInteger, not the integer itself.
 */
package com.tencent.wemeet.module.settings;

public final class R$integer {
    public static int settings_pmi_biz_profile_card_blur_radius = 2131361829;

    private R$integer() {}
}
