/*
 * Translucent activity that shows the layout passed to its constructor, by default the meeting QR
 * code layout, and opts into automatic picture-in-picture exit.
 */
package com.tencent.wemeet.sdk.meeting.qrcode

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class MeetingQRCodeActivity(private val layoutId: Int = R.layout.activity_meeting_qrcode) : BaseActivity() {

    override fun shouldAutoExitPip(): Boolean = true

    override fun getLayoutId(): Int = layoutId

    override fun isTranslucent(): Boolean {
        return true
    }

}
