/*
 * Pages in a RecyclerView that posts a SingleTapEvent through the EventDispatcher when a tap lifts
 * over empty space.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.model.SingleTapEvent
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import events.EventDispatcher

/**
 * 自定义的页面视图容器
 *
 * 1. 添加了自定义的touch事件处理
 */
@WemeetModule(name = "video")
class CustomPageLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : RecyclerView(ctx, attrs, style) {

    /*
     * 抬起时触点下没有子视图且列表未在滚动，才发送单击事件。
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // State is checked before super sees this UP, so a lift that ends a drag still reads as
        // dragging and posts nothing.
        if (e != null && e.actionMasked == MotionEvent.ACTION_UP && findChildViewUnder(e.x, e.y) == null && scrollState == SCROLL_STATE_IDLE) {
            EventDispatcher.getInstance().post(SingleTapEvent())
        }

        // Always defers to super, so normal scrolling continues.
        return super.onTouchEvent(e)
    }
}
