/*
 * Shows a horizontal list of guide images that snaps one page at a time, and reports the page the
 * user lands on. replaceData fills the adapter. GuidePageHolder loads each item's "path" into its
 * ImageView with Glide. A scroll listener passes each change of first visible position to
 * mPageChangeListener. The init block depends on mAdapter and snapHelper being declared above it,
 * because Kotlin runs initializers and init blocks in declaration order.
 */
package com.tencent.wemeet.module.splash.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.tencent.wemeet.module.splash.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "splash")
class NewUserGuideRecycleView(ctx: Context, attr: AttributeSet) : RecyclerView(ctx, attr) {
    /**
     * Holds the last reported first-visible position. Because it starts at 0, the first callback
     * comes only once a different page becomes first visible.
     */
    private var currentPosition = 0
    var mPageChangeListener: PageChangeListener? = null
    private val snapHelper = PagerSnapHelper()
    val mAdapter: ViewHolderAdapter<Variant.Map> =
        ViewHolderAdapter({ GuidePageHolder(it) }, R.layout.wm_splash_item_page_new_user_guide)

    inner class GuidePageHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {

        override fun onBind(index: Int, item: Variant.Map) {
            bindPage(index, item as Variant.Map)
        }

        protected fun bindPage(index: Int, item: Variant.Map) {
            val path = item.getString("path")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "userGuide path=$path", null, "NewUserGuideRecycleView.kt", "onBind", 60)
            // Labels cycle through the four strings by index modulo their count, so index 5 gets
            // the second string.
            itemView.contentDescription =
                this@NewUserGuideRecycleView.context.getString(arrayList[index % arrayList.size])
            // The item layout's root must be an ImageView, or this cast throws.
            Glide.with(itemView.context).load(path).into(itemView as ImageView)
        }
    }

    interface PageChangeListener {
        fun onPageSelected(index: Int, size: Int, item: Variant.Map)
    }

    /**
     * Replaces all items at once and redraws every page. An empty list leaves no pages, so no
     * further page callbacks fire.
     */
    fun replaceData(data: ArrayList<Variant.Map>) {
        mAdapter.items.clear()
        mAdapter.items.addAll(data)
        mAdapter.notifyDataSetChanged()
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        setAdapter(mAdapter)
        snapHelper.attachToRecyclerView(this)

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layout = recyclerView.layoutManager as LinearLayoutManager
                val index = layout.findFirstVisibleItemPosition()
                // Scroll state changes fire several times per swipe (drag, settle, idle), so only
                // a new, valid position is reported; -1 means no item is visible.
                if (currentPosition != index && index != -1) {
                    currentPosition = index
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "userGuide pageChange, index=$currentPosition", null,
                        "NewUserGuideRecycleView.kt", "onScrollStateChanged", 37
                    )
                    // Guards against a position past the current items, for example after
                    // replaceData has shrunk the list.
                    if (currentPosition < mAdapter.items.size) {
                        mPageChangeListener?.onPageSelected(
                            currentPosition,
                            mAdapter.itemCount,
                            mAdapter.getItem(currentPosition) as Variant.Map
                        )
                    }
                }
            }
        })
    }

    /**
     * Lazy, so it is ready on first bind even though it is declared after the init block.
     */
    private val arrayList: List<Int> by lazy {
        listOf(
            R.string.wm_splash_1_bg,
            R.string.wm_splash_2_bg,
            R.string.wm_splash_3_bg,
            R.string.wm_splash_4_bg
        )
    }
}
