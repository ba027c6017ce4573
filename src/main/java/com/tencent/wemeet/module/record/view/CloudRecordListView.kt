/*
 * Shows cloud recording entries in a list that supports pull-down refresh through an inner
 * SwipeRefreshLayout and swipe-up load-more through this view itself. Rows arrive as Variant maps
 * through submitList, and the adapter picks either a tips row or a recording row for each item.
 * Recording rows show a title, content, time and an export-state icon. Refresh, load-more and row
 * clicks go to a Callback set with setCallback; until one is set, those events are dropped. When
 * load-more fires, a scroll tracker is armed so that the next submitList can move the list down if
 * the user has not scrolled in the meantime.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.SwipeUpRefreshLayout
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wemeet.sdk.view.hide
import com.tencent.wemeet.sdk.view.setTopMargin
import com.tencent.wemeet.sdk.view.show
import binding3.CloudRecordListBinding
import binding3.RecordListItemBinding

@WemeetModule(name = "record")
class CloudRecordListView(context: Context, attrs: AttributeSet) : SwipeUpRefreshLayout(context, attrs) {

    /**
     * These values are matched against the kIntegerCloudRecordUiState field in bindItem; any other
     * value hides both the spinner and the state icon.
     */
    companion object {
        private const val CloudRecordUiStateLoading = 0
        private const val CloudRecordUiStateFailed = 1
        private const val CloudRecordUiStateSucceeded = 2
    }

    /**
     * Inflated with this view as its parent, so the list and the inner refresh container belong to
     * this layout.
     */
    private val binding = CloudRecordListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Row for items whose kBooleanCloudRecordIsMoreTips flag is true (view type 1); it only fills
     * the moreTips text from the content field.
     */
    private inner class MoreTipsViewHolder(view: View) : BindableViewHolder<Any>(view) {

        override fun onBind(position: Int, item: Any) {
            bindMoreTips(position, item as Variant)
        }

        protected fun bindMoreTips(position: Int, item: Variant) {
            val itemMap = item.asMap()
            itemView.findViewById<TextView>(R.id.moreTips).text =
                itemMap["HistoricalCloudRecordRecordListFields_kStringCloudRecordContent"].asString()
        }
    }

    /**
     * Row for ordinary recordings (view type 0); its binding is created once, when the holder is
     * built, and reused on every rebind.
     */
    private inner class CloudRecordItemViewHolder(view: View) : BindableViewHolder<Any>(view) {
        private val binding = RecordListItemBinding.bind(view)

        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as Variant)
        }

        /**
         * Forwards the item to the outer callback; with no callback set, the event is ignored.
         */
        override fun onItemChanged(position: Int, item: Any) {
            notifyItemClick(position, item as Variant)
        }

        /**
         * Holders are recycled, so every text, visibility and enabled state is set again on each
         * bind; for example, a holder bound at position 0 with a 12dp top margin gets 6dp when
         * rebound at position 5.
         */
        protected fun bindItem(position: Int, item: Variant) {
            // 第一项和其它项margin不一致，需要单独设置下
            if (position == 0) {
                itemView.setTopMargin(12.dp)
            } else {
                itemView.setTopMargin(6.dp)
            }
            // 标题
            val map = item.asMap()
            binding.theme.text =
                map.get("HistoricalCloudRecordRecordListFields_kStringCloudRecordTitle").asString()
            binding.content.text =
                map.get("HistoricalCloudRecordRecordListFields_kStringCloudRecordContent").asString()
            // A recording that is still transcoding is shown with its row disabled.
            itemView.isEnabled =
                map.get("HistoricalCloudRecordRecordListFields_kBooleanCloudRecordIsTranscoding").asBoolean().not()
            binding.time.text =
                map.get("HistoricalCloudRecordRecordListFields_kStringCloudRecordTime").asString()
            val uiState = binding.uiState
            uiState.expandTouchArea()
            val showUiState = map.get("HistoricalCloudRecordRecordListFields_kBooleanCloudRecordShowUiState").asBoolean()
            // The data decides whether the state icon is clickable, but this is forced back to
            // false below whenever the state is not shown.
            binding.uiState.isEnabled = map.get("HistoricalCloudRecordRecordListFields_kBooleanCloudRecordTipsEnableClick").asBoolean()
            if (showUiState) {
                // Loading shows the spinner instead of the icon; failed and succeeded swap the
                // icon background and hide the spinner.
                when (map.get("HistoricalCloudRecordRecordListFields_kIntegerCloudRecordUiState").asInt()) {
                    CloudRecordUiStateLoading -> {
                        binding.loadMoreLoading.show()
                        binding.uiState.hide()
                    }
                    CloudRecordUiStateFailed -> {
                        binding.uiState.setBackgroundResource(R.drawable.cloud_record_export_failed)
                        binding.loadMoreLoading.hide()
                        binding.uiState.show()
                    }
                    CloudRecordUiStateSucceeded -> {
                        binding.uiState.setBackgroundResource(R.drawable.cloud_record_export_sucessful)
                        binding.loadMoreLoading.hide()
                        binding.uiState.show()
                    }
                    else -> {
                        binding.uiState.hide()
                        binding.loadMoreLoading.hide()
                    }
                }
            } else {
                binding.uiState.hide()
                binding.loadMoreLoading.hide()
                binding.uiState.isEnabled = false
            }
        }

        fun notifyItemClick(position: Int, item: Variant) {
            this@CloudRecordListView.callback?.onItemClick(item)
        }
    }

    /**
     * Records whether any scroll happened between a load-more request and the next list update.
     * armScrollFlag sets the flag and registers the listener, any onScrolled call clears it, and
     * consumeScrollFlag reads it, clears it and unregisters the listener.
     */
    private class ScrollTracker : RecyclerView.OnScrollListener() {
        private var pendingScroll = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            pendingScroll = false
        }

        fun consumeScrollFlag(recyclerView: RecyclerView): Boolean {
            val needsScroll = pendingScroll
            pendingScroll = false
            recyclerView.removeOnScrollListener(this)
            return needsScroll
        }

        fun armScrollFlag(recyclerView: RecyclerView) {
            pendingScroll = true
            recyclerView.addOnScrollListener(this)
        }
    }

    private var callback: Callback? = null
    /**
     * The outer view drives load-more while refreshLayout is the inner container for pull-down
     * refresh; the two are enabled separately.
     */
    private val loadMoreLayout: SwipeUpRefreshLayout get() = this
    private val refreshLayout: SwipeRefreshLayout get() = binding.swipeRefreshContainer
    private val scrollTracker = ScrollTracker()
    /**
     * Height in pixels of the bottom loading area; it serves both as the negative end offset of
     * the progress circle and as the distance submitList scrolls after a load.
     */
    private val loadingBottomHeight = resources.getDimensionPixelSize(BaseR.dimen.core_common_swipe_up_refresh_loading_bottom_height)
    private lateinit var adapter: BaseListAdapter<Variant>

    interface Callback {
        /**
         * 加载更多
         */
        fun onLoadMore();

        /**
         * 刷新
         */
        fun onRefresh();

        /**
         * 点击录制文件
         */
        fun onItemClick(item: Variant)
    }

    init {
        initRefreshViews()
        // The tracker is armed before onLoadMore is called, so the flag is already in place when
        // data comes back through submitList.
        loadMoreLayout.setOnRefreshListener {
            // 加载完成后若列表未被滚动，自动滚动一截
            scrollTracker.armScrollFlag(binding.cloudRecordRecyclerView)
            callback?.onLoadMore()
        }
        refreshLayout.setOnRefreshListener {
            callback?.onRefresh()
        }
        binding.cloudRecordRecyclerView.let {
            // 初始化adapter
            it.layoutManager = LinearLayoutManager(context)
            // The list starts empty; rows appear only after submitList.
            val variants = Variant.CREATOR.newList()
            adapter = object : BaseListAdapter<Variant>(variants) {
                override fun getItemViewType(position: Int): Int {
                    // An item whose map has the more-tips flag set to true gets type 1 and a
                    // MoreTipsViewHolder; every other item gets type 0.
                    return when ((items[position] as Variant).asMap().getBoolean("HistoricalCloudRecordRecordListFields_kBooleanCloudRecordIsMoreTips")) {
                        true -> 1
                        else -> 0
                    }
                }

                override fun createViewHolder(
                    inflater: BaseListAdapter.Inflater,
                    viewType: Int
                ): BindableViewHolder<*> {
                    return when (viewType) {
                        1 -> MoreTipsViewHolder(inflater.inflate(R.layout.history_meeting_cloud_record_more_tips))
                        else -> CloudRecordItemViewHolder(inflater.inflate(R.layout.history_meeting_cloud_record_item))
                    }
                }
            }
            it.adapter = adapter
        }
    }

    /**
     * Styles the swipe-up progress circle; it runs from init before the refresh listeners are
     * attached.
     */
    private fun initRefreshViews() {
        // 下拉刷新视模块
        setColorSchemeColors(ContextCompat.getColor(context, BaseR.color.main_theme_blue))
        progressDrawable.setStrokeWidth(resources.getDimension(BaseR.dimen.core_common_swipe_up_refresh_stroke_width))
        setCenterRadius(resources.getDimension(BaseR.dimen.core_common_swipe_up_refresh_center_radius))
        circleView.background = null
        setDistanceToPullCircleUp(resources.getDimensionPixelSize(BaseR.dimen.core_common_swipe_up_refresh_circle_margin_top))
        // This relies on loadingBottomHeight having been set above the init block in declaration
        // order; moving init before that property would pass 0 here.
        setProgressViewEndTarget(false, -loadingBottomHeight)
    }

    /**
     * 设置加载更多刷新状态
     */
    fun setLoadMoreRefreshing(refreshing: Boolean) {
        if (refreshing) {
            loadMoreLayout.isRefreshing = false
        }
    }

    /**
     * 设置刷新状态
     */
    fun setPullRefreshing(refreshing: Boolean) {
        if (refreshing) {
            refreshLayout.isRefreshing = false
        }
    }

    /**
     * 设置列表数据
     */
    fun submitList(list: Variant.List) {
        adapter.setItems(list)

        binding.cloudRecordRecyclerView.let {
            // The flag is consumed on every submit, so an update that did not follow a load-more
            // returns false and leaves the position alone; after a load-more with no scroll in
            // between, the list moves down by loadingBottomHeight pixels.
            if (scrollTracker.consumeScrollFlag(it)) {
                binding.cloudRecordRecyclerView.scrollBy(0, loadingBottomHeight)
            }
        }
    }

    /**
     * Direction 1 asks whether the list can still scroll toward its end; while that is true, the
     * swipe-up gesture is left to the list, so load-more starts only once the bottom is reached.
     */
    override fun canChildScrollDown() =
        // 当底部可见会触发加载，禁用掉上拉
        binding.cloudRecordRecyclerView.canScrollVertically(1)

    /**
     * 设置点击录制文件回调
     */
    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * 是否启用加载更多
     */
    fun setEnableLoadMore(enable: Boolean) {
        // This switches only the swipe-up load-more; pull-down refresh has its own switch in
        // setEnableRefresh.
        loadMoreLayout.isEnabled = enable
    }

    /**
     * 是否启用刷新
     */
    fun setEnableRefresh(enable: Boolean) {
        refreshLayout.isEnabled = enable
    }
}
