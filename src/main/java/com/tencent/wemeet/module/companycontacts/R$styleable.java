/*
 * The index field, defaulting to 0, selects the array's only entry, 2130969442, which equals
 * R$attr.from_page.
 */
package com.tencent.wemeet.module.companycontacts;

public final class R$styleable {
    public static int WMCompanyContactsView_from_page;

    public static int[] WMCompanyContactsView = { 2130969442 };

    private R$styleable() {
    }
}
