/*
 * Shows either a dot indicator or a text counter, depending on the page count. setPages stores the
 * page state and posts the switch to the view's message queue. The posted code makes exactly one
 * child visible and hands it the shared IndicatorData. setIndicatorInfo sets the dot limit,
 * optional visibility and the text style.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding.PageIndicatorBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.view.ViewUtils

open class PageIndicatorView(ctx: Context, attr: AttributeSet) : FrameLayout(ctx, attr) {
    /**
     * Mutated in place by setPages and passed by reference to whichever child is shown.
     */
    private val pageInfo = IndicatorData(0, 0)
    /**
     * Until setIndicatorInfo runs, any page count above one selects the text view.
     */
    private var maxDotCount = 1
    private val binding = PageIndicatorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 分页超过一定数量，显示文字类型，之后随着页码个数减少，显示圆点
     */
    private fun PageIndicatorView.updateIndicatorVisibility(pages: Int) {
        // Dots are used up to maxDotCount pages. With a limit of 5, five pages show dots and six
        // show "1/6".
        if (maxDotCount < pages) {
            binding.pageDotView.isVisible = false
            binding.pageTextView.isVisible = true
            binding.pageTextView
        } else {
            binding.pageTextView.isVisible = false
            binding.pageDotView.isVisible = true
            binding.pageDotView
        }.onIndicatorChanged(pageInfo)
    }

    /**
     * Reflects setPages at once, even before the posted update reaches the child views.
     */
    fun getCurrentPage() = pageInfo.currentPage

    fun getPageCount() = pageInfo.totalPages

    fun setCurrentPageDrawable(drawableId: Int) {
        binding.pageDotView.setCurrentPageDrawable(drawableId)
    }

    fun setIndicatorInfo(params: Variant.Map) {
        maxDotCount = params["maxPagePointCount"].asInt()
        if (params.has("visible")) {
            ViewUtils.setVisible(this, params.getBoolean("visible"))
        }
        binding.pageTextView.applyStyle(params)
    }

    fun setOtherPageDrawable(drawableId: Int) {
        binding.pageDotView.setOtherPageDrawable(drawableId)
    }

    fun setPages(pages: Int, currentPage: Int = 0) {
        pageInfo.totalPages = pages
        pageInfo.currentPage = currentPage
        post {
            updateIndicatorVisibility(pages)
        }
    }
}
