/*
 * Hosts the chat record screen; the activity only supplies its layout, which defaults to
 * activity_chat_record and can be replaced through the constructor.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.chat

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity

@WemeetModule(name = "app")
class ChatRecordActivity(private val layoutId: Int = R.layout.activity_chat_record) : BaseActivity()  {
    override fun getLayoutId(): Int {
        return layoutId
    }
}
