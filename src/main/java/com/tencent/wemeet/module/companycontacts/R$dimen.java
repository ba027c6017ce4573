/*
 * Holds twenty-three int values under size-style names as public static non-final fields of a
 * final class that cannot be instantiated. No field is final, so other classes read each value
 * from here at run time instead of copying it in when they are compiled, and any code could
 * reassign one.
 */
package com.tencent.wemeet.module.companycontacts;

public final class R$dimen {
    public static int wm_company_contacts_head_bar_height = 2131166483;

    public static int wm_company_contacts_head_bar_with_corp_height = 2131167220;

    public static int wm_company_contacts_height44 = 2131166484;

    public static int wm_company_contacts_item_del_width = 2131167225;

    public static int wm_company_contacts_item_height = 2131166485;

    /**
     * margin10 through margin54 hold consecutive values 2131166486 to 2131166491, and the digits
     * in each name do not appear in its stored number.
     */
    public static int wm_company_contacts_margin10 = 2131166486;

    public static int wm_company_contacts_margin12 = 2131166487;

    public static int wm_company_contacts_margin16 = 2131166488;

    public static int wm_company_contacts_margin20 = 2131166489;

    public static int wm_company_contacts_margin40 = 2131166490;

    public static int wm_company_contacts_margin54 = 2131166491;

    /**
     * The empty and fail image height and width entries hold 2131167226 to 2131167229 in name
     * order.
     */
    public static int wm_company_contacts_new_contacts_empty_img_height = 2131167226;

    public static int wm_company_contacts_new_contacts_empty_img_width = 2131167227;

    public static int wm_company_contacts_new_contacts_fail_img_height = 2131167228;

    public static int wm_company_contacts_new_contacts_fail_img_width = 2131167229;

    public static int wm_company_contacts_radius2 = 2131166492;

    public static int wm_company_contacts_radius8 = 2131166493;

    public static int wm_company_contacts_search_item_height = 2131166494;

    public static int wm_company_contacts_textSize14Sp = 2131166495;

    public static int wm_company_contacts_textSize16Sp = 2131166496;

    public static int wm_company_contacts_textSize20Sp = 2131166497;

    public static int wm_company_contacts_width218 = 2131166498;

    public static int wm_company_contacts_width68 = 2131166499;

    private R$dimen() {
    }
}
