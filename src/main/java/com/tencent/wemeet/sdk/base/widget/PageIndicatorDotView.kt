/*
 * A horizontal row of page dots driven by an indicator source. onIndicatorChanged stores the page
 * count and current page and rebinds the whole list, and each dot's holder shows the current-page
 * drawable at the current position and the other-page drawable elsewhere. The drawable setters
 * only store resource ids, used from the next bind on; until set, both are 0.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter

class PageIndicatorDotView : RecyclerView, IndicatorListener {

    private var pageCount = 0
    private var currentPage = 0

    private var currentPageDrawable: Int = 0
    private var otherPageDrawable: Int = 0

    constructor(ctx: Context, attr: AttributeSet) : super(ctx, attr) {

        // Lays dots out left to right; the layout params fill the parent width with weight 1.
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F
        )
        layoutParams = lp

        // Items carry no data (Unit); the item count is pageCount and binding depends only on
        // position.
        adapter = object : ViewHolderAdapter<Unit>({ PageDotViewHolder(it) }, R.layout.item_page_indicator) {
            override fun getItem(position: Int) {
            }

            override fun getItemCount(): Int {
                return pageCount
            }
        }
    }

    override fun onIndicatorChanged(data: IndicatorData) {
        pageCount = data.totalPages
        currentPage = data.currentPage
        // Full refresh so the dot that was current also rebinds to the other drawable.
        adapter?.notifyDataSetChanged()
    }

    fun setCurrentPageDrawable(drawableId: Int) {
        currentPageDrawable = drawableId
    }

    fun setOtherPageDrawable(drawableId: Int) {
        otherPageDrawable = drawableId
    }

    private inner class PageDotViewHolder(itemView: View) : BindableViewHolder<Unit>(itemView) {


        override fun onBind(position: Int, item: Unit) {
            (itemView as ImageView).setImageResource(
                if (position == currentPage) currentPageDrawable else otherPageDrawable)
        }
    }
}
