/*
 * Holds six int values under style names as public static non-final fields;
 * WmCompanyContacts_Dialog and WmCompanyContacts_Dialog_ContactsGuide hold adjacent values
 * 2131756425 and 2131756426.
 */
package com.tencent.wemeet.module.companycontacts;

public final class R$style {
    public static int WmCompanyContactsAnim = 2131756439;

    public static int WmCompanyContactsAnimRightLeft = 2131756451;

    public static int WmCompanyContactsInviteTheme = 2131756440;

    public static int WmCompanyContactsNewContactsGroupTheme = 2131756452;

    public static int WmCompanyContacts_Dialog = 2131756425;

    public static int WmCompanyContacts_Dialog_ContactsGuide = 2131756426;

    private R$style() {
    }
}
