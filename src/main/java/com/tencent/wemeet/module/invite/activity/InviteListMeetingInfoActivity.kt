/*
 * Activity whose only job is to return the invite_list_meeting_info layout id to BaseActivity
 * through getLayoutId.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.base.BaseActivity

class InviteListMeetingInfoActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.invite_list_meeting_info
    }

}
