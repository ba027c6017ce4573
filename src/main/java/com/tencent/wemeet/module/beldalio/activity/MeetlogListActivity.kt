/*
 * An activity that shows the layout passed to its constructor, by default the meeting log list
 * layout, under a transparent status bar.
 */
package com.tencent.wemeet.module.beldalio.activity

import android.graphics.Color
import android.os.Bundle
import com.tencent.wemeet.module.beldalio.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 会议日志列表页面
 */
class MeetlogListActivity(private val layoutId : Int = R.layout.wm_quick_record_meetlog_list_activity) : BaseActivity() {

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun getLayoutId(): Int = layoutId
}
