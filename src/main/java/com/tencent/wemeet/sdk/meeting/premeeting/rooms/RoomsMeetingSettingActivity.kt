/*
 * Activity that inflates the Rooms meeting setting layout by default, or another layout id if one
 * is passed in.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.rooms

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity

@WemeetModule(name = "app")
class RoomsMeetingSettingActivity(
    private val layoutId: Int = R.layout.activity_rooms_meeting_setting
) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId
}
