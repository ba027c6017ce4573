/*
 * Maps layout identifiers to Android layout resources for the company contacts module and hands
 * the table back through getViewMapping.
 */
package app.companycontacts

import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object CompanyContactsViewMapping : ViewMapping() {

    /**
     * Keys are built by LayoutId.of from one or two strings. The last two keys differ only in
     * their second string, and both resolve to the same in-meeting add-contacts layout. The map is
     * built once, when the object initialises.
     */
    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("company_contacts:extension:company_contacts") to R.layout.wm_company_contacts_home_tab_view,
        LayoutId.of(
            "company_contact:extension:add_contacts_switch_schedule_setting_advance",
            "contributes:app.schedule_meeting"
        ) to R.layout.wm_company_contacts_add_contacts_switch_schedule_setting_view,
        LayoutId.of(
            "extension:company_contacts.add_contacts_switch",
            "contributes:safetysetting.meeting_managerment"
        ) to R.layout.wm_company_contacts_inmeeting_add_contacts_view,
        LayoutId.of(
            "extension:company_contacts.add_contacts_switch",
            "member:contributes:app.meeting_control_menu"
        ) to R.layout.wm_company_contacts_inmeeting_add_contacts_view
    )

    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
