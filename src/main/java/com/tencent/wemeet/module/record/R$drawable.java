/*
 * Maps drawable names to integer resource IDs; each field is read statically, and the class keeps
 * no state beyond these values.
 */
package com.tencent.wemeet.module.record;

public final class R$drawable {

    /**
     * Fields are listed alphabetically, not by value: bg_rooms_cloud_record_email_input below is
     * 2131232337, higher than the entries after it, so code must not rely on numeric order or
     * ranges between neighbours.
     */
    public static int bg_cloud_record_card = 2131230885;

    public static int bg_in_meeting_cloud_record_normal = 2131230906;

    public static int bg_rooms_cloud_record_email_input = 2131232337;

    /**
     * These fields are plain static ints, not final, so they are not compile-time constants and
     * cannot appear as case labels in a switch; compare them with if statements instead.
     */
    public static int btn_selector_cloud_record_pause = 2131231076;

    public static int btn_selector_cloud_record_restore = 2131231077;

    public static int btn_selector_cloud_record_stop = 2131231078;

    public static int cloud_record_export_failed = 2131231180;

    public static int cloud_record_export_sucessful = 2131231181;

    public static int ic_close_bottom_sheet = 2131232226;

    public static int icon_cloud_record = 2131231404;

    public static int icon_cloud_record_load = 2131231405;

    public static int icon_cloud_record_member = 2131231406;

    public static int icon_cloud_record_spot = 2131231407;

    public static int record_pause_press = 2131231740;

    public static int record_pause_unpress = 2131231741;

    public static int record_restore_press = 2131231742;

    public static int record_restore_unpress = 2131231743;

    public static int record_stop_press = 2131231744;

    public static int record_stop_unpress = 2131231745;

    /**
     * recording1 to recording4 hold consecutive values, 2131231746 through 2131231749; code that
     * needs all four should list the fields by name, since nothing here promises the sequence
     * stays contiguous.
     */
    public static int recording1 = 2131231746;

    public static int recording2 = 2131231747;

    public static int recording3 = 2131231748;

    public static int recording4 = 2131231749;

    /**
     * schedule_auto_record is 2131232231, out of step with its alphabetical neighbours, another
     * case where name order and value order differ.
     */
    public static int schedule_auto_record = 2131232231;

    public static int wm_record_ai_chapter = 2131233935;

    public static int wm_record_ai_record_icon = 2131233936;

    public static int wm_record_ai_speaker = 2131233937;

    public static int wm_record_ai_summery = 2131233938;

    public static int wm_record_ai_topic = 2131233939;

    public static int wm_record_bg_border_dialog = 2131234671;

    public static int wm_record_bg_border_selected = 2131234672;

    public static int wm_record_bg_border_unselected = 2131234673;

    public static int wm_record_bg_label_selected = 2131234674;

    public static int wm_record_bg_text_btn = 2131234675;

    public static int wm_record_cloud_record_icon = 2131235127;

    public static int wm_record_divider_h_small = 2131234676;

    public static int wm_record_follow_host = 2131233941;

    public static int wm_record_host_lock = 2131233942;

    public static int wm_record_icon_check = 2131234677;

    public static int wm_record_icon_check_disabled = 2131234678;

    public static int wm_record_icon_cloud_record_spread = 2131235128;

    public static int wm_record_icon_corner_mark_selected = 2131234679;

    public static int wm_record_icon_device_default = 2131234680;

    public static int wm_record_icon_device_desktop = 2131234681;

    public static int wm_record_icon_device_mobile = 2131234682;

    public static int wm_record_icon_device_pad = 2131234683;

    public static int wm_record_icon_device_visionpro = 2131234684;

    public static int wm_record_icon_info_hover = 2131235129;

    public static int wm_record_icon_info_normal = 2131235130;

    public static int wm_record_mobile_icon = 2131233948;

    public static int wm_record_schedule_setting_tips = 2131235131;

    public static int wm_record_selector_icon_check = 2131234685;

    public static int wm_record_setting_tips = 2131234943;

    public static int wm_record_smart_record_banner_arrow = 2131234686;

    public static int wm_record_smart_record_banner_backgroud = 2131234687;

    public static int wm_record_spacer_v_12 = 2131235132;

    public static int wm_record_speaker_switch = 2131233952;

    /**
     * Private constructor: the class is a holder for static values only and is never instantiated.
     */
    private R$drawable() {
    }
}
