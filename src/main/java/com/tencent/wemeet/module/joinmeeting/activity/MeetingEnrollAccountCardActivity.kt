/*
 * An activity that only supplies its layout resource and takes all behaviour from BaseActivity.
 */
package com.tencent.wemeet.module.joinmeeting.activity

import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

class MeetingEnrollAccountCardActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_meeting_enroll_account_card
}
