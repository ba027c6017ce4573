/*
 * Holds the ids for the top bar container and tab toolbar container of the calling screen, plus
 * the camera and speaker settings extensions named for that top bar.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class CallingContainer {

    public static final String kCallingTopbarContainerContributesId = "contributes:app.calling_topbar_container";
    public static final String kCallingTopbarSettingsCameraExtensionId = "video:extension:video.calling_topbar_settings_camera";
    public static final String kCallingTopbarSettingsSpeakerExtensionId = "audio:extension:audio.calling_topbar_settings_speaker";
    public static final String kCallingTabToolbarContainerContributesId = "contributes:app.calling_tab_toolbar_container";
}
