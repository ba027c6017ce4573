/*
 * Maps layout names to integer layout resource IDs held in static fields, with no other state.
 */
package com.tencent.wemeet.module.record;

public final class R$layout {

    /**
     * activity_cloud_record_setting is 2131492914 and activity_history_cloud_record is 2131492924;
     * the fields are alphabetical, not numeric, so their order says nothing about their values.
     */
    public static int activity_cloud_record_setting = 2131492914;

    public static int activity_history_cloud_record = 2131492924;

    public static int cloud_record_setting_view = 2131493547;

    public static int common_reddot_view = 2131493006;

    public static int dialog_rooms_cloud_record_mail_input = 2131493673;

    public static int history_cloud_record_view = 2131493550;

    public static int history_meeting_cloud_record_item = 2131493079;

    public static int history_meeting_cloud_record_more_tips = 2131493080;

    public static int in_meeting_cloud_record_view = 2131493100;

    public static int item_tips_record_type = 2131493191;

    public static int item_validity_period_setting = 2131493193;

    public static int layout_record_status_bar_view = 2131493232;

    public static int record_main_button_view = 2131493584;

    public static int record_setting_view = 2131493585;

    public static int record_status_bar = 2131493482;

    public static int schedule_auto_record_setting_view = 2131493326;

    public static int schedule_cloud_record_export_view = 2131493327;

    public static int toolbar_record_view = 2131493371;

    /**
     * The wm_record_ fields fall into two runs, 2131494489 to 2131494495 and 2131494734 to
     * 2131494738, interleaved alphabetically; pick each by name, not by offset from a neighbour.
     */
    public static int wm_record_activity_cloud_record_selected_device = 2131494489;

    public static int wm_record_activity_record_in_meeting_record_confirm = 2131494734;

    public static int wm_record_cloud_record_list_items = 2131494490;

    public static int wm_record_fragment_auto_record_settings = 2131494735;

    public static int wm_record_layout_select_item_view = 2131494736;

    public static int wm_record_multi_record_item_view = 2131494737;

    public static int wm_record_pay_guide_view = 2131494491;

    public static int wm_record_selected_device = 2131494492;

    public static int wm_record_selected_device_item = 2131494493;

    public static int wm_record_setting_item_widget = 2131494738;

    public static int wm_record_setting_web_activity = 2131494494;

    public static int wm_record_smart_record_item_view = 2131494495;

    /**
     * Private constructor keeps the class a holder of static values that is never instantiated.
     */
    private R$layout() {
    }
}
