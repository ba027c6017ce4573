/*
 * Hosts the rooms meeting settings screen and inflates the layout given to it, by default the
 * settings layout. It also acts as the cast guide fragment's callback: it hands itself over as
 * baseActivity, and bindMvvm defers to that interface's default.
 */
package com.tencent.wemeet.module.roomsmeeting.activity

import com.tencent.wemeet.module.roomsmeeting.R
import com.tencent.wemeet.module.roomsmeeting.view.RoomsCastGuideFragment
import com.tencent.wemeet.sdk.base.BaseActivity

internal class RoomsMeetingSettingActivity(
    private val layoutRes: Int = R.layout.activity_rooms_meeting_setting
) : BaseActivity(), RoomsCastGuideFragment.MvvmCallback {

    override fun getLayoutId(): Int = layoutRes

    /**
     * The callback interface receives this activity here; self() just returns this.
     */
    override val baseActivity: BaseActivity
        get() = self()

    // Binding is left to the callback interface's default implementation
    override fun bindMvvm() = super<RoomsCastGuideFragment.MvvmCallback>.bindMvvm()

    fun self() = this
}
