/*
 * A horizontal image carousel built on RecyclerView that shows one page at a time. The init block
 * sets up a horizontal LinearLayoutManager, an ItemAdapter that creates a PagerViewHolder for each
 * page, and a PagerSnapHelper so that scrolling settles on a single page. setItems replaces the
 * whole list, and each bound page loads the image named by its map's "path". A scroll listener
 * tracks currentPage and reports changes, with the item count, to mPageChangeListener. Taps on a
 * page go to mItemCLickListener.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.ImageLoadCallback
import com.tencent.wemeet.sdk.util.ImageLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import schedulebinding.ItemPageAfterScheduleMeetingBinding

import com.tencent.wemeet.sdk.base.app.BaseSDKContext

import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import listadapter.ItemAdapter

import target.ImageTarget

@WemeetModule(name = "schedule_meeting")
class AfterScheduledMeetingRecycleView(ctx: Context, attr: AttributeSet) : RecyclerView(ctx, attr) {


    interface ItemClickListener {
        fun onItemClick(position: Int);
    }

    interface PageChangeListener {
        fun onPageChanged(position: Int, total: Int);
    }

    /**
     * Called only when the first visible position at a scroll-state change differs from
     * currentPage. If it is null, the page is still tracked but nothing is reported.
     */
    var mPageChangeListener: PageChangeListener? = null

    /**
     * Read at tap time, so assigning it after setItems still takes effect.
     */
    var mItemCLickListener: ItemClickListener? = null

    private val pagerAdapter: ItemAdapter<Variant.Map>
    private val pagerSnapHelper: PagerSnapHelper
    /**
     * Starts at 0, so resting on the first page never triggers a callback.
     */
    private var currentPage = 0


    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        pagerAdapter =
            ItemAdapter<Variant.Map>({ itemView -> PagerViewHolder(itemView) }, R.layout.item_page_after_schedule_meeting)
        adapter = pagerAdapter
        pagerSnapHelper = PagerSnapHelper()
        // Snapping leaves one page aligned when scrolling stops, so the first visible position
        // read at the idle state is the page on screen.
        pagerSnapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // This is the lowest position that is even partly visible. It is -1 when there are
                // no items, which differs from 0 and is then reported as (-1, 0).
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (BaseSDKContext.isDebugLogEnabled()) {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "AfterScheduledMeetingRecycleView pageScroll, firstVisibleItemPosition=$firstVisibleItemPosition", null, "AfterScheduledMeetingActivity.kt", "onScrollStateChanged", 73)
                }
                // Example: a swipe from page 0 to page 1 goes through DRAGGING, SETTLING and IDLE.
                // Only the first state change that reads 1 updates currentPage and calls back with
                // (1, itemCount); later equal reads are skipped.
                if (currentPage != firstVisibleItemPosition) {
                    currentPage = firstVisibleItemPosition
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "AfterScheduledMeetingRecycleView pageChange, index=$currentPage", null, "AfterScheduledMeetingActivity.kt", "onScrollStateChanged", 76)
                    mPageChangeListener?.onPageChanged(
                        currentPage, pagerAdapter.itemCount
                    )
                }
            }
        })
    }

    fun setItems(data: ArrayList<Variant.Map>) {
        // Refills the adapter's own list instead of swapping it, then rebinds every page.
        // currentPage is not reset.
        pagerAdapter.items.clear()
        pagerAdapter.items.addAll(data)
        pagerAdapter.notifyDataSetChanged()
    }

    inner class PagerViewHolder(itemView: View) :
        BaseViewHolder<Variant.Map>(itemView) {
        val binding = ItemPageAfterScheduleMeetingBinding.bind(itemView)
        override fun onBind(pos: Int, item: Variant.Map) {
            // Each item map is expected to carry both "path" and "isGif".
            val path = item.getString("path")
            val isGif = item.getBoolean("isGif")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "AfterScheduledMeetingRecycleView path=$path isGif=$isGif", null, "AfterScheduledMeetingActivity.kt", "onBind", 106)
            // GIFs go through ImageLoader; still images are decoded as bitmaps through Glide, with
            // a damaged-thumbnail image if loading fails.
            if (isGif) {
                ImageLoader.loadImage(itemView.context, path, ImageLoadCallback(binding.ivAfterScheduleBg, 0))
            } else {
                Glide.with(itemView.context).asBitmap().error(BaseR.drawable.ic_thumb_damaged)
                    .load(path)
                    .into(object : ImageTarget<Bitmap?>(binding.ivAfterScheduleBg) {
                        override fun setResource(resource: Bitmap?) {
                            // A null bitmap leaves the view as it was.
                            resource?.also {
                                LoggerHolder.log(6, LogTag.DEFAULT.name, "resource:width=${it.width} height=${it.height} view:width=${binding.ivAfterScheduleBg.width} height=${binding.ivAfterScheduleBg.height}", null, "AfterScheduledMeetingActivity.kt", "setResource", 119)
                                binding.ivAfterScheduleBg.setImageBitmap(it)
                            }
                        }
                    })
            }
            // The listener is replaced on every bind and captures the position at bind time.
            this.itemView.setOnClickListener {
                mItemCLickListener?.onItemClick(pos)
            }
        }
    }
}
