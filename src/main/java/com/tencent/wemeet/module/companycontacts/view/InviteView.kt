package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root view of the contacts invite page (wm_company_contacts_invite_activity);
 * [com.tencent.wemeet.module.companycontacts.activity.ContactsInviteActivity] tells it when the
 * page becomes visible and when it stops being visible.
 */
class InviteView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** True between the host's onStart and onStop. */
    var isHostStarted: Boolean = false
        private set

    fun onHostStart() {
        isHostStarted = true
    }

    fun onHostStop() {
        isHostStarted = false
    }
}
