/*
 * Shows one dot per page in a horizontal RecyclerView, highlighting the current page. An
 * IndicatorListener feeds in the page count and the current page through onIndicatorChanged, which
 * stores both and rebinds every dot. Each DotViewHolder chooses between two drawable resources,
 * set through the public setters. The setters only store the ids, so new drawables appear at the
 * next rebind.
 */
package com.tencent.wemeet.module.schedulemeeting.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.IndicatorData
import com.tencent.wemeet.sdk.base.widget.IndicatorListener
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter

@WemeetModule(name = "schedule_meeting")
class AfterSchedulePageIndicatorDotView(ctx: Context, attr: AttributeSet) : RecyclerView(ctx, attr), IndicatorListener {

    private var pageCount = 0
    private var currentPage = 0
    private var currentPageDrawable = 0
    private var otherPageDrawable = 0


    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // These layout params give the view full width and wrap-content height, with a weight of 1
        // for a LinearLayout parent.
        layoutParams = LinearLayout.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
            1f
        )
        // Items carry no data; only the position and currentPage decide how a dot looks.
        adapter = object : ViewHolderAdapter<Unit>(
            { itemView: View -> DotViewHolder(itemView) },
            R.layout.wm_schedule_meeting_item_page_indicator
        ) {
            override fun getItem(position: Int) {
            }

            // The dot count comes from pageCount, which is 0 until onIndicatorChanged is first
            // called.
            override fun getItemCount(): Int = pageCount
        }
    }


    private inner class DotViewHolder(itemView: View) : BindableViewHolder<Unit>(itemView) {
        /**
         * The item layout's root must be an ImageView, or this cast throws. A drawable id left at
         * 0 means its setter was never called.
         */
        override fun onBind(position: Int, item: Unit) {
            (itemView as ImageView).setImageResource(
                if (position == currentPage) {
                    currentPageDrawable
                } else {
                    otherPageDrawable
                }
            )
        }
    }

    /**
     * notifyDataSetChanged rebinds all dots, because both the number of dots and the highlighted
     * dot may change together.
     */
    override fun onIndicatorChanged(data: IndicatorData) {
        pageCount = data.totalPages
        currentPage = data.currentPage
        adapter?.notifyDataSetChanged()
    }

    /**
     * 设置当前选中的小点的图标
     * @param drawableId 图标id
     */
    fun setCurrentPageDrawable(@DrawableRes drawableId: Int) {
        currentPageDrawable = drawableId
    }

    /**
     * 设置未选中的小点的图标
     * @param drawableId 图标id
     */
    fun setOtherPageDrawable(@DrawableRes drawableId: Int) {
        otherPageDrawable = drawableId
    }

}
