/*
 * Shows the company contacts invite page in a translucent gesture browser activity. The activity
 * keeps the default system UI and status bar colour. After the base creation step, it plays an
 * open transition that enters upward and exits downward.
 */
package com.tencent.wemeet.module.companycontacts.activity

import android.os.Bundle
import companycontacts.binding.CompanyContactInviteBinding
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.companycontacts.R

internal class CompanyContactInviteActivity : GestureBrowserActivity() {

    override fun shouldSkipSystemUi() = false

    override fun isTranslucent() = true

    override fun shouldSetStatusBarColor() = false

    /**
     * The lambda only runs when the base class asks for the browser view, so layoutInflater is
     * read at that point rather than at construction.
     */
    override val browserViewCreator =
        { CompanyContactInviteBinding.inflate(layoutInflater).root }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        // This runs after super.onAfterCreate so that the base setup is finished before the open
        // animation is applied.
        transitionWithVersionCheck(
            TransitionType.OPEN,
            R.anim.wm_company_contacts_anim_enter_up,
            R.anim.wm_company_contacts_anim_exit_down
        )
    }
}
