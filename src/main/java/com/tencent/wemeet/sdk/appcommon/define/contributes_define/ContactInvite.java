/*
 * Holds the view name of the empty-state contact invite view.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class ContactInvite {
    public static final String kContactInviteNxViewName = "company_contacts:nxview:empty.contact_invite";
}
