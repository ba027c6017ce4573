/*
 * Plain activity for creating a new contacts group. It supplies only its layout id, which defaults
 * to a module layout, and a quaternary background colour resource from the SDK.
 */
package com.tencent.wemeet.module.companycontacts.activity

import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.base.BaseActivity

class CompanyContactsNewContactsGroupActivity(private val layoutId: Int = R.layout.wm_company_contacts_new_contacts_group_activity) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    override fun getBackgroundColor(): Int {
        return com.tencent.wemeet.sdk.util.R.color.wm_color_background_quaternary
    }
}
