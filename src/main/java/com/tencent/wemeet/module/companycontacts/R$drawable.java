/*
 * Holds seventy-two int values whose names all begin with wm_company_contacts_, one public static
 * field each, inside a final class whose private constructor blocks instances. Fields are listed
 * by name, but their values do not follow that order: add_contact_icon holds 2131234945 while the
 * next field, bg_activate_status, holds 2131234066. None is final, so every read fetches the
 * current value from this class at run time, code anywhere can reassign one, and none may serve as
 * a switch case label or annotation element.
 */
package com.tencent.wemeet.module.companycontacts;

public final class R$drawable {
    public static int wm_company_contacts_add_contact_icon = 2131234945;

    public static int wm_company_contacts_bg_activate_status = 2131234066;

    public static int wm_company_contacts_bg_add_contacts_on_list = 2131234920;

    public static int wm_company_contacts_bg_arch_loading = 2131233661;

    public static int wm_company_contacts_bg_arch_search = 2131233662;

    public static int wm_company_contacts_bg_arch_upgrade_tips = 2131233663;

    public static int wm_company_contacts_bg_contacts_add = 2131235079;

    public static int wm_company_contacts_bg_contacts_info_start_meeting = 2131233664;

    public static int wm_company_contacts_bg_new_join_members_tip = 2131234559;

    public static int wm_company_contacts_certify_corp_approved = 2131234946;

    public static int wm_company_contacts_certify_not_approved = 2131234947;

    public static int wm_company_contacts_completion_tip_bg = 2131234327;

    public static int wm_company_contacts_distribute_host_guide_bg = 2131234328;

    public static int wm_company_contacts_external_arrow = 2131234948;

    public static int wm_company_contacts_external_contacts_empty_button = 2131234949;

    public static int wm_company_contacts_external_contacts_empty_image = 2131234950;

    public static int wm_company_contacts_external_right_arrow = 2131234951;

    /**
     * ic_add_contacts_on_list (2131234921) sits one above bg_add_contacts_on_list (2131234920),
     * though the listing separates them.
     */
    public static int wm_company_contacts_ic_add_contacts_on_list = 2131234921;

    public static int wm_company_contacts_ic_allocate_tip_arrow = 2131235080;

    public static int wm_company_contacts_ic_completion_tip = 2131234329;

    public static int wm_company_contacts_ic_corp = 2131234330;

    public static int wm_company_contacts_ic_customer_service = 2131234560;

    public static int wm_company_contacts_ic_external = 2131234952;

    public static int wm_company_contacts_ic_info_arrow_right = 2131234561;

    public static int wm_company_contacts_ic_person = 2131234562;

    public static int wm_company_contacts_ic_right_arrow = 2131234332;

    public static int wm_company_contacts_ic_tip_arrow = 2131234333;

    public static int wm_company_contacts_ic_tip_close = 2131234334;

    /**
     * The arch_head_item arrows, down 2131233665 and up 2131233666, are separate fields from the
     * plain icon_arrow_down, icon_arrow_right and icon_arrow_up entries, which hold 2131233672 to
     * 2131233674.
     */
    public static int wm_company_contacts_icon_arch_head_item_arrow_down = 2131233665;

    public static int wm_company_contacts_icon_arch_head_item_arrow_up = 2131233666;

    public static int wm_company_contacts_icon_arch_item_dept = 2131233667;

    public static int wm_company_contacts_icon_arch_load_empty = 2131234563;

    /**
     * icon_arch_load_failed (2131233668) and the plain load_failed field (2131234342) are distinct
     * values, as are icon_arch_loading (2131233669) and bg_arch_loading (2131233661).
     */
    public static int wm_company_contacts_icon_arch_load_failed = 2131233668;

    public static int wm_company_contacts_icon_arch_loading = 2131233669;

    public static int wm_company_contacts_icon_arch_upgrade_tips_close = 2131233670;

    public static int wm_company_contacts_icon_arch_upgrade_tips_info = 2131233671;

    public static int wm_company_contacts_icon_arrow_down = 2131233672;

    public static int wm_company_contacts_icon_arrow_right = 2131233673;

    public static int wm_company_contacts_icon_arrow_up = 2131233674;

    public static int wm_company_contacts_icon_back = 2131233675;

    /**
     * The five checkbox entries hold consecutive values, disable 2131233676 through select_some
     * 2131233680, and R$string has content_desc entries with similar endings.
     */
    public static int wm_company_contacts_icon_checkbox_disable = 2131233676;

    public static int wm_company_contacts_icon_checkbox_select_all = 2131233677;

    public static int wm_company_contacts_icon_checkbox_select_disable = 2131233678;

    public static int wm_company_contacts_icon_checkbox_select_none = 2131233679;

    public static int wm_company_contacts_icon_checkbox_select_some = 2131233680;

    /**
     * icon_closed holds 2131234067, apart from its _n and _s variants at 2131234335 and
     * 2131234336; icon_invite shows the same gap, while icon_manage sits next to its variants at
     * 2131234339.
     */
    public static int wm_company_contacts_icon_closed = 2131234067;

    public static int wm_company_contacts_icon_closed_n = 2131234335;

    public static int wm_company_contacts_icon_closed_s = 2131234336;

    public static int wm_company_contacts_icon_invite = 2131234068;

    public static int wm_company_contacts_icon_invite_arrow = 2131234953;

    public static int wm_company_contacts_icon_invite_bg = 2131234922;

    /**
     * icon_invite_item_close and icon_search_clear hold neighbouring values, 2131233682 and
     * 2131233683, although the listing puts them far apart.
     */
    public static int wm_company_contacts_icon_invite_item_close = 2131233682;

    public static int wm_company_contacts_icon_invite_n = 2131234337;

    public static int wm_company_contacts_icon_invite_new = 2131234923;

    public static int wm_company_contacts_icon_invite_s = 2131234338;

    public static int wm_company_contacts_icon_manage = 2131234339;

    public static int wm_company_contacts_icon_manage_n = 2131234340;

    public static int wm_company_contacts_icon_manage_s = 2131234341;

    public static int wm_company_contacts_icon_menu = 2131234564;

    public static int wm_company_contacts_icon_new_apply = 2131235081;

    public static int wm_company_contacts_icon_new_contacts_group_load_failed = 2131235082;

    public static int wm_company_contacts_icon_org = 2131234069;

    public static int wm_company_contacts_icon_search = 2131234070;

    public static int wm_company_contacts_icon_search_clear = 2131233683;

    public static int wm_company_contacts_icon_sender_add = 2131235083;

    public static int wm_company_contacts_icon_sender_verify = 2131235084;

    public static int wm_company_contacts_info_bg = 2131234071;

    public static int wm_company_contacts_item_new_join_more_bg = 2131234565;

    public static int wm_company_contacts_load_failed = 2131234342;

    public static int wm_company_contacts_retry_bg_btn = 2131234344;

    public static int wm_company_contacts_tips_icon = 2131234954;

    public static int wm_company_contacts_un_activate = 2131234072;

    private R$drawable() {
    }
}
