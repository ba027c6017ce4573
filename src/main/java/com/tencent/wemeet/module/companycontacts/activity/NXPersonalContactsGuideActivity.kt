/*
 * An NXUI host for the personal contacts guide that supplies its layout. shouldAutoExitPip returns
 * false only when SDK_INT equals VERSION_CODES.O. The status bar is set transparent after base
 * creation.
 */
package com.tencent.wemeet.module.companycontacts.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity

class NXPersonalContactsGuideActivity : NXUIHostActivity() {
    override fun getLayoutId(): Int = R.layout.wm_company_contacts_activity_personal_contacts_guide

    override fun shouldAutoExitPip(): Boolean {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
    }
}
