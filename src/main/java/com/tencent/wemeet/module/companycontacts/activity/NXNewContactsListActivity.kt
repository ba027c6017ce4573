/*
 * An NXUI host for the new-contacts list that supplies its layout. Automatic picture-in-picture
 * exit is turned off only on Android 8.0 (VERSION_CODES.O). After base creation, the status bar is
 * made transparent.
 */
package com.tencent.wemeet.module.companycontacts.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity

class NXNewContactsListActivity : NXUIHostActivity() {
    override fun getLayoutId(): Int = R.layout.wm_company_contacts_activity_new_contacts_list

    override fun shouldAutoExitPip(): Boolean {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
    }
}
