/*
 * Shows a meeting's joined-time entries in a RecyclerView inside a swipe-up refresh layout that
 * drives paged loading. Swiping up past the end of the list arms a scroll flag and asks the
 * LoadMoreCallback for more rows. The owner then passes the longer list to setJoinList and calls
 * stopLoading(true). If the user has not scrolled in between, setJoinList scrolls down by the
 * loading footer height so the new rows come into view.
 */
package com.tencent.wemeet.module.ixlaza.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.SwipeUpRefreshLayout
import ixlaza.binding.ItemDurationBinding
import ixlaza.binding.JoinListBinding

@WemeetModule(name = "historical_meetings")
class HistoryMeetingJoinListDetailView(context: Context, attrs: AttributeSet) : SwipeUpRefreshLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout directly inside this view.
     */
    private val binding: JoinListBinding = JoinListBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = JoinListAdapter()
    /**
     * The same height is the spinner's negative end target and the distance setJoinList scrolls
     * after a load.
     */
    private val loadingBottomHeight: Int = resources.getDimensionPixelSize(R.dimen.core_common_swipe_up_refresh_loading_bottom_height)

    init {
        setupRefreshStyle()
        // watchScroll runs before onLoadMore, so the flag is already set even if the callback
        // delivers the new list immediately.
        loadMoreLayout.setOnRefreshListener {
            scrollListener.watchScroll(binding.recyclerView)
            callback?.onLoadMore()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because inside apply the bare name would refer to the
            // RecyclerView's own adapter property.
            adapter = this@HistoryMeetingJoinListDetailView.adapter
        }
    }

    private fun setupRefreshStyle() {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.main_theme_blue))
        progressDrawable.setStrokeWidth(resources.getDimension(R.dimen.core_common_swipe_up_refresh_stroke_width))
        setCenterRadius(resources.getDimension(R.dimen.core_common_swipe_up_refresh_center_radius))
        circleView.background = null
        setDistanceToPullCircleUp(resources.getDimensionPixelSize(R.dimen.core_common_swipe_up_refresh_circle_margin_top))
        setProgressViewEndTarget(false, -loadingBottomHeight)
    }

    fun setJoinList(list: Variant.List) {
        adapter.submitList(list)
        // For example, if the user swipes up and then waits without scrolling, the flag is still
        // true and the list moves down by loadingBottomHeight pixels. Any scroll in between clears
        // the flag. The check also runs when no load was started, and then it returns false.
        if (scrollListener.consumeScrollFlag(binding.recyclerView)) binding.recyclerView.scrollBy(0, loadingBottomHeight)
    }

    /**
     * Direction 1 means there is content below. While that holds, the gesture scrolls the list
     * instead of starting a load-more.
     */
    override fun canChildScrollDown(): Boolean = binding.recyclerView.canScrollVertically(1)

    private var callback: LoadMoreCallback? = null
    fun setCallback(cb: LoadMoreCallback?) {
        this.callback = cb
    }

    fun setEnableLoadMore(enabled: Boolean) {
        loadMoreLayout.isEnabled = enabled
    }

    /**
     * Passing false does nothing; it never starts the spinner.
     */
    fun stopLoading(stop: Boolean) {
        if (stop) loadMoreLayout.isRefreshing = false
    }

    // The view itself acts as the load-more layout.
    private val loadMoreLayout: SwipeUpRefreshLayout
        get() = this

    private inner class JoinListAdapter : BaseListAdapter<Any?>() {

        override fun onCreateViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> =
            JoinListViewHolder(inflater.inflate(com.tencent.wemeet.module.ixlaza.R.layout.wm_historical_meetings_item_join_list))

        /**
         * There is only one row type, so onCreateViewHolder ignores viewType.
         */
        override fun getItemViewType(position: Int): Int = VIEW_TYPE_JOIN_LIST
    }

    private inner class JoinListViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {

        private val binding: ItemDurationBinding = ItemDurationBinding.bind(itemView)

        override fun onBind(position: Int, data: Any?) {
            // Every item must be a non-null Variant, otherwise this cast throws.
            bindJoinInfo(position, data as Variant)
        }

        private fun bindJoinInfo(position: Int, item: Variant) {
            // Reads the item currently held by this view holder.
            val map = (data as Variant).asMap()
            binding.joinTime.text = map.getString("HistoryMeetingJoinedTimeInfoJoinedTimeInfoListFields_kStringJoinedTimeInfoItemBeginTime")
            binding.duration.text = map.getString("HistoryMeetingJoinedTimeInfoJoinedTimeInfoListFields_kStringJoinedTimeInfoItemDurationTime")
        }
    }

    // Remembers whether the list stayed unscrolled since a load-more started,
    // so the newly loaded items can be scrolled into view past the loading footer.
    private class ScrollFlagListener : RecyclerView.OnScrollListener() {

        private var scrolled = false
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Any scroll clears the flag. The listener is removed before setJoinList calls
            // scrollBy, so that programmatic scroll never reaches here.
            scrolled = false
        }

        /**
         * Returns the flag, resets it and detaches the listener. The listener therefore stays
         * attached only from watchScroll until the next list arrives.
         */
        fun consumeScrollFlag(recyclerView: RecyclerView): Boolean {
            val flag = scrolled
            scrolled = false
            recyclerView.removeOnScrollListener(this)
            return flag
        }

        fun watchScroll(recyclerView: RecyclerView) {
            scrolled = true
            recyclerView.addOnScrollListener(this)
        }

    }

    /**
     * The init block uses this property only inside the refresh lambda, which runs after
     * construction, so it is always initialised by then.
     */
    private val scrollListener = ScrollFlagListener()

    interface LoadMoreCallback {
        fun onLoadMore()
    }

    companion object {
        private const val VIEW_TYPE_JOIN_LIST = 0x01
    }

}
