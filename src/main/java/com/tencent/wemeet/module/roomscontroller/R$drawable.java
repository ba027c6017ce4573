/*
 * Holds the integer IDs of the rooms controller module's drawable resources, one public static
 * field per drawable, for code that refers to them by ID.
 */
package com.tencent.wemeet.module.roomscontroller;

/**
 *  Wrapper class for the resources.
 */
public final class R$drawable {
    /**
     * These fields are static but not final, so they are not compile-time constants: callers read
     * them at run time instead of having the values inlined.
     */
    public static int action_icon_rooms_controller_default = 2131233152;

    public static int bg_paired_item = 2131233197;

    public static int bg_rooms_pair_normal = 2131234161;

    public static int ic_rooms_avatar = 2131233258;

    public static int icon_pair_success = 2131233284;

    public static int icon_rooms_controller = 2131233286;

    public static int icon_rooms_join = 2131233287;

    public static int rooms_pair_bg_icon = 2131234303;

    public static int wm_rooms_controller_bg_layer = 2131234710;

    public static int wm_rooms_controller_cast_guide_new = 2131234711;

    public static int wm_rooms_controller_domain_discovery_install_btn_bg = 2131235133;

    public static int wm_rooms_controller_guide_bg = 2131234712;

    public static int wm_rooms_controller_icon_back = 2131234713;

    public static int wm_rooms_controller_icon_back_new = 2131234887;

    public static int wm_rooms_controller_scan_device_refresh_icon = 2131234714;

    public static int wm_rooms_controller_status_bg = 2131234888;

    /**
     * Private constructor, so the class serves only as a holder of IDs and is never instantiated.
     */
    private R$drawable() {
    }
}
