/*
 * Holds the floating window mini toolbar container id and its four button extensions for audio,
 * video, window change and returning to the meeting. It also holds the container id for the New
 * variant.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class FloatWndMiniToolbarContainer {
    public static final String kFloatWndMiniToolbarContainerContributesId = "contributes:float_wnd_mini_toolbar_container_contributes";

    public static final String kMiniToolbarAudioExtensionId = "extension:mini_toolbar.audio";
    public static final String kMiniToolbarVideoExtensionId = "extension:mini_toolbar.video";
    public static final String kMiniToolbarChangeWndExtensionId = "extension:mini_toolbar.change_wnd";
    public static final String kMiniToolbarBackMeetingExtensionId = "extension:mini_toolbar.back_meeting";

    public static final String kFloatWndNewMiniToolbarContainerContributesId = "contributes:float_wnd_new_mini_toolbar_container_contributes";
}
