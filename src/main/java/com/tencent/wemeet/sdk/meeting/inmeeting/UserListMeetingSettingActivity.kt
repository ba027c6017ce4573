/*
 * Activity whose only own behaviour is supplying its layout, defaulting to the meeting setting
 * layout unless another id is passed to the constructor.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import androidx.annotation.LayoutRes
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity

@WemeetModule(name = "app")
class UserListMeetingSettingActivity @JvmOverloads constructor(@LayoutRes private val layoutId: Int = R.layout.activity_user_list_meeting_setting) :BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }
}
