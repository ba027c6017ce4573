/*
 * Holds seven int values under color names as public static non-final fields, so each read takes
 * the current value from this class and none can be a switch case label.
 */
package com.tencent.wemeet.module.companycontacts;

public final class R$color {
    public static int wm_company_contacts_external_image_bg = 2131101405;

    public static int wm_company_contacts_head_view_new_meeting = 2131100553;

    public static int wm_company_contacts_item_divide_bg = 2131100555;

    public static int wm_company_contacts_retry_btn = 2131101367;

    public static int wm_company_contacts_retry_btn_border = 2131101368;

    public static int wm_company_contacts_search_highlight = 2131101369;

    public static int wm_company_contacts_select_title_back = 2131100559;

    private R$color() {
    }
}
