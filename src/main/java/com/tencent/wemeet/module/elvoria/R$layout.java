/*
 * Holds Android layout resource identifiers for the elvoria module, read through static fields.
 */
package com.tencent.wemeet.module.elvoria;

public final class R$layout {
    private R$layout() {
    }

    public static int wm_quick_meeting_activity_quick_meeting_setting = 2131494487;
    public static int wm_quick_meeting_setting_view = 2131494488;
}
