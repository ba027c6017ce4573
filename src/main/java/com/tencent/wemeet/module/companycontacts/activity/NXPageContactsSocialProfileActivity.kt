/*
 * An NXUI host for the social profile page that supplies its layout and keeps automatic
 * picture-in-picture exit off only on Android O. transitionWithVersionCheck applies an OPEN
 * transition after creation and a CLOSE transition after finish, both with zero arguments.
 */
package com.tencent.wemeet.module.companycontacts.activity

import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity

class NXPageContactsSocialProfileActivity : NXUIHostActivity() {

    override fun getLayoutId(): Int = R.layout.wm_company_contacts_activity_social_profile

    override fun shouldAutoExitPip(): Boolean {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(), so the close transition follows the finish call.
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        transitionWithVersionCheck(TransitionType.OPEN, 0, 0)
    }
}
