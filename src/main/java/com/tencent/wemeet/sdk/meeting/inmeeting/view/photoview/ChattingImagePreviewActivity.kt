/*
 * Full-screen host activity for the chat image preview: it hides the status bar once created and
 * reports swipe-back as disabled.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview

import android.os.Bundle
import com.tencent.wemeet.ktextensions.hideStatusBar
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity

@WemeetModule(name = "app")
class ChattingImagePreviewActivity(private val layoutId: Int = R.layout.activity_chat_image_preview) : BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        requestWindowFeature(1)//需要在super调用之前
        super.onPreInit(savedInstanceState)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        window.hideStatusBar()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    @WemeetModule(name = "app")
    companion object
}
