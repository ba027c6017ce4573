/*
 * Holds thirteen int values whose names start with wm_company_contacts_, as public static
 * non-final fields of a final class that cannot be instantiated.
 */
package com.tencent.wemeet.module.companycontacts;

public final class R$string {
    public static int wm_company_contacts_abt_delete = 2131691293;

    /**
     * The six content_desc entries hold consecutive values 2131691205 to 2131691210, in name order
     * from close_tip to selected_smome, and must be referenced exactly as spelled.
     */
    public static int wm_company_contacts_content_desc_close_tip = 2131691205;

    public static int wm_company_contacts_content_desc_disable = 2131691206;

    public static int wm_company_contacts_content_desc_none = 2131691207;

    public static int wm_company_contacts_content_desc_selected_all = 2131691208;

    public static int wm_company_contacts_content_desc_selected_disable = 2131691209;

    public static int wm_company_contacts_content_desc_selected_smome = 2131691210;

    public static int wm_company_contacts_customer_service_desc = 2131691262;

    public static int wm_company_contacts_external_contacts_title = 2131691269;

    public static int wm_company_contacts_from_page_home_tab = 2131690994;

    public static int wm_company_contacts_inactivated_label = 2131691042;

    public static int wm_company_contacts_invite_desc = 2131691264;

    public static int wm_company_contacts_search_text_hint = 2131690995;

    private R$string() {
    }
}
