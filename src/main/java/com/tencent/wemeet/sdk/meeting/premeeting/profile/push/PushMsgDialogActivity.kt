/*
 * Shows the push-message dialog layout, adding nothing beyond choosing that layout for
 * BaseActivity.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile.push

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class PushMsgDialogActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_push_msg_dialog
}
