/*
 * Holds eight int values under animation names as public static non-final fields of a final class
 * whose private constructor blocks instances; enter and exit names come in pairs with adjacent
 * values, such as 2130772059 and 2130772060.
 */
package com.tencent.wemeet.module.companycontacts;

public final class R$anim {
    public static int company_contacts_enter_left = 2130772059;

    public static int company_contacts_exit_left = 2130772060;

    public static int wm_company_contacts_anim_enter_up = 2130772126;

    public static int wm_company_contacts_anim_exit_down = 2130772127;

    public static int wm_company_contacts_slide_enter_left = 2130772135;

    public static int wm_company_contacts_slide_exit_left = 2130772136;

    public static int wm_company_contacts_slide_in_from_right = 2130772137;

    public static int wm_company_contacts_slide_out_to_right = 2130772138;

    private R$anim() {
    }
}
