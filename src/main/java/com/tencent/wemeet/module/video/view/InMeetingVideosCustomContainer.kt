/*
 * Shows the meeting's custom-layout video as a horizontally paged RecyclerView, where each adapter
 * item is a page and an optional big-view page can sit at position 0, marked by pageIndex -1. Page
 * counts arrive from the view model through onGetTotalPageCount and are staged in pendingPages.
 * refreshPageData applies them only while the list is idle, so a diff never lands mid-swipe. A
 * video item click asks the host Callback to open a big view, and the host sends data back through
 * onBigViewDataChange, which inserts or replaces page 0. Snapping, layout-mode changes and the
 * shared big-view show state update currentPageIndex, visibility and the callback, and most steps
 * are skipped unless isRefreshAble holds.
 */
package com.tencent.wemeet.module.video.view

import app.torvirio.getBaseActivity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.setVisible
import app.video.binding.VideosCustomRecyclerBinding
import kotlinx.coroutines.launch
import stateholder.BigViewShowStateHolder
import provider.VideoLayoutTypeProvider as LayoutModeStateHolder

@WemeetModule(name = "video")
class InMeetingVideosCustomContainer @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(ctx, attrs, style), MVVMView<StatefulViewModel>, Releasable, ItemClickListener {

    private val binding = VideosCustomRecyclerBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * 总页数
     */
    private var totalPageCount = 0

    /**
     * 当前页码
     */
    private var currentPageIndex = 0

    /**
     * 定制化视图回调
     */
    private var callback: Callback? = null

    /**
     * 因大画面显示而被隐藏，待恢复显示
     */
    private var pendingVisible = false

    /**
     * 接收数据页面刷新 要在停止滚动时更新
     */
    private var needRefresh = false

    /**
     * 缓存的数据列表，要在停止滚动时更新
     */
    private var pendingPages: ArrayList<CustomPageInfo>? = null

    /**
     * 上一次的页数，注意不包括大画面的视图。
     */
    private var lastPageCount = 0

    /**
     * 是否需要显示大画面
     */
    private var needShowBigView = false

    /**
     * 上一次的屏幕方向。
     */
    private var lastOrientation = 0

    /**
     * Stores the count before any check, so reapplyTotalPageCount can replay it once the container
     * becomes visible again.
     */
    @VMProperty(name = 977629)
    fun onGetTotalPageCount(count: Int) {
        totalPageCount = count
        logInfo("count = $count, mLastPageCount = $lastPageCount , itemCount = ${pageAdapter.itemCount}, " +
                "isRefreshAble = ${isRefreshAble()}, visible: ${isVisible()}, isViewModelAttached: ${isViewModelAttached()}")
        // lastPageCount excludes the big page, so it compares directly with count, and an
        // unchanged count builds nothing.
        if (!isRefreshAble() || count == lastPageCount) {
            return
        }
        val list: ArrayList<CustomPageInfo> = arrayListOf()
        if (hasBigViewPage()) {
            // Any existing big page is carried over at the front, so rebuilding the regular pages
            // keeps it.
            list.add(pageAdapter.getItem(0).copyWith())
        }
        // Example: count 3 with a big page present gives [big, page 0, page 1, page 2], and the
        // second argument is true only for page 0.
        repeat(count) {
            list.add(CustomPageInfo(it, it == 0))
        }
        pendingPages = list
        val scrolling = binding.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
        logInfo("scrolling = $scrolling")
        // While the user is dragging or settling, the list stays staged and needRefresh makes the
        // scroll listener apply it at the next idle state.
        if (scrolling) {
            needRefresh = true
        } else {
            refreshPageData()
        }
    }

