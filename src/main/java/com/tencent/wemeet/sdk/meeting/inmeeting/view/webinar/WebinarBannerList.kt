/*
 * Vertical container of webinar banners. It hands each added child a reference to itself, and
 * banners call updateBottomSeparators back after changing their own visibility, so separators show
 * only between visible banners.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.sdk.view.ViewUtils
import app.listcontrol.BottomSeparatorProvider

class WebinarBannerList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Unchecked cast: any child that does not implement BottomSeparatorProvider throws
        // ClassCastException here.
        val banner = child as BottomSeparatorProvider
        banner.setBannerList(this@WebinarBannerList)
    }

    fun updateBottomSeparators() {
        val visibleChildren = children.filter {
            ViewUtils.isVisible(it)
        }
        // Only the last visible banner hides its separator.
        visibleChildren.forEachIndexed { index, view ->
            (view as BottomSeparatorProvider).bottomSeparator?.let {
                // With three visible banners, indices 0 and 1 show their separators and index 2
                // hides its own; banners that return a null separator are skipped.
                ViewUtils.setVisible(it, index != visibleChildren.size - 1)
            }
        }
    }
}
