/*
 * Holds two string IDs, resolved to localized text through getString.
 */
package com.tencent.wemeet.uikit;

public final class R$string {
    public static int wm_uikit_info_content_description=0x7f0f06d1;
    public static int wm_uikit_vertical_divider=0x7f0f0364;
    private R$string() {
    }
}
