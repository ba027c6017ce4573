/*
 * Holds fifty-six int values whose names all begin with wm_company_contacts_, as public static
 * non-final fields of a final class that cannot be instantiated. Several names come in pairs where
 * one adds _view to the other; each pair holds two distinct values, so code must use the exact
 * name it means. Since none is final, each read fetches the value here at run time.
 */
package com.tencent.wemeet.module.companycontacts;

public final class R$layout {
    public static int wm_company_contacts_activity = 2131494388;

    public static int wm_company_contacts_activity_contact_invite = 2131494538;

    public static int wm_company_contacts_activity_contact_manage = 2131494643;

    public static int wm_company_contacts_activity_new_contacts_list = 2131494717;

    public static int wm_company_contacts_activity_personal_contacts_guide = 2131494718;

    public static int wm_company_contacts_activity_social_profile = 2131494774;

    public static int wm_company_contacts_add_contacts_item = 2131494775;

    public static int wm_company_contacts_add_contacts_new_item = 2131494790;

    public static int wm_company_contacts_add_contacts_switch_schedule_setting_view = 2131494820;

    /**
     * The arch entries from arch_count_item to arch_upgrade_tips_view hold 2131494389 to
     * 2131494397, except arch_new_contacts_head_item at 2131494821.
     */
    public static int wm_company_contacts_arch_count_item = 2131494389;

    public static int wm_company_contacts_arch_fragment = 2131494390;

    public static int wm_company_contacts_arch_head_item = 2131494391;

    public static int wm_company_contacts_arch_list_view = 2131494392;

    public static int wm_company_contacts_arch_load_more_item = 2131494393;

    public static int wm_company_contacts_arch_new_contacts_head_item = 2131494821;

    /**
     * arch_normal_item (2131494394) and arch_normal_item_view (2131494395) are adjacent;
     * bottom_invite_item, invite_item and search_fragment pair with their _view forms the same
     * way.
     */
    public static int wm_company_contacts_arch_normal_item = 2131494394;

    public static int wm_company_contacts_arch_normal_item_view = 2131494395;

    public static int wm_company_contacts_arch_recent_contacts_item = 2131494396;

    public static int wm_company_contacts_arch_upgrade_tips_view = 2131494397;

    public static int wm_company_contacts_bottom_invite_item = 2131494398;

    public static int wm_company_contacts_bottom_invite_item_view = 2131494399;

    public static int wm_company_contacts_bottom_invite_list_view = 2131494400;

    public static int wm_company_contacts_extension_view = 2131494401;

    public static int wm_company_contacts_external_contacts_empty_view = 2131494791;

    public static int wm_company_contacts_external_contacts_fragment = 2131494792;

    public static int wm_company_contacts_external_contacts_item = 2131494793;

    public static int wm_company_contacts_external_contacts_view = 2131494794;

    public static int wm_company_contacts_external_invite_view = 2131494822;

    public static int wm_company_contacts_free_org_completion_tip_view = 2131494644;

    public static int wm_company_contacts_header_bar_view = 2131494823;

    public static int wm_company_contacts_home_tab_view = 2131494402;

    public static int wm_company_contacts_icon_with_red_dot_view = 2131494795;

    /**
     * info_activity and invite_activity put activity at the end of the name, unlike the activity_
     * entries at the top, so searching by that prefix alone misses them.
     */
    public static int wm_company_contacts_info_activity = 2131494403;

    public static int wm_company_contacts_info_item = 2131494404;

    public static int wm_company_contacts_info_view = 2131494405;

    public static int wm_company_contacts_inmeeting_add_contacts_switch_view = 2131494824;

    public static int wm_company_contacts_inmeeting_add_contacts_view = 2131494825;

    public static int wm_company_contacts_invite_activity = 2131494406;

    public static int wm_company_contacts_invite_item = 2131494407;

    public static int wm_company_contacts_invite_item_view = 2131494408;

    public static int wm_company_contacts_invite_view = 2131494409;

    public static int wm_company_contacts_item_new_join_member_icon = 2131494719;

    public static int wm_company_contacts_item_new_join_more_icon = 2131494720;

    public static int wm_company_contacts_manage_view = 2131494645;

    public static int wm_company_contacts_new_contacts_group_activity = 2131494826;

    public static int wm_company_contacts_new_contacts_group_item_footer = 2131494827;

    /**
     * new_contacts_group_item_footer, _normal and _normal_view hold 2131494827 to 2131494829, and
     * new_contacts_group_view follows at 2131494830.
     */
    public static int wm_company_contacts_new_contacts_group_item_normal = 2131494828;

    public static int wm_company_contacts_new_contacts_group_item_normal_view = 2131494829;

    public static int wm_company_contacts_new_contacts_group_view = 2131494830;

    public static int wm_company_contacts_new_join_members_tip_view = 2131494721;

    public static int wm_company_contacts_search_fragment = 2131494410;

    public static int wm_company_contacts_search_fragment_view = 2131494411;

    public static int wm_company_contacts_search_item = 2131494412;

    public static int wm_company_contacts_section_header_view = 2131494796;

    public static int wm_company_contacts_select_contacts_tips = 2131494797;

    /**
     * Holds its own value, 2131494413, one above search_item at 2131494412.
     */
    public static int wm_company_contacts_view = 2131494413;

    private R$layout() {
    }
}
