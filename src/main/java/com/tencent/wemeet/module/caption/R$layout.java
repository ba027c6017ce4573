/*
 * Maps the caption module's layout resource names to integer Android resource identifiers. An
 * identifier is passed to an inflater or used as an activity's content view to build the view tree
 * of screens, list items, popups and control icons. The ids in R$id refer to views inside these
 * layouts.
 */
package com.tencent.wemeet.module.caption;

public final class R$layout {
    public static int wm_caption_activity_caption_setting = 2131494353;
    public static int wm_caption_control_icon_view = 2131494355;
    public static int wm_caption_in_meeting_item_caption_view = 2131494356;
    public static int wm_caption_keyword_label_item = 2131494357;
    public static int wm_caption_layout_caption_tip_view = 2131494358;
    public static int wm_caption_layout_caption_view = 2131494359;
    public static int wm_caption_layout_in_meeting_caption = 2131494360;
    public static int wm_caption_popup_window_tips = 2131494361;
    public static int wm_caption_setting_view = 2131494362;
    public static int wm_caption_transcription_activity_hot_words = 2131494363;
    public static int wm_caption_transcription_activity_setting = 2131494364;
    public static int wm_caption_transcription_control_icon_view = 2131494365;
    public static int wm_caption_transcription_hot_words_view = 2131494366;
    public static int wm_caption_transcription_setting_view = 2131494367;
    public static int wm_caption_whole_caption_webview_activity = 2131494368;
    public static int wm_caption_whole_icon_view = 2131494369;

    /**
     * Private constructor, so the class only groups static identifiers and is never instantiated
     * from outside.
     */
    private R$layout() {
    }
}