    /**
     * 页面内视图项的双击事件
     */
    override fun onItemClick(item: CustomItemData, itemView: View, page: CustomPageInfo?) {
        // With no pages there is nothing to show, so the click is ignored.
        if (pageAdapter.itemCount > 0) {
            val bigViewInfo = item.data.copy()
            logInfo(" bigViewInfo = $bigViewInfo")
            when (item.itemType) {
                CustomVideoViewType.Web -> {
                    // Web items only forward their extension id to the view model and open no big
                    // page.
                    val params = Variant.ofMap()
                    params["extension_id"] = item.data["GridVideoUserListFields_kStringUserInfoExtensionId"]
                    viewModel.handle(467053, params)
                }
                CustomVideoViewType.Video -> {
                    if (itemView is VideoCustomItemView) {
                        val streamId = bigViewInfo.getString("GridVideoUserListFields_kStringUserInfoStreamId")
                        // needShowBigView starts true, but when a big page already exists it stays
                        // true only for a different stream. Either way the list jumps to page 0
                        // and the big-view status is reported again.
                        needShowBigView = true
                        if (hasBigViewPage()) {
                            needShowBigView = isStreamChanged(streamId)
                            updatePageIndex(0)
                            notifyBigViewStatus()
                        }

                        // The host callback receives the ids under the short keys, and
                        // onBigViewDataChange later maps them back to the long keys the pages
                        // read.
                        bigViewInfo["user_id"] = bigViewInfo["GridVideoUserListFields_kStringUserInfoUserId"]
                        bigViewInfo["stream_id"] = streamId
                        callback?.onVideoItemClicked(bigViewInfo, itemView.getViewItemType())
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The view type is the pageType ordinal, and createViewHolder maps it back with fromOrdinal.
     * Regular pages get this container as their item click listener.
     */
    private val pageAdapter = object : BaseListAdapter<CustomPageInfo>() {
        override fun getItemViewType(position: Int): Int {
            return this.items[position].pageType.ordinal
        }

        override fun createViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            return when (CustomVideoPageType.fromOrdinal(viewType)) {
                CustomVideoPageType.Page -> CustomPageViewHolder(
                    inflater.inflate(R.layout.video_custom_page), this@InMeetingVideosCustomContainer
                )
                CustomVideoPageType.BigPageVideo -> SpeakerViewHolder(
                    inflater.inflate(R.layout.video_custom_video_big_page)
                )
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        logInfo("onFinishInflate")
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = pageAdapter
        // No detached views are kept in the cache, so pages that leave the screen go straight to
        // the recycled pool.
        binding.recyclerView.setItemViewCacheSize(0)
        // With no animator, diff updates appear without animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.isHorizontalScrollBarEnabled = true
        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper makes each fling stop on a single page, which findSnapView later
        // reports.
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isRefreshAble()) {
                    // A deferred refresh takes precedence and returns, so the active-page update
                    // is skipped for that stop because refreshPageData resets to page 0 anyway.
                    if (needRefresh) {
                        refreshPageData()
                        return
                    }
                    val view = snapHelper.findSnapView(layoutManager)
                    if (view != null) {
                        val position = layoutManager.getPosition(view)
                        // Copies are marked so that only the snapped page is active. The diff is
                        // calculated before setData, while pageAdapter.items still holds the old
                        // list; swapping first would compare the new list with itself.
                        val list = pageAdapter.items.map { it.copyWith() }.toMutableList()
                        list.forEachIndexed { index, customPageInfo -> customPageInfo.active = index == position }
                        val diffResult = calculateDiff(pageAdapter.items, list)
                        pageAdapter.setData(list)
                        diffResult.dispatchUpdatesTo(pageAdapter)
                        currentPageIndex = position
                        callback?.onPageCountChanged(pageAdapter.itemCount, position)
                        viewModel.handle(722457)
                        notifyBigViewInfo()
                        notifyBigViewStatus()
                    }
                }
            }
        })
        // This records the starting orientation, so onConfigurationChanged reacts only to a real
        // rotation.
        lastOrientation = context.resources.configuration.orientation
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig != null && newConfig.orientation != lastOrientation) {
            // Clearing the pool stops holders inflated for the old orientation from being rebound
            // after rotation.
            binding.recyclerView.recycledViewPool.clear()
            viewModelScope.launch {
                viewModel.handle(715023)
            }
            lastOrientation = newConfig.orientation
        }
    }

    override val viewModelType: Int
        get() = 1200355238

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        logInfo("onViewModelCreated")
        // The layout mode is resolved from the base activity, and the container is visible only
        // while that value is 3.
        val currentLayoutMode = ProviderRegistry.ServiceLocator(LayoutModeStateHolder::class.java).resolve(getBaseActivity())
        watchShared(currentLayoutMode, viewModelScope) {
            visibility = if (it == 3) {
                callback?.onPageCountChanged(pageAdapter.itemCount, 0)
                VISIBLE
            } else {
                GONE
            }
            // onGetTotalPageCount ignores counts while hidden, so replaying the stored count here
            // builds the pages once the mode makes the container visible.
            reapplyTotalPageCount()
        }

        val isStartShow = ProviderRegistry.ServiceLocator(BigViewShowStateHolder::class.java).resolve(getBaseActivity())
        watchShared(isStartShow, viewModelScope) {
            // 根据大画面显示状态去控制自定义视图隐藏
            if (isVisible() && it == true && !isBigViewAtFirstPage()) {
                pendingVisible = true
                setVisible(false)
            } else if (!isVisible() && it == false && pendingVisible) {
                pendingVisible = false
                setVisible(true)
            }
        }
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    /**
     * 当前是否停留在第0页的大画面
     */
    fun isBigViewAtFirstPage(): Boolean {
        // All three conditions must hold, so a hidden container never counts as showing its big
        // page.
        return isVisible() && hasBigViewPage() && currentPageIndex == 0
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * 外部刷新当前页
     */
    @VMProperty(name = 896238)
    fun updatePageIndex(index: Int) {
        logInfo("itemCount = ${pageAdapter.itemCount}, currentPageIndex = $currentPageIndex, " +
                "need jump to: page = $index, visible = ${isVisible()}, attached = ${isViewModelAttached()}")
        if (isRefreshAble() && pageAdapter.itemCount > 0 && currentPageIndex != index) {
            // An out-of-range index falls back to the first page, for example index 5 with 3 items
            // scrolls to 0. Requests for the current index do nothing.
            val target = if (index >= pageAdapter.itemCount) 0 else index
            binding.recyclerView.scrollToPosition(target)
            callback?.onPageCountChanged(pageAdapter.itemCount, target)
        }
    }

    override fun release() {
        // This requests page 1 through updatePageIndex, so the same visibility, item-count and
        // current-index checks apply.
        updatePageIndex(1)
    }

    fun canScroll(direction: Int): Boolean {
        // Following the View convention, a negative direction checks scrolling left and a positive
        // one checks scrolling right.
        return binding.recyclerView.canScrollHorizontally(direction)
    }

    /**
     * 大画面数据变化时更新大画面页
     */
    fun onBigViewDataChange(data: Variant.Map) {
        logInfo(
            "isRefreshAble = ${isRefreshAble()} , needShowBigView = $needShowBigView , " +
                    "hasCustomBigView = ${hasBigViewPage()} data = $data"
        )
        // New data is applied only if a click asked for a big view or one already exists, so
        // unrelated big-view updates add no page.
        if (isRefreshAble() && (needShowBigView || hasBigViewPage())) {
            // The short keys from the host are copied into the long keys that isStreamChanged and
            // the pages read, and this writes into the caller's map.
            data["GridVideoUserListFields_kStringUserInfoUserId"] = data.getString("user_id")
            data["GridVideoUserListFields_kStringUserInfoStreamId"] = data.getString("stream_id")
            setBigViewPage(data)
            // After the first insert, later data only replaces page 0 without jumping to it.
            needShowBigView = false
        }
    }

    private fun setBigViewPage(bigViewInfo: Variant.Map) {
        val newBigPage = CustomPageInfo(-1, true, CustomVideoPageType.BigPageVideo, bigViewInfo)
        val list = pageAdapter.items.map { it.copyWith() }.toMutableList()
        // A pageIndex of -1 at the front marks an existing big page, which is replaced in place
        // rather than inserted a second time.
        val hasBigView = list[0].pageIndex == -1
        logInfo("hasBigView = $hasBigView , needShowBigView = $needShowBigView , currentPageIndex = $currentPageIndex")
        if (hasBigView) {
            list[0] = newBigPage
        } else {
            list.add(0, newBigPage)
        }
        val diffResult = calculateDiff(pageAdapter.items, list)
        pageAdapter.setData(list)
        diffResult.dispatchUpdatesTo(pageAdapter)
        // A click-driven show jumps to the new page 0.
        if (needShowBigView) {
            binding.recyclerView.scrollToPosition(0)
            currentPageIndex = 0
            callback?.onPageCountChanged(pageAdapter.itemCount, 0)
        } else {
            // Inserting at the front shifts every page right, so a user on page 2 moves to
            // position 3 and the index follows.
            if (!hasBigView) {
                currentPageIndex++
            }
            callback?.onPageCountChanged(pageAdapter.itemCount, currentPageIndex)
        }
        if (isBigViewAtFirstPage()) {
            notifyBigViewStatus()
        }
    }

    private fun isStreamChanged(newStreamId: String): Boolean {
        // Without stored info the stream counts as unchanged, which leaves needShowBigView false
        // in onItemClick.
        val info = pageAdapter.getItem(0).info ?: return false
        val oldStreamId = info.getString("GridVideoUserListFields_kStringUserInfoStreamId")
        return oldStreamId != newStreamId
    }

    private fun hasBigViewPage(): Boolean {
        return pageAdapter.itemCount > 0 && pageAdapter.getItem(0).pageIndex == -1
    }

    /**
     * Both checks guard view-model calls and list updates, since a hidden or detached container
     * must not refresh.
     */
    private fun isRefreshAble() = isVisible() && isViewModelAttached()

    /**
     * 刷新页面数据，只有滚动停下才刷新 notify的时候如果正在滚动，就会出现一边划走一边刷新的情况（跳变滚动）。
     */
    private fun refreshPageData() {
        logInfo("needRefresh = $needRefresh, list = $pendingPages")
        // The flag is cleared first, so a missing pendingPages still ends the deferral.
        needRefresh = false
        val list = pendingPages ?: return
        try {
            val diffResult = calculateDiff(pageAdapter.items, list)
            pageAdapter.setData(list)
            diffResult.dispatchUpdatesTo(pageAdapter)
            val count = list.size
            // Only a non-empty list resets to page 0, but the callback always receives the new
            // count with page 0.
            if (count > 0) {
                binding.recyclerView.scrollToPosition(0)
                currentPageIndex = 0
            }
            callback?.onPageCountChanged(count, 0)
            pendingPages = null
            // Example: 4 items with a big page store 3, matching the count that
            // onGetTotalPageCount compares against.
            lastPageCount = if (hasBigViewPage()) {
                count - 1
            } else {
                count
            }
        } catch (e: Exception) {
            logError(e, "refresh fail!")
        }
    }

    private fun calculateDiff(
        oldList: List<CustomPageInfo>,
        newList: List<CustomPageInfo>
    ): DiffUtil.DiffResult {
        val diffCallback = DiffCallback(oldList, newList)
        // With move detection off, pages are matched in order, and the diff reports only
        // insertions, removals and changes.
        return DiffUtil.calculateDiff(diffCallback, false)
    }

    private class DiffCallback(
        private val oldList: List<CustomPageInfo>,
        private val newList: List<CustomPageInfo>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].isSamePage(newList[newItemPosition])
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].isSameContent(newList[newItemPosition])
        }

