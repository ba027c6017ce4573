/*
 * Maps layout resource names to int ids used to inflate view hierarchies, through setContentView
 * in an activity, LayoutInflater.inflate or a fragment's onCreateView. Each inflation builds new
 * view objects from the resource, so views found in one inflated copy belong only to that copy and
 * are not shared with another. As in the other holders in this package, the fields are non-final
 * statics read at run time.
 */
package com.tencent.wemeet.module.member;

public final class R$layout {

    /**
     * LayoutInflater.inflate(id, root, attachToRoot) behaves in three ways: with a null root, the
     * root element's layout_ attributes are dropped because no parent creates LayoutParams for it;
     * with a root and false, those params are applied but the view is not added; with a root and
     * true, the view is added and the root is returned instead of the new view.
     */
    public static int dialog_open_app_share_confirm = 2131493672;

    public static int fragment_specified_host = 2131493899;

    public static int fragment_specified_host_members = 2131493900;

    public static int fragment_switch_user_list_meeting = 2131493901;

    /**
     * Ordered by name, not value: 2131493068 here is far below the 2131493901 of
     * fragment_switch_user_list_meeting above it.
     */
    public static int fragment_user_list_meeting = 2131493068;

    public static int fragment_user_list_meeting_members = 2131493069;

    public static int fragment_user_list_meeting_tab_inmeeting = 2131493070;

    public static int fragment_user_meeting_tab_invite_member = 2131494137;

    public static int fragment_user_meeting_tab_waitingroom = 2131493072;

    public static int fragment_webinar_user_list_meeting = 2131493074;

    public static int fragment_webinar_user_list_meeting_members = 2131493075;

    public static int host_key_input_activity = 2131493791;

    public static int host_key_meeting_info_view = 2131493792;

    public static int host_key_schedule_setting_view = 2131493793;

    public static int in_meeting_self_user_info_item = 2131494213;

    public static int in_meeting_specified_host_item = 2131493905;

    public static int in_meeting_specified_host_item_view = 2131493906;

    public static int in_meeting_user_info_content = 2131493112;

    public static int in_meeting_user_info_item = 2131493113;

    public static int in_meeting_user_invite_item = 2131493114;

    public static int in_meeting_user_invite_item_view = 2131493554;

    public static int interactive_emoji_upgrade_activity = 2131494216;

    public static int item_floating_emoij_view = 2131494223;

    public static int item_icon_response = 2131494224;

    public static int item_meeting_setting = 2131493153;

    public static int item_pstn_invite_user_action_img = 2131493799;

    /**
     * When a layout here is inflated for a RecyclerView item, onCreateViewHolder should pass the
     * parent with attachToRoot false; passing true attaches the view during inflation, which
     * RecyclerView rejects with an IllegalStateException when the holder is created.
     */
    public static int item_waiting_room = 2131493195;

    public static int layout_emoji_reply_upgrade = 2131494235;

    public static int layout_floating_interactive_anim = 2131494237;

    public static int layout_floating_interactive_emoji_recycler = 2131494238;

    public static int layout_floating_user = 2131494239;

    public static int layout_host_key_input_dialog = 2131493804;

    public static int layout_interactive_emoji_panel = 2131494241;

    public static int layout_interactive_raise_hand = 2131494242;

    public static int layout_like_button = 2131493511;

    public static int layout_webinar_trail_handsup_tips = 2131493808;

    public static int layout_webinar_trail_member_tips = 2131493809;

    public static int member_icon_view = 2131493567;

    public static int member_interactive_emoji_guide = 2131494247;

    public static int member_interactive_emoji_guide_activity = 2131494248;

    public static int member_search_result_list = 2131493247;

    public static int member_tips_with_text_action_bubble = 2131494249;

    public static int open_app_share_confirm_dialog_member_item = 2131493676;

    public static int open_app_share_search_members_container_view = 2131493677;

    public static int open_app_share_select_member_item = 2131493678;

    public static int open_app_share_select_member_item_container = 2131493679;

    public static int open_app_share_select_members_activity = 2131493680;

    public static int open_app_share_select_members_root_view = 2131493681;

    public static int open_app_share_selected_member_item = 2131493682;

    public static int open_app_share_selected_member_item_container = 2131493683;

    public static int open_app_share_selected_members_activity = 2131493684;

    public static int open_app_share_selected_members_view = 2131493685;

    public static int safety_actvity_inmeeting_settings = 2131494273;

    public static int safety_icon_layout = 2131494274;

    public static int safety_in_meeting_suspend_participants_view = 2131494275;

    public static int safety_item_mobile_settings = 2131494276;

    public static int toolbar_handsup_view = 2131493368;

    public static int toolbar_member_view = 2131493369;

    public static int user_list_host_setting_recycler_view = 2131493597;

    public static int view_in_search_input_item = 2131493384;

    public static int view_in_search_input_item_data = 2131493385;

    public static int view_meeting_invite_control = 2131494149;

    public static int view_waiting_num_tips = 2131493402;

    public static int waiting_room_item_view = 2131493600;

    public static int webinar_attendee_content = 2131493410;

    public static int webinar_attendee_item = 2131493411;

    public static int webinar_attendee_load_more = 2131493412;

    public static int webinar_attendee_search_result_item = 2131493413;

    /**
     * A layout whose root element is a merge tag can only be inflated with a non-null root and
     * attachToRoot true; any other call makes LayoutInflater throw InflateException.
     */
    public static int webinar_control_container = 2131493414;

    public static int webinar_list_container = 2131493416;

    public static int webinar_pane_attended_footer_item = 2131493648;

    public static int webinar_pane_attented_header_item = 2131493649;

    public static int webinar_panelist_item = 2131493417;

    public static int webinar_panelist_virtual_group_item = 2131494807;

    public static int webinar_search_result = 2131493422;

    public static int webinar_search_section_item = 2131493423;

    public static int webinar_self_attendee_item = 2131493650;

    public static int webinar_tabs_layout = 2131493424;

    public static int wm_member_activity_nx_page_social_profile = 2131494776;

    public static int wm_member_bot_icon_view = 2131494879;

    public static int wm_member_in_meeting_member_certification_info_view = 2131494785;

    public static int wm_member_in_meeting_virtual_child_user_info_content = 2131494844;

    public static int wm_member_in_meeting_virtual_child_user_info_item = 2131494845;

    public static int wm_member_in_meeting_virtual_user_info_content = 2131494846;

    public static int wm_member_in_meeting_virtual_user_info_item = 2131494847;

    public static int wm_member_interactive_guide = 2131494471;

    public static int wm_member_item_upgrade_tips = 2131494472;

    public static int wm_member_layout_interactive_emoji_panel = 2131494473;

    public static int wm_member_layout_interactive_hands_up_view = 2131494474;

    public static int wm_member_meeting_control_management_view = 2131494848;

    public static int wm_member_more_setting_activity_inmeeting = 2131494475;

    public static int wm_member_more_sub_setting = 2131494476;

    public static int wm_member_more_sub_setting_activity_inmeeting = 2131494477;

    public static int wm_member_pstn_tips_view = 2131494653;

    public static int wm_member_safety_actvity_inmeeting_settings_header_view = 2131494849;

    public static int wm_member_safety_setting_authority_management_view = 2131494850;

    public static int wm_member_safety_setting_meeting_management_view = 2131494851;

    public static int wm_member_webinar_virtual_child_user_info_item = 2131494852;

    public static int wm_member_webinar_virtual_user_info_content = 2131494853;

    private R$layout() {
    }
}
