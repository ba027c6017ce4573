/*
 * Fits the decor view's first child to the window's visible area as the soft keyboard or
 * navigation bar changes. A global layout listener on that child posts a measurement on each
 * layout pass. The measurement adds the navigation bar height to the visible frame when the bar is
 * reported visible. Only when that total differs from the last applied one does it set the child's
 * height and a fixed top margin, then request layout.
 */
package com.tencent.wemeet.module.appbox.activity

import android.graphics.Rect
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo

class WebWindowResizer(private val window: Window, private var decorView: FrameLayout, private var imeVisible: Boolean, private val resizeWithNavBar: Boolean) {

    companion object {
        /**
         * The instance isn't stored; the layout listener it registers keeps it reachable.
         */
        fun attach(window: Window, decorView: FrameLayout, imeVisible: Boolean, resizeWithNavBar: Boolean) {
            WebWindowResizer(window, decorView, imeVisible, resizeWithNavBar)
        }
    }

    /**
     * Starts at 0, so the first nonzero measurement always triggers a resize.
     */
    private var previousVisibleHeight = 0
    private val contentChild: View
    private var topOffset: Int = 0
    private val contentParams: FrameLayout.LayoutParams

    init {
        contentChild = (decorView.getChildAt(0))
        val navBarHeight = NavigationBarUtil.getStatusBarHeight()
        // With 48dp at 144px and a 72px status bar, the offset is 72; a status bar at least 48dp
        // tall falls back to 16dp.
        if ((DensityUtil.dp2px(48f) - navBarHeight) > 0) {
            topOffset = DensityUtil.dp2px(48f) - navBarHeight
        } else {
            topOffset = DensityUtil.dp2px(16f)
        }
        // Throws if the child's params aren't FrameLayout.LayoutParams.
        contentParams = contentChild.layoutParams as FrameLayout.LayoutParams
        contentChild.viewTreeObserver.addOnGlobalLayoutListener {
            resizeContentChild()
        }
    }

    private fun resizeContentChild() {
        logInfo( "possiblyResizeChildOfContent")
        decorView.post {
            val r = Rect()
            contentChild.getWindowVisibleDisplayFrame(r)
            try {
                // Despite its name, the flag holds navigation-bar visibility; on an exception it
                // keeps its previous value.
                imeVisible = NavigationBarUtil.isNavigationBarVisible(window)
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "WindowInsets.isVisible(int) on a null object reference", null, "AiHelperWebWinResize.kt", "possiblyResizeChildOfContent\$lambda\$2", 45)
            }
            val bottom = if (imeVisible) {
                NavigationBarUtil.getNavigationBarHeight()
            } else {
                0
            }
            val usableScreenHeight = r.bottom - r.top + bottom
            if (usableScreenHeight != previousVisibleHeight) {
                val usableDecorHeight = contentChild.rootView.height
                val heightDifference = usableDecorHeight - usableScreenHeight
                // Root 2400, visible 1400: the difference 1000 exceeds 600, so the height becomes
                // 1400, less the navigation bar when both flags hold.
                if (heightDifference > usableDecorHeight / 4) {
                    // keyboard visible
                    contentParams.height = if (resizeWithNavBar && imeVisible) {
                        usableDecorHeight - heightDifference - NavigationBarUtil.getNavigationBarHeight()
                    } else {
                        usableDecorHeight - heightDifference
                    }
                } else {
                    // keyboard hidden
                    contentParams.height = if (resizeWithNavBar && imeVisible) {
                        usableDecorHeight - heightDifference - NavigationBarUtil.getNavigationBarHeight()
                    } else {
                        usableDecorHeight - heightDifference
                    }
                }
                contentParams.topMargin = topOffset
                contentChild.requestLayout()
                // requestLayout fires the listener again; the unchanged height then skips work,
                // avoiding a loop.
                previousVisibleHeight = usableScreenHeight
            }
        }
    }
}
