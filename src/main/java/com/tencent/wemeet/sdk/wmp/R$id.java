/*
 * Holds named int ids as public static fields. None is final, so each value is read at run time
 * rather than inlined into callers, and it may be reassigned. For the same reason none can serve
 * as a switch case label, which needs a constant expression, so code matching on them must compare
 * with if-else. All the values shown are distinct.
 */
package com.tencent.wemeet.sdk.wmp;

public final class R$id {

    public static int action_sheet_icon_selected = 2131296340;

    public static int chat_item = 2131296686;

    public static int docs_item = 2131296887;
    /**
     * These ten ids hold consecutive values, one apart.
     */
    public static int in_meeting_bottom_panel_cloud_recording = 2131297135;
    public static int in_meeting_bottom_panel_invite = 2131297136;
    public static int in_meeting_bottom_panel_more_disconnect_audio = 2131297137;
    public static int in_meeting_bottom_panel_more_setting = 2131297138;
    public static int in_meeting_bottom_panel_more_si_channel = 2131297139;
    public static int in_meeting_bottom_panel_more_stop_member_screen_share = 2131297140;
    public static int in_meeting_bottom_panel_more_virtual_background = 2131297141;
    public static int in_meeting_bottom_panel_screen_share = 2131297142;
    public static int in_meeting_bottom_panel_vote = 2131297143;
    public static int in_meeting_bottom_panel_white_board = 2131297144;
    public static int invite_button_dial_text = 2131297162;
    public static int meeting_pstn_numbers_click = 2131297576;
    public static int menu_invite = 2131297591;
    public static int menu_remove = 2131297593;

    /**
     * Thirteen of these ids run consecutively, but profile_item_business_card's value lies outside
     * that run, so code must not assume the profile ids form a contiguous range.
     */
    public static int profile_item_aboutus = 2131297730;
    public static int profile_item_business_card = 2131299068;
    public static int profile_item_checkupgrade = 2131297731;
    public static int profile_item_email = 2131297732;
    public static int profile_item_feedback = 2131297733;
    public static int profile_item_helpcenter = 2131297734;
    public static int profile_item_password = 2131297735;
    public static int profile_item_personal_meetingid = 2131297736;
    public static int profile_item_phone = 2131297737;
    public static int profile_item_settings = 2131297738;
    public static int profile_item_sharetoother = 2131297739;
    public static int profile_item_tucao = 2131297740;
    public static int profile_item_webaccount_center = 2131297741;
    public static int profile_item_wechat = 2131297742;

    public static int red_packet_item = 2131297794;
    /**
     * The tag_ ids are not adjacent either; tag_view_created_context's value is far above the
     * other two.
     */
    public static int tag_view_context = 2131298073;
    public static int tag_view_created_context = 2131301771;
    public static int tag_webinar_member_controller = 2131298075;

    /**
     * The eighteen userlist_item ids hold consecutive values in field order.
     */
    public static int userlist_item_audiomode = 2131298680;
    public static int userlist_item_autoconnect_local = 2131298681;
    public static int userlist_item_brandicon = 2131298682;
    public static int userlist_item_floatmic_enable = 2131298683;
    public static int userlist_item_hidenovideo_meetinguser = 2131298684;
    public static int userlist_item_language_select = 2131298685;
    public static int userlist_item_lockscreen_dontquit = 2131298686;
    public static int userlist_item_newmsg_tip = 2131298687;
    public static int userlist_item_opencamera = 2131298688;
    public static int userlist_item_openelapsed = 2131298689;
    public static int userlist_item_openmic = 2131298690;
    public static int userlist_item_openwatermark = 2131298691;
    public static int userlist_item_push = 2131298692;
    public static int userlist_item_recorddir_path = 2131298693;
    public static int userlist_item_showbullet = 2131298694;
    public static int userlist_item_speaker = 2131298695;
    public static int userlist_item_sync_calendar = 2131298696;
    public static int userlist_item_voice_activated = 2131298697;

    /**
     * The private constructor keeps the class from being instantiated; only the static fields are
     * used.
     */
    private R$id(){}
}
