/*
 * Supplies integer layout resource IDs through static fields; the class only groups constants and
 * cannot be instantiated.
 */
package com.tencent.wemeet.module.business;

public final class R$layout {
    public static int wm_business_activity_nx_smart_record_guide_activity = 0x7f0c0737;
    public static int wm_business_avatar_capacity_guide_extension_view = 0x7f0c075c;
    public static int wm_business_meeting_capacity_extension_view = 0x7f0c06ee;

    private R$layout() {
    }
}
