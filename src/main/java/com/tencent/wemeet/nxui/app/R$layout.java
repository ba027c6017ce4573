/*
 * Holds integer resource ids for two host activity layouts, one of them transparent.
 */
package com.tencent.wemeet.nxui.app;

public final class R$layout {
    public static int nxui_app_activity_nx_host = 2131494096;
    public static int nxui_app_transparent_activity_nx_host = 2131494688;

    private R$layout() {
    }
}
