/*
 * Lists the string ids that wire the floating window together: the page tab, user list, user,
 * speaking members and mini speaker window containers, and the extensions placed in them. A second
 * set, with New in each name, repeats the same structure under different strings, so the two
 * layouts can be registered side by side. Every id is a compile-time constant that is inlined
 * where used, so changing a string needs the code that depends on it rebuilt.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class FloatWndPageTabContainer {
    /**
     * Extension ids start with extension: and container ids start with contributes:app. The two
     * kinds are mixed in this first set, so tell them apart by prefix, not by position.
     */
    public static final String kFloatWndAduioSpeakingMembersExtensionId = "extension:float_wnd_audio_speaking_members";
    public static final String kFloatWndSpeakingMembersExtensionId = "extension:float_wnd_speaking_members";
    public static final String kFloatWndSpeakingMembersWithourBarExtensionId = "extension:float_wnd_speaking_members_without_bar";
    public static final String kFloatWndUserListExtensionId = "extension:float_wnd_user_list";
    public static final String kFloatWndVideoGridUserListExtensionId = "extension:float_wnd_video_grid_user_list";
    public static final String kFloatWndUserExtensionId = "extension:float_wnd_user";
    public static final String kFloatWndVideoUserExtensionId = "extension:float_wnd_video_user";
    public static final String kFloatWndVideoMiniWndExtensionId = "extension:float_wnd_video_mini_wnd";
    public static final String kFloatWndPageTabContainerContributesId = "contributes:app.float_wnd_page_tab_container";
    public static final String kFloatWndUserListContainerContributesId = "contributes:app.float_wnd_user_list_container";
    public static final String kFloatWndSpeakingMembersContainerContributesId = "contributes:app.float_wnd_speaking_members_container";
    public static final String kFloatWndUserContainerContributesId = "contributes:app.float_wnd_user_container";
    public static final String kFloatWndMiniToolbarExtensionId = "extension:float_wnd_mini_toolbar";
    public static final String kFloatWndMiniSpeakerWndContainerContributesId = "contributes:app.float_wnd_mini_speaker_wnd_container";
    public static final String kFloatWndSpeakingMembersWithoutBarContainerContributesId = "contributes:app.float_wnd_speaking_members_without_bar_container";
    public static final String kFloatWndMiniSpeakerWndExtensionId = "extension:float_wnd_mini_speaker_wnd";


    /**
     * From here, each id adds new_ to the string of the matching older id; for example,
     * extension:float_wnd_user becomes extension:float_wnd_new_user. This set has no counterparts
     * for the audio speaking members, video grid user list, video user or video mini window ids.
     */
    public static final String kFloatWndNewPageTabContainerContributesId = "contributes:app.float_wnd_new_page_tab_container";
    public static final String kFloatWndNewMiniToolbarExtensionId = "extension:float_wnd_new_mini_toolbar";
    public static final String kFloatWndNewUserListExtensionId = "extension:float_wnd_new_user_list";
    public static final String kFloatWndNewUserExtensionId = "extension:float_wnd_new_user";
    public static final String kFloatWndNewSpeakingMembersExtensionId = "extension:float_wnd_new_speaking_members";
    public static final String kFloatWndNewSpeakingMembersWithourBarExtensionId = "extension:float_wnd_new_speaking_members_without_bar";
    public static final String kFloatWndNewMiniSpeakerWndExtensionId = "extension:float_wnd_new_mini_speaker_wnd";
    public static final String kFloatWndNewUserListContainerContributesId = "contributes:app.float_wnd_new_user_list_container";
    public static final String kFloatWndNewUserContainerContributesId = "contributes:app.float_wnd_new_user_container";
    public static final String kFloatWndNewSpeakingMembersContainerContributesId = "contributes:app.float_wnd_new_speaking_members_container";
    public static final String kFloatWndNewMiniSpeakerWndContainerContributesId = "contributes:app.float_wnd_new_mini_speaker_wnd_container";
    public static final String kFloatWndNewSpeakingMembersWithoutBarContainerContributesId = "contributes:app.float_wnd_new_speaking_members_without_bar_container";


}
