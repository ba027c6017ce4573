/*
 * Shows a horizontal, one-page-at-a-time list of guide images loaded from local files, and reports
 * page changes and taps to whoever sets the two listener fields. A LinearLayoutManager lays pages
 * out side by side, and a PagerSnapHelper settles each fling on a single page. A scroll listener
 * compares the first visible position with the last one it saw and calls the page-change listener
 * only when they differ. Pages arrive through submitPages, and each PageViewHolder loads its map's
 * path into its ImageView and forwards clicks with its bound position.
 */
package com.tencent.wemeet.sdk.splash

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.glide.GlideApp
import com.tencent.wemeet.sdk.util.FileUtil

@WemeetModule(name = "app")
class NewUserGuideRecycleView(ctx: Context, attr: AttributeSet) :
    RecyclerView(ctx, attr) {

    var mPageChangeListener: PageChangeListener? = null
    var mItemCLickListener: ItemClickListener? = null
    /**
     * Last page reported to the listener; it starts at 0, so settling on page 0 without first
     * leaving it raises no callback.
     */
    private var firstVisiblePosition = 0
    private val snapHelper = PagerSnapHelper()
    private val pageAdapter =
        SingleLayoutListAdapter<Variant.Map>({ PageViewHolder(it) }, R.layout.item_page_new_user_guide)
    init {
        val linearLayoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
        layoutManager = linearLayoutManager
        adapter = pageAdapter
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {

                // The cast holds because init installs a LinearLayoutManager; with no items the
                // result is RecyclerView.NO_POSITION (-1), which differs from the stored value and
                // is reported.
                val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // scroll logging only outside the release flavor
                if ("publish_release" != "publish_release") {
                    WeMeetLog.d("Log", "userGuide pageScroll, firstVisibleItemPosition=$firstVisibleItemPosition")
                }
                // This listener runs on every scroll-state change (dragging, settling, idle), so
                // this guard makes a swipe from page 0 to page 1 fire once rather than once per
                // state.
                if (firstVisiblePosition != firstVisibleItemPosition) {
                    firstVisiblePosition = firstVisibleItemPosition
                    WeMeetLog.i("Log", "userGuide pageChange, index=$firstVisiblePosition")
                    mPageChangeListener?.onPageChanged(firstVisiblePosition, pageAdapter.itemCount)
                }
            }
        })
    }

    fun submitPages(data: ArrayList<Variant.Map>) {
        // Replaces the whole list and redraws every page; firstVisiblePosition keeps its old
        // value.
        pageAdapter.items.clear()
        pageAdapter.items.addAll(data)
        pageAdapter.notifyDataSetChanged()
    }

    @WemeetModule(name = "app")
    interface PageChangeListener {
        fun onPageChanged(position: Int, count: Int)
    }

    @WemeetModule(name = "app")
    inner class PageViewHolder(itemView: View) : BaseViewHolder<Variant.Map>(itemView) {

        override fun bind(position: Int, item: Variant.Map) {
            val path = item.getString("path")
            WeMeetLog.i("Log", "userGuide path=$path")
            if (FileUtil.isValidPath(path)) {
                // The item layout's root must be an ImageView for this cast, and the local path
                // gets the file scheme prefix so Glide loads it as a file URI.
                GlideApp.with(itemView.context).load("file://$path").into(itemView as ImageView)
            } else {
                WeMeetLog.e("Log", "userGuide path invalid")
            }
            // The position is the one given at bind time, while mItemCLickListener is read at
            // click time, so a listener set after binding still receives taps.
            itemView.setOnClickListener {
                mItemCLickListener?.onItemClick(position)
            }
        }

    }

    @WemeetModule(name = "app")
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
