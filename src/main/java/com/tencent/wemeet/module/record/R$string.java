/*
 * Maps six string names to integer resource IDs; the four cloud_recording_ fields hold consecutive
 * values, 2131689627 to 2131689630.
 */
package com.tencent.wemeet.module.record;

public final class R$string {

    public static int cloud_recording_pause = 2131689627;

    public static int cloud_recording_resume = 2131689628;

    public static int cloud_recording_stop = 2131689629;

    public static int cloud_recording_tips_starting = 2131689630;

    public static int record_setting_title = 2131690095;

    public static int record_tips_type = 2131690096;

    private R$string() {
    }
}
