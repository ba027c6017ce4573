/*
 * Forwards touch events seen during interception to a gesture detector, which can be bound only
 * once and is dropped when the view model is destroyed.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag

@WemeetModule(name = "video")
class VideoCustomWebItemView(context: Context, attrs: AttributeSet) : BaseVideoCustomWebView(context, attrs) {

    private var gestureDetector: GestureDetector? = null

    // 确保只绑定一次
    var bindTouch = false

    fun bindGestureDetector(gd: GestureDetector) {
        // 防重复绑定
        if (bindTouch) {
            return
        }
        gestureDetector = gd
        bindTouch = true
    }

    val isTouchBound: Boolean get() = bindTouch

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        LogTag.DEFAULT
        // 把事件转发给手势检测器
        gestureDetector?.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
        // bindTouch stays true here, so a later bindGestureDetector call returns early unless
        // bindTouch is reset.
        gestureDetector = null
    }
}
