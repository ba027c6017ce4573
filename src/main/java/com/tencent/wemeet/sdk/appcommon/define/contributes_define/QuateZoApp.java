/*
 * Holds the single QuateZo app container id as a compile-time string constant.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class QuateZoApp {
    public static final String kQuateZoAppContributesId = "contributes:app.after_meeting_app";
}
