package com.tencent.wemeet.components.webcore.nxui

import android.os.Bundle
import android.view.ViewGroup
import com.tencent.wemeet.components.webcore.view.WebViewGestureLayout

/**
 * 支持手势处理的 NXUI 浏览器容器
 */
open class NXGestureBrowserActivity : NXCommonBrowserActivity() {

    private var gestureLayout: WebViewGestureLayout? = null

    /**
     * 使用 gestureLayout 包装 Layout, 使得内部的 WebView 可以处理手势冲突
     */
    private fun wrapWithGestureLayout() {
        // Assumes the decor view's first child is the content root created in onCreateSafely;
        // calling this before that wraps the wrong view.
        val holder = (window.decorView as ViewGroup)
        val inner = holder.getChildAt(0)

        gestureLayout = WebViewGestureLayout(this)

        // The child has to leave its old parent before it is added to the gesture layout, or
        // addView throws.
        holder.removeView(inner)
        gestureLayout?.addView(inner)
        holder.addView(gestureLayout)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // Must run after super so the layout already exists to be wrapped.
        wrapWithGestureLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the reference is dropped; the view stays in the decor until the window goes.
        gestureLayout = null
    }

}