        /**
         * A payload is built only for the same page with changed content, which lets the holder
         * update in place rather than rebind fully.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return if (areItemsTheSame(oldItemPosition, newItemPosition)
                && !areContentsTheSame(oldItemPosition, newItemPosition)
            ) {
                oldList[oldItemPosition].buildPayload(newList[newItemPosition])
            } else null
        }
    }


    private fun reapplyTotalPageCount() {
        // Nothing is replayed while hidden or before any count has arrived.
        if (isVisible() && totalPageCount > 0) {
            onGetTotalPageCount(totalPageCount)
        }
    }

    private fun notifyBigViewStatus() {
        if (!isRefreshAble()) {
            return
        }
        // This reports to the view model whether page 0 currently holds a big page.
        viewModel.handle(202039, Variant.ofBoolean(hasBigViewPage()))
    }

    fun notifyBigViewInfo() {
        if (isBigViewAtFirstPage() && isRefreshAble()) {
            // The host receives a copy of the big page's info only while that page is on screen.
            pageAdapter.getItem(0).info?.copy()?.let {
                callback?.onBigViewInfoCopied(it)
            }
        }
    }

    /**
     * Implemented by the host to follow page position, open a big view for a clicked video and
     * receive the current big-view info.
     */
    interface Callback {

        fun onPageCountChanged(pageCount: Int, currentPage: Int)

        fun onVideoItemClicked(bigViewInfo: Variant.Map, itemType: Int)

        fun onBigViewInfoCopied(bigViewInfo: Variant.Map)
    }
}
