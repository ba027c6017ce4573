/*
 * Hosts the company contacts management page in a translucent gesture browser activity. It
 * inflates CompanyContactManageBinding as the browser view and keeps the default system UI and
 * status bar colour.
 */
package com.tencent.wemeet.module.companycontacts.activity

import companycontacts.binding.CompanyContactManageBinding
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity

internal class CompanyContactManageActivity : GestureBrowserActivity() {

    override fun shouldSkipSystemUi() = false

    override fun isTranslucent() = true

    override fun shouldSetStatusBarColor() = false

    override val browserViewCreator =
        { CompanyContactManageBinding.inflate(layoutInflater).root }
}
