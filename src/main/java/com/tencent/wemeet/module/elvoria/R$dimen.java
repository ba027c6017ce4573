/*
 * Holds an Android dimension resource identifier for the elvoria module.
 */
package com.tencent.wemeet.module.elvoria;

public final class R$dimen {
    private R$dimen() {
    }

    public static int wm_quick_meeting_setting_corner = 2131166572;
}
