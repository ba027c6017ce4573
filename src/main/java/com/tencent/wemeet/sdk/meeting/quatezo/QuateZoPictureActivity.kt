package com.tencent.wemeet.sdk.meeting.quatezo

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 会后图片页面，打开 wemeet://page/after_meeting_picture 时进入。Like the other after-meeting pages
 * it is translucent and leaves the status bar and system UI alone.
 */
class QuateZoPictureActivity(private val layoutId: Int = R.layout.activity_after_meeting_picture) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun shouldSetStatusBarColor() = false

    override fun isTranslucent() = true

    override fun shouldSkipSystemUi() = true
}
