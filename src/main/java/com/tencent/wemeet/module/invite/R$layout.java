/*
 * Identifies each layout of the invite module by an int resource identifier, for inflation calls
 * or setContentView. The final modifier and private constructor keep the class a holder of static,
 * non-final fields only.
 */
package com.tencent.wemeet.module.invite;

public final class R$layout {
    /**
     * Values do not follow name order: activity_cloud_record_share_sheet is 2131492915, yet the
     * next name, after_schedule_action_sheet_view, is 2131493755.
     */
    public static int activity_cloud_record_share_sheet = 2131492915;
    public static int after_schedule_action_sheet_view = 2131493755;
    public static int after_schedule_sharing_activity = 2131493756;
    public static int choose_pstn_country_code_view = 2131494194;
    public static int choose_pstn_country_fragment_layout = 2131494195;
    public static int info_message_layout = 2131493907;
    /**
     * The four inmeeting_invite_wework_* layouts take 2131494139 to 2131494142.
     * invite_country_pstn_item, invite_country_pstn_list and invite_fragment_country_pstn_list
     * continue with 2131494143 to 2131494145, even though invite_activity_dail_invite (2131493127)
     * is listed between the two groups.
     */
    public static int inmeeting_invite_wework_activity = 2131494139;
    public static int inmeeting_invite_wework_contacts_list_item = 2131494140;
    public static int inmeeting_invite_wework_header_view = 2131494141;
    public static int inmeeting_invite_wework_layout = 2131494142;
    public static int invite_activity_dail_invite = 2131493127;
    public static int invite_country_pstn_item = 2131494143;
    public static int invite_country_pstn_list = 2131494144;
    public static int invite_fragment_country_pstn_list = 2131494145;
    public static int invite_fragment_mra_invite_info = 2131493629;
    public static int invite_icon_view = 2131493128;
    public static int invite_icon_view_inner = 2131493555;
    public static int invite_internal_meeting_info = 2131493722;
    public static int invite_list_item = 2131493909;
    public static int invite_list_meeting_info = 2131493910;
    public static int invite_list_view = 2131493911;
    public static int invite_mra_info_view = 2131493630;
    public static int invite_mra_select_view = 2131494684;
    /**
     * invite_out_number_entry and the three invite_pstn_select_out_number* layouts hold 2131494066
     * to 2131494069. invite_pstn_calling_view and invite_pstn_guide_view, listed between them, are
     * 2131494146 and 2131494217.
     */
    public static int invite_out_number_entry = 2131494066;
    public static int invite_pstn_calling_view = 2131494146;
    public static int invite_pstn_guide_view = 2131494217;
    public static int invite_pstn_select_out_number = 2131494067;
    public static int invite_pstn_select_out_number_item_view = 2131494068;
    public static int invite_pstn_select_out_number_view = 2131494069;
    public static int invite_rich_text_meeting_info = 2131493796;
    public static int invite_setting_internal_common = 2131493130;
    public static int invite_setting_internal_schedule = 2131493131;
    public static int invite_setting_wework_common = 2131493132;
    public static int invite_setting_wework_meeting_info = 2131493723;
    public static int invite_setting_wework_schedule = 2131493133;
    public static int invite_wework_pstn_user_view = 2131494218;
    public static int meeting_sharing_activity = 2131493728;
    public static int phone_soft_keyboard_view = 2131493933;
    public static int pstn_dial_invite_dial_view = 2131493580;
    public static int share_action_sheet_ext_view_for_cloud_record_player = 2131493361;
    public static int wm_invite_list_item_internal_view = 2131494840;
    public static int wm_invite_share_redirect = 2131494727;

    private R$layout() {
    }
}
