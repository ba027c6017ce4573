/*
 * Shows a contact search layout, by default activity_search_contacts, and hides the keyboard
 * before the activity finishes.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.util.KeyboardUtil

class PSTNSearchContactsActivity @JvmOverloads constructor(
        private val layoutId: Int = R.layout.activity_search_contacts
) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun finish() {
        KeyboardUtil.hideKeyboard(this)
        super.finish()
    }
}
