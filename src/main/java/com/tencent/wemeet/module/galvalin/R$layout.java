/*
 * Holds Android layout resource identifiers for the galvalin module; the fields are not final, so
 * each read fetches the stored value rather than a constant fixed where it is used.
 */
package com.tencent.wemeet.module.galvalin;

public final class R$layout {
    private R$layout() {
    }

    public static int wm_operating_activities_blocking_meeting_activity = 2131494479;
    public static int wm_operating_activities_blocking_meeting_view = 2131494480;
    public static int wm_operating_activities_corp_manager_guide_browser_view = 2131494732;
    public static int wm_operating_activities_item = 2131494481;
    public static int wm_operating_activities_new_feature_info_dialog = 2131494733;
}
