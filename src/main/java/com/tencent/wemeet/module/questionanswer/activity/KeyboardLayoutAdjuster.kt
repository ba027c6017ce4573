/*
 * Resizes the decor view's first child to the window's visible display height whenever a global
 * layout changes that height, keeping content above the soft keyboard. The constructor captures
 * the child and its params and registers the listener; each callback compares against the last
 * seen height before resizing.
 */
package com.tencent.wemeet.module.questionanswer.activity

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil

/**
 * 键盘弹出时调整布局以避免被遮挡
 */
class KeyboardLayoutAdjuster(private val decorView: FrameLayout) {
    private var contentView: View

    private var contentLayoutParams: FrameLayout.LayoutParams

    /**
     * Starts at 0, so the first layout callback always adjusts.
     */
    private var previousVisibleHeight: Int = 0

    //顶部偏移量
    private var topOffset = NavigationBarUtil.statusBarHeight().let { statusBarHeight ->
        if (DensityUtil.dpToPx(48f) - statusBarHeight > 0){
            // For example, 48dp = 144px with a 72px status bar gives 72px; a non-positive result
            // falls back to 16dp.
            DensityUtil.dpToPx(48f) - statusBarHeight
        }else{
            DensityUtil.dpToPx(16f)
        }
    }

    init {
        contentView = decorView.getChildAt(0)
        // This cast throws if the child's params are not FrameLayout.LayoutParams.
        contentLayoutParams = contentView.layoutParams as FrameLayout.LayoutParams
        contentView.viewTreeObserver.addOnGlobalLayoutListener { adjustLayout() }
    }

    private fun visibleHeight(): Int {
        val visibleRect = Rect()
        contentView.getWindowVisibleDisplayFrame(visibleRect)
        return visibleRect.bottom - visibleRect.top
    }

    private fun adjustLayout() {
        val visibleHeight = visibleHeight()

        // Skipping unchanged heights stops requestLayout from retriggering this listener
        // endlessly.
        if (visibleHeight != previousVisibleHeight) {
            val rootViewHeight = contentView.rootView.height
            val heightDiff = rootViewHeight - visibleHeight
            // Both branches set the height to the visible height: root 2400 and visible 1400 give
            // a difference of 1000, which exceeds 600, so the height becomes 1400.
            if (heightDiff > rootViewHeight / 4) {
                // 键盘弹出
                contentLayoutParams.height = rootViewHeight - heightDiff
            } else {
                // 键盘隐藏
                contentLayoutParams.height = rootViewHeight - heightDiff
            }
            contentLayoutParams.topMargin = topOffset

            contentView.requestLayout()
            previousVisibleHeight = visibleHeight
        }
    }

    companion object {
        fun attach(decorView: FrameLayout) {
            // The registered listener keeps this instance reachable, so the result need not be
            // stored.
            KeyboardLayoutAdjuster(decorView)
        }
    }
}
