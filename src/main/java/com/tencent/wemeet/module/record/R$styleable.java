/*
 * Pairs an array of attribute IDs with index constants into it.
 */
package com.tencent.wemeet.module.record;

public final class R$styleable {

    public static int[] WmRecordSettingItemWidget = {2130970356, 2130970357, 2130970358};

    /**
     * Left unset, so it defaults to 0, the index of 2130970356, which matches
     * R$attr.wm_record_subtitle; indexes 1 and 2 give the other two.
     */
    public static int WmRecordSettingItemWidget_wm_record_subtitle;

    public static int WmRecordSettingItemWidget_wm_record_subtitle_margin_top = 1;

    public static int WmRecordSettingItemWidget_wm_record_title = 2;

    private R$styleable() {
    }
}
