/*
 * Lists the rooms controller module's layout resource IDs as public static int fields, for code
 * that refers to those layouts by ID.
 */
package com.tencent.wemeet.module.roomscontroller;

/**
 *  Wrapper class for the resources.
 */
public final class R$layout {
    public static int activity_rooms_controller_install_help_web = 2131494799;

    public static int activity_rooms_controller_web = 2131494178;

    public static int wm_rooms_controller_domain_discovery_status_view = 2131494856;

    public static int wm_rooms_controller_domain_discovery_view = 2131494857;

    public static int wm_rooms_controller_entrance_view = 2131494761;

    public static int wm_rooms_controller_status_view = 2131494762;

    /**
     * Private constructor, so the class is never instantiated.
     */
    private R$layout() {
    }
}
