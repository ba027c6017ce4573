/*
 * Shows the in-meeting settings screen: a header whose back button finishes the activity, above
 * one lab-settings list that scrolls vertically. initView attaches the layout manager, and
 * onResume calls enableFeature on the list at every resume.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.LabSettingRecyclerView

@WemeetModule(name = "app")
class SettingInMeetingActivity(@LayoutRes private val layoutId: Int = R.layout.activity_setting_in_meeting) : BaseActivity() {
    override fun getLayoutId(): Int = layoutId

    /**
     * These getters call findViewById on each access instead of caching the view. They are
     * non-null, so they can only be read after the layout is set.
     */
    private val headerView: HeaderView get() = findViewById(R.id.headerView)
    private val allSetting: LabSettingRecyclerView get() = findViewById(R.id.allSetting)

    override fun initView() {
        headerView.setMiddleText(R.string.meeting_setting_title)
        headerView.setLeftImage(R.drawable.back_normal)
        headerView.setLeftClickListener { finish() }

        // Unlike the three managers in SettingActivity, this one returns true from canScrollVertically().
        val allSettingLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        allSetting.layoutManager = allSettingLayoutManager
    }

    override fun onResume() {
        super.onResume()
        allSetting.enableFeature()
    }
}
