/*
 * A horizontal carousel that shows one banner page at a time, where each item is a Variant.Map
 * with "path", "isGif" and "url" keys. setData replaces the adapter's items and rebinds every row.
 * ItemViewHolder.onBind shows each item in either a PAG view or an ImageView, and routes taps to
 * mItemCLickListener with the bound position. A scroll listener compares the first visible
 * position with currentIndex and notifies mPageChangeListener only when the page actually changes.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import schedule.binding.PagBannerBinding

@WemeetModule(name = "schedule_meeting")
class AfterScheduledMeetingRecycleView : RecyclerView {
    /**
     * The last page index that was reported. It starts at 0, so resting on the first page never
     * fires a callback; one fires only once the user leaves it.
     */
    private var currentIndex = 0

    constructor(ctx: Context, attr: AttributeSet) : super(ctx, attr)

    var mPageChangeListener: PageChangeListener? = null
    var mItemCLickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick(index: Int)
    }

    interface PageChangeListener {
        fun onPageChanged(position: Int, count: Int)
    }

    inner class ItemViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        val binding = PagBannerBinding.bind(itemView)

        /**
         * The branch order matters: a url ending in ".pag" wins even when isGif is true, so url
         * "a.pag" with isGif true still plays as PAG. The url is used only for this extension
         * check and for logging; the content itself always comes from localPath. Each branch sets
         * the visibility of both views because holders are recycled and may still show the
         * previous item's view.
         */
        override fun onBind(position: Int, item: Variant.Map) {
            val localPath = item.getString("path")
            val isGif = item.getBoolean("isGif")
            val url = item.getString("url")
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "AfterScheduledMeetingRecycleView path=$localPath isGif=$isGif $url",
                null,
                "AfterScheduledMeetingRecycleView.kt",
                "onBind",
                75
            )
            val itemView = itemView.apply {
                if (url.endsWith(".pag")) {
                    binding.ivAfterScheduleBg.visibility = GONE
                    binding.pagAfterScheduleBg.visibility = VISIBLE
                    val params: Variant.Map = Variant.CREATOR.newMap()
                    params.set("path", localPath)
                    binding.pagAfterScheduleBg.setRepeatCount(0)
                    binding.pagAfterScheduleBg.playFromParams(params)
                } else if (isGif) {
                    binding.pagAfterScheduleBg.visibility = GONE
                    binding.ivAfterScheduleBg.visibility = VISIBLE
                    GlideImageLoader.loadAsBitmap(
                        context,
                        localPath,
                        ImageViewTarget(binding.ivAfterScheduleBg, 0)
                    )
                } else {
                    binding.pagAfterScheduleBg.visibility = GONE
                    binding.ivAfterScheduleBg.visibility = VISIBLE
                    // Static images load through Glide as bitmaps, and ic_thumb_damaged is shown
                    // if the load fails. The custom target only applies non-null bitmaps, so a
                    // null resource leaves the view's current image in place.
                    Glide.with(context).asBitmap()
                        .error(com.tencent.wemeet.module.base.R.drawable.ic_thumb_damaged).load(localPath)
                        .into(object : com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(binding.ivAfterScheduleBg) {
                            override fun setResource(bitmap: Bitmap?) {
                                if (bitmap != null) {
                                    LoggerHolder.log(
                                        6,
                                        LogTag.DEFAULT.name,
                                        "resource:width=${bitmap.width} height=${bitmap.height} " +
                                                "view:width=${binding.ivAfterScheduleBg.width} height=${binding.ivAfterScheduleBg.height}",
                                        null,
                                        "AfterScheduledMeetingRecycleView.kt",
                                        "setResource",
                                        96
                                    )
                                    binding.ivAfterScheduleBg.setImageBitmap(bitmap)
                                }
                            }
                        })
                }
            }

            // The listener is replaced on every bind so that it captures this bind's position.
            // setData's full refresh rebinds every row, so positions stay current after the data
            // is replaced.
            itemView.setOnClickListener {
                this@AfterScheduledMeetingRecycleView.also { recycleView ->
                    recycleView.mItemCLickListener?.onItemClick(position)
                }
            }
        }
    }


    private val snapHelper = PagerSnapHelper()
    private val adapter = ViewHolderAdapter({ view -> ItemViewHolder(view) }, R.layout.item_page_after_schedule_meeting)

    init {
        // The scroll listener casts layoutManager to LinearLayoutManager, so swapping in another
        // layout manager type would throw there.
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        setAdapter(adapter)
        // The snap helper settles each fling on a single item, which keeps the first visible
        // position equal to the page on screen.
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // On an empty list this returns -1 (RecyclerView.NO_POSITION), so the listener
                // would receive index -1 with a count of 0.
                val currentPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                LogTag.DEFAULT
                if (currentIndex != currentPosition) {
                    currentIndex = currentPosition
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "AfterScheduledMeetingRecycleView pageChange, index=$currentIndex",
                        null,
                        "AfterScheduledMeetingRecycleView.kt",
                        "onScrollStateChanged",
                        43
                    )
                    mPageChangeListener?.onPageChanged(currentIndex, adapter.itemCount)
                }
            }
        })
    }

    /**
     * This copies the elements into the adapter's own list, so later changes to the caller's list
     * are not shown. currentIndex is not reset here, so the next page change is measured against
     * the old index.
     */
    fun setData(data: ArrayList<Variant.Map>) {
        adapter.items.clear()
        adapter.items.addAll(data)
        adapter.notifyDataSetChanged()
    }

}
