/*
 * Holds integer resource ids for layouts named for the calling container, update check, package
 * upgrade and video views.
 */
package com.tencent.wemeet.nxui.component;

public final class R$layout {
    public static int calling_container_layout_view = 2131494765;
    public static int check_for_updates_view = 2131494193;
    public static int package_upgrade_logical_view = 2131494689;
    public static int wm_video_view = 2131494769;

    private R$layout() {
    }
}
