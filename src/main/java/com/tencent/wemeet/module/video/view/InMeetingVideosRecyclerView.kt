/*
 * Pages in-meeting video items horizontally. View-model properties such as the big view, the tile
 * list, the self index and the second-page type go into a VideoListBuilder, whose TiledGridList
 * the adapter shows as speaker, two-member or tile cells. updateLayout picks a factory by the
 * grid33 flag, builds a fresh layout manager and builder, and carries the old builder's state
 * across with transferTo. When the visible range changes, updateVisible gathers the visible videos
 * from each on-screen cell, reports page changes to the view model and the Callback, and pushes
 * the list into a state flow that a collector forwards. Orientation, lifecycle, EventBus and
 * provider watches drive the rest, and destroy on ON_DESTROY cancels the scope, stops the
 * orientation controller, detaches the paging helper and unregisters from EventBus.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.provider.CornerButtonProvider
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap
import com.tencent.wemeet.sdk.appcommon.coroutines.slowCollect
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.PageIndicatorView
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.RecyclerViewPagingScrollHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingMediaState
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.ValueProvider
import com.tencent.wemeet.sdk.provider.watch
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import com.tencent.xcast.GLSingleVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.model.MainVideoTouchEvent
import app.model.PageIndicatorUpdateEvent
import app.model.SingleTapEvent
import app.torvirio.MVVMViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import provider.OrientationEnabledProvider
import provider.VideoLayoutTypeProvider
import provider.VideoPageProvider
import provider.WaterMarkBitmapProvider
import app.provider.WaterMarkProvider
import kotlin.coroutines.CoroutineContext

@WemeetModule(name = "video")
class InMeetingVideosRecyclerView(ctx: Context, attrs: AttributeSet) :
    PoolSizeableRecyclerView(ctx, attrs), MVVMView<StatefulViewModel>, ListHost, CoroutineScope , WaterMarkProvider, Releasable {
    companion object

    //是否打开grid33功能
    private var grid33Enabled = false

    /**
     * Delegates to a MainScope, so coroutines started with launch here, as in updateVisibleLater,
     * run on the main thread and are cancelled by cancel() in destroy.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val scope = MainScope()

    private val pagingScrollHelper = RecyclerViewPagingScrollHelper(this)
    /**
     * Casts the adapter's items back to TiledGridList. submitList always stores a TiledGridList
     * there, and any other list type would make every read through this property throw.
     */
    private val mVideoList: TiledGridList get() = mAdapter.items as TiledGridList
    /**
     * The landscape toggle counts as fixed only while it is shown and the first page is current.
     */
    private val mShowToggleFixed get() = toggleLandscapeShown && (layoutManager as PageLayoutManager).getCurrentPage() == 0
    /**
     * Derived on every read: 1 when the list is empty or the current page is still inside the
     * header pages, otherwise 2. With headerSize 1, page 0 gives 1 and page 2 gives 2.
     */
    private val viewMode get() = if (mVideoList.isEmpty() || (layoutManager as PageLayoutManager).getCurrentPage() < mVideoList.headerSize) 1 else 2
    private var toggleLandscapeShown = false
    private var webinar = false
    /**
     * Holds the last visible-video list sent to the view model. It also seeds the state flow, so
     * the flow starts out equal to it.
     */
    private var lastVideoList: Variant.List = Variant.newList()
    private val visibleVideosFlow = MutableStateFlow(lastVideoList)
    private var collectVisibleVideoCallback: CornerButtonProvider.VisibleVideoCallback? = null
    /**
     * Starts as PageIndicatorUpdateEvent(0), so the first updateVisible with any other page info
     * reports it. Resetting it to this value makes the next updateVisible report again.
     */
    private var lastPageInfo = PageIndicatorUpdateEvent(0)
    private val orientationController = InMeetingScreenOrientationController(context.asActivity(), 2)
    private var callback: Callback? = null
    /**
     * Set by the layout-type watcher when that type arrives before a Callback is attached;
     * restoreLayoutType reads it.
     */
    private var inLayout = false
    /**
     * Mirrors MeetingMediaState.isAudioOn from onUserChatUpdateEvent. While true,
     * onSmallVideoClick only sends an event and skips the page lookup.
     */
    private var fullScreen = false

    /**
     * Posted by updateVisible when scrolling is idle and removed in onDetachedFromWindow, so the
     * callback's page state follows the latest layout.
     */
    private val updateVisibleRunnable = Runnable { notifyPageState() }

    /**
     * getItemViewType turns each item's map into a VideoViewType and returns its ordinal, and
     * createHolder turns that ordinal back with fromOrdinal. Both must go through the same enum,
     * or a cell would get the wrong holder.
     */
    private val mAdapter = object : BaseListAdapter<Variant>() {
        override fun createHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> =
            when (VideoViewType.fromOrdinal(viewType)) {
                VideoViewType.BigSmall ->
                    VideoSpeakerViewHolder(inflater.inflate(R.layout.in_meeting_videos_speak_view))
                VideoViewType.SecondBigSmall ->
                    VariantViewHolder(inflater.inflate(R.layout.in_meeting_videos_two_member_layout))
                VideoViewType.Tile ->
                    TileViewHolder(inflater.inflate(R.layout.in_meeting_video_tile_cell))
            }

        override fun getItemViewType(pos: Int) =
            VideoViewType.fromMap((currentList[pos] as Variant).asMap()).ordinal
    }

    init {
        // The adapter is set before updateLayout because updateLayout writes mAdapter.items and
        // calls notifyDataSetChanged on it. With isInit = true it skips the view-model calls.
        adapter = mAdapter
        updateLayout(isInit = true)
        // With no item view cache, off-screen holders go straight to the recycled pool, whose Tile
        // limit updateLayout sets.
        setItemViewCacheSize(0)
        //列表不支持刷新动画
        itemAnimator = null
        isHorizontalScrollBarEnabled = true
        this.pagingScrollHelper.animateToPage(0)
        // Forwards each rotation to the view model from viewModelScope rather than this view's own
        // scope.
        orientationController.orientationCallback = object : InMeetingScreenOrientationController.OrientationCallback {
            override fun onRotationChanged(orientation: Int) {
                viewModelScope.launch {
                    viewModel.handle(9, Variant.ofInt(orientation))
                }
            }
        }
        orientationController.start()
        // Registration is needed before the @Subscribe handlers below can run, and destroy undoes
        // it.
        EventBus.getDefault().register(this)
        // Registers this view as the activity's WaterMarkProvider, so others can resolve it and
        // read waterMarkVideoBitmap.
        ProviderRegistry.ProviderBinding(WaterMarkProvider::class.java, object : ValueProvider<WaterMarkProvider> {
            override val value: WaterMarkProvider
                get() = this@InMeetingVideosRecyclerView
        }).register(MVVMViewUtils.getBaseActivity(this))
    }

    /**
     * Looks for the watermark view among this list's descendants and resolves the layer bitmap
     * from the activity's WaterMarkBitmapProvider first. Then it returns the captured bitmap, or
     * logs and returns null when no such view is attached.
     */
    override val waterMarkVideoBitmap: Bitmap?
        get() {
            val waterMarkView = findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView)
            val layerBitmap = ProviderRegistry.ServiceLocator(WaterMarkBitmapProvider::class.java)
                .resolve(MVVMViewUtils.getBaseActivity(this)).glWaterMarkVideoBitmap
            if (waterMarkView != null) {
                return waterMarkView.captureBitmap(layerBitmap)
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "waterMarkView is null", null,
                "InMeetingVideosRecyclerView.kt", "getWaterMarkVideoBitmap", 696)
            return null
        }

    /**
     * The DiffResult must have been computed against the list currently in the adapter. Otherwise
     * the dispatched insert, remove and change notifications will not match the new items.
     */
    override fun submitList(list: TiledGridList, diff: DiffUtil.DiffResult) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosKeyLog updateList: $list", null,
            "InMeetingVideosRecyclerView.kt", "updateList", 331)
        @Suppress("UNCHECKED_CAST")
        mAdapter.items = list as MutableList<Variant>
        diff.dispatchUpdatesTo(mAdapter)
    }

    override fun getCurrentList(): TiledGridList = mVideoList

    /**
     * Returns true only while RecyclerView is in a layout pass.
     */
    override fun isListReady(): Boolean {
        return isComputingLayout
    }

    /**
     * attachAdapterIfNeeded and detachAdapterIfNeeded only act when the adapter state differs.
     * Both keep mAdapter and its items, so reattaching shows the same list.
     */
    fun attachAdapterIfNeeded() {
        if (adapter == null) {
            adapter = mAdapter
            LoggerHolder.log(6, LogTag.DEFAULT.name, "attachAdapter", null,
                "InMeetingVideosRecyclerView.kt", "attachAdapterIfNeeded", 156)
        }
    }

    fun detachAdapterIfNeeded() {
        if (adapter != null) {
            adapter = null
            LoggerHolder.log(6, LogTag.DEFAULT.name, "detachAdapter", null,
                "InMeetingVideosRecyclerView.kt", "detachAdapterIfNeeded", 163)
        }
    }

    /**
     * 二级页面类型
     */
    @VMProperty(name = 792957762)
    fun setSecondPageType(type: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosKeyLog secondPageType: $type", null,
            "InMeetingVideosRecyclerView.kt", "setSecondPageType", 425)
        // mVideoListBuilder is first assigned by updateLayout in init, so view-model properties
        // arriving later find it set.
        mVideoListBuilder.setViewMode(type)
    }

    /**
     * 更新自己页面的信息
     */
    @VMProperty(name = 266974022)
    fun setSelfIndex(map: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosKeyLog selfIndex: $map", null,
            "InMeetingVideosRecyclerView.kt", "setSelfIndex", 412)
        mVideoListBuilder.setCurrentIndex(map.getInt("self_index"), map.getBoolean("self_stream_tile_stick"))
    }

    /**
     * 更新TileViews
     */
    @VMProperty(name = 63737988)
    fun setTileViews(newValue: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosKeyLog tileViewsCount: ${newValue.size}", null,
            "InMeetingVideosRecyclerView.kt", "setTileViews", 418)
        mVideoListBuilder.setItemList(newValue)
    }

    /**
     * 大画面信息
     */
    @VMProperty(name = 400128996)
    fun setBigView(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosKeyLog bigView: $data", null,
            "InMeetingVideosRecyclerView.kt", "setBigView", 405)
        mVideoListBuilder.setBigView(data)
        // The callback gets a copy of the map, not the instance passed to the builder.
        callback?.updateBigView(data.copy())
    }

    /**
     * 切换视图模式
     */
    @VMProperty(name = 480983072)
    fun changeViewMode(viewMode: Int) {
        // isComputingLayout is read only for the log; the mode change itself runs either way.
        val isInLayout = isComputingLayout
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosKeyLog changeViewMode: $viewMode, inLayout=$isInLayout",
            null, "InMeetingVideosRecyclerView.kt", "changeViewMode", 442)
        setViewMode(viewMode)
    }

    /**
     * Jumps only when the requested mode differs from the derived viewMode. Mode 1 goes to page 0.
     * Any other value goes to the first page after the headers, but only if mappedTileCount > 0.
     * With headerSize 2, page 0 current, value 2 and 5 mapped tiles, the list scrolls to page 2.
     */
    private fun setViewMode(value: Int) {
        val viewMode = viewMode
        if (viewMode != value) {
            val layoutManager = layoutManager as PageLayoutManager
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "freq_scroll InMeetingChangeViewMode old=$viewMode, new=$value, currentPage=${layoutManager.getCurrentPage()}" +
                    ", total=${layoutManager.pageCount} $mVideoList",
                null, "InMeetingVideosRecyclerView.kt", "setViewMode", 627)
            if (value == 1) {
                pagingScrollHelper.scrollToPage(0)
            } else if (mVideoList.mappedTileCount > 0) {
                pagingScrollHelper.scrollToPage(mVideoList.headerSize)
            }
        }
    }

    override fun release() { // Releasable: the speaker view's double tap on the big view (onBigViewDoubleClick)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosKeyLog onBigViewDoubleClick", null,
            "InMeetingVideosRecyclerView.kt", "onBigViewDoubleClick", 581)
        // headerSize is the first page index for which viewMode reports 2.
        pagingScrollHelper.animateToPage(mVideoList.headerSize)
    }

    /**
     * 更新横竖屏
     */
    @VMProperty(name = 883818653)
    fun doToggleLandscape(isLandscape: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosButtons isLandscape=$isLandscape", null,
            "InMeetingVideosRecyclerView.kt", "doToggleLandscape", 471)
        orientationController.updatePreferredOrientation(isLandscape)
    }

    /**
     * 是否使用新的渲染方式
     */
    @VMProperty(name = 1042700459)
    fun doUseNewRender(enable: Boolean) {
        // The render flag is set on GLSingleVideoView for the whole process, not for this view,
        // and it is also written into crash-report data as a string.
        GLSingleVideoView.setForceUseNewView(enable)
        ModuleBase.appendCrashReportData(context, "use_new_render", enable.toString())
    }

    @VMProperty(name = 117055355)
    fun updateCanScale(canScaleVideo: Boolean) {
        // Updates a setting kept on InMeetingVideosSpeakerView itself, so it covers every speaker
        // view rather than one instance.
        InMeetingVideosSpeakerView.updateCanScaleVideo(canScaleVideo)
    }

    /**
     * 更新可视范围内的用户
     */
    override fun onVisibleRangeChanged(lm: PageLayoutManager) = updateVisible(lm)

    /**
     * Builds a new list from every child whose adapter position is valid and inside the layout
     * manager's first-to-last visible range. Each cell's VideoViewType adds its own entries. When
     * the view is hidden and a view model is attached, it only asks the callback to clear videos
     * and returns. A hidden view with no view model still goes through the collection.
     */
    fun updateVisible(lm: PageLayoutManager) {
        val list = Variant.newList()
        if (!ViewUtils.isVisibleToUser(this) && isViewModelAttached) {
            //发送清除
            callback?.clearVideos()
            return
        }
        val range = IntRange(lm.getFirstVisibleItem(), lm.getLastVisibleItem())
        (0 until lm.childCount)
            .asSequence()
            .mapNotNull { lm.getChildAt(it) }
            .map { getChildViewHolder(it).adapterPosition to it }
            .forEach { (position, view) ->
                if (position >= 0 && position in range) {
                    val item = mVideoList[position] as Variant
                    val type = VideoViewType.fromMap(item.asMap())
                    type.collectVisibleVideo(list, item, view)
                }
            }
        // A new event is built from page count, viewMode and current page and sent only when it is
        // not equal to the last one, so plain re-layouts on the same page send nothing.
        if (lastPageInfo != PageIndicatorUpdateEvent(lm.pageCount, viewMode, lm.getCurrentPage())) {
            val updateEvent = PageIndicatorUpdateEvent(lm.pageCount, viewMode, lm.getCurrentPage())
            notifyPageSelected(updateEvent)
            lastPageInfo = updateEvent
        }
        collectVisibleVideoCallback?.onVisibleVideosChanged(list)
        visibleVideosFlow.value = list
        // When the scroll is not idle, onScrollStateChanged calls notifyPageState once it settles,
        // so the runnable is posted only in the idle case.
        if (scrollState == SCROLL_STATE_IDLE) {
            post(updateVisibleRunnable)
        }
    }

    /**
     * Sends rows as videosPerPage and columns as 1.0, both as doubles; videosPerPage 4 sends rows
     * 4.0 and columns 1.0. Nothing is sent unless the view is visible and a view model is
     * attached.
     */
    private fun sendLayoutSize() {
        if (ViewUtils.isVisibleToUser(this) && isViewModelAttached) {
            viewModel.handle(
                17,
                Variant.ofMap("rows" to mVideoList.videosPerPage.toDouble(),
                    "columns" to 1.0)
            )
        }
    }

    private lateinit var mVideoListBuilder: VideoListBuilder

    /**
     * Steps run in a fixed order. The old builder's state moves into the new builder before the
     * snapshot is built. oldMode is read while the old layout manager is still installed, because
     * viewMode reads its current page. The items are replaced before the layout manager is
     * swapped, and setViewMode then restores the mode on the new pages.
     */
    private fun updateLayout(isInit: Boolean) {
        //重置PageLayoutManager
        val factory = VideoPageFactories.createFactory(grid33Enabled)
        val layoutManager = factory.createLayoutManager(this)
        val builder = factory.createVideoListBuilder(this, this)
        //update the count of tile per page then calculate the current page
        val oldMode: Int
        if (!isInit) {
            mVideoListBuilder.transferTo(builder)
            oldMode = viewMode
        } else {
            oldMode = 1
        }
        @Suppress("UNCHECKED_CAST")
        mAdapter.items = builder.buildSnapshot() as MutableList<Variant>
        mAdapter.notifyDataSetChanged()
        this.mVideoListBuilder = builder
        this.layoutManager = layoutManager
        // The Tile pool holds two pages of tiles; with 9 videos per page it keeps up to 18
        // holders.
        setRecycledViewPoolMaxSize(VideoViewType.Tile.ordinal, mVideoList.videosPerPage * 2)
        if (!isInit) {
            setViewMode(oldMode)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosKeyLog updateLayout isInit=$isInit oldMode=$oldMode $mVideoList",
            null, "InMeetingVideosRecyclerView.kt", "updateLayout", 233)
        //更新混屏分页数
        if (!isInit) {
            viewModel.handle(16, Variant.ofInt(mVideoList.videosPerPage))
            if (ViewUtils.isVisibleToUser(this)) {
                sendLayoutSize()
            }
        }
    }

    /**
     * While the landscape toggle is shown the view model decides; otherwise the controller's
     * preferred orientation follows the new configuration directly.
     */
    private fun onOrientationChanged(newOrientation: Int) {
        if (toggleLandscapeShown) {
            viewModel.handle(
                8,
                Variant.ofBoolean(newOrientation == Configuration.ORIENTATION_LANDSCAPE)
            )
        } else {
            orientationController.updatePreferredOrientation(newOrientation == Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.apply { onOrientationChanged(orientation) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending updateVisibleRunnable so notifyPageState does not run for a detached
        // view.
        removeCallbacks(updateVisibleRunnable)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // A two-pointer gesture is never intercepted, so it reaches the child views instead of
        // starting a page scroll.
        if (ev?.pointerCount == 2) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // A finger lifted over no child while the list is idle counts as a tap on empty space; the
        // event is still passed to super afterwards.
        if (e != null && e.actionMasked == MotionEvent.ACTION_UP && findChildViewUnder(e.x, e.y) == null &&
            scrollState == SCROLL_STATE_IDLE) {
            EventBus.getDefault().post(SingleTapEvent())
        }
        return super.onTouchEvent(e)
    }

    /**
     * True between the start and stop of a nested scroll, whichever overload is called.
     */
    private var intercepting = false

    override fun startNestedScroll(axes: Int): Boolean {
        intercepting = true
        return super.startNestedScroll(axes)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        intercepting = true
        return super.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        intercepting = false
        super.stopNestedScroll(type)
    }

    override fun stopNestedScroll() {
        intercepting = false
        super.stopNestedScroll()
    }

    /**
     * True only during a nested scroll when this list cannot move further in that direction; on
     * the last page with direction 1 canScrollHorizontally is false, so the result follows
     * intercepting.
     */
    fun isRootPageScrollEnabled(direction: Int): Boolean {
        val can = canScrollHorizontally(direction)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isIntercepting = $intercepting can = $can", null,
            "InMeetingVideosRecyclerView.kt", "isRootPageScrollEnabled", 722)
        return intercepting && !can
    }

    private fun notifyPageSelected(event: PageIndicatorUpdateEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "freq_scroll InMeetingVideosKeyLog onPageSelected: $event", null,
            "InMeetingVideosRecyclerView.kt", "onPageSelected", 534)
        if (isViewModelAttached) {
            // A negative current page is clamped to 0 before the view model gets it, and
            // video_mode is read again from viewMode, not from the event.
            val page = if (event.currentPage < 0) 0 else event.currentPage
            viewModel.handle(3, Variant.ofMap("video_mode" to viewMode, "page" to page))
        }
        // One page or fewer is reported as (0, 0); three pages with page 2 current is reported as
        // (3, 2).
        callback?.run {
            if (event.pageCount <= 1) {
                onPageChanged(0, 0)
            }else {
                onPageChanged(event.pageCount, event.currentPage)
            }
        }
    }

    fun updateCustomLayoutBigView(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isViewModelAttached = ${isViewModelAttached} , data = $data", null,
            "InMeetingVideosRecyclerView.kt", "updateCustomLayoutBigView", 600)
        // Sends a one-element list with the same event id that carries the visible-video list, and
        // only while a view model is attached.
        if (isViewModelAttached) {
            val list = Variant.newList()
            list.add(data)
            viewModel.handle(2, list)
        }
    }

    fun onRotateClick() {
        // In a split multi-window the rotation is refused with a toast, and neither the view model
        // nor the controller is told.
        if (SplitWindowManager.isInSplitMultiWindow(activity, activity.contentResolver)) {
            WmToast.makeText(context, R.string.wm_video_in_meeting_three_fold_split_not_rotate).show()
            return
        }
        viewModel.handle(7)
        orientationController.toggleOrientation()
    }

    fun onCustomViewDoubleClick(user: Variant.Map, type: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosKeyLog double tap user $type $user", null,
            "InMeetingVideosRecyclerView.kt", "onCustomViewDoubleClick", 593)
        // Both double-click handlers copy the map before adding video_item_type, so the caller's
        // map is left as it was.
        val map = user.copy()
        map.set("video_item_type", type)
        viewModel.handle(21, map)
    }

    fun onTileViewDoubleClick(user: Variant.Map, type: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosKeyLog double tap user $type $user", null,
            "InMeetingVideosRecyclerView.kt", "onTileViewDoubleClick", 586)
        val map = user.copy()
        map.set("video_item_type", type)
        viewModel.handle(1, map)
    }

    fun onSmallVideoClick(){
        if(fullScreen){
            viewModel.handle(23)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "chat on full screen", null,
                "InMeetingVideosRecyclerView.kt", "onSmallVideoClick", 554)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onSmallVideoClick", null,
            "InMeetingVideosRecyclerView.kt", "onSmallVideoClick", 557)
        val layoutManager = layoutManager as PageLayoutManager
        // The current page index is used as an adapter position here.
        val view = layoutManager.findViewByPosition(layoutManager.getCurrentPage())
        // With no current page or a speaker cell, the small video's callback data is sent with
        // video_item_type 3. With a two-member cell that cell dispatches its own event. Either way
        // nothing happens if the data is empty or small_view_mode is 1.
        if (layoutManager.getCurrentPage() == RecyclerView.NO_POSITION || view is InMeetingVideosSpeakerView) {
            val data = collectVisibleVideoCallback?.callbackData ?: Variant.newMap()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosKeyLog onSmallVideoClick $data", null,
                "InMeetingVideosRecyclerView.kt", "onSmallVideoClick", 564)
            if (data.isNotEmpty() && data.getInt("small_view_mode") != 1) {
                data.set("video_item_type", 3)
                viewModelScope.launch {
                    viewModel.handle(1, data)
                }
            }
        } else if (view is InMeetingTwoMemberLayout) {
            val data = collectVisibleVideoCallback?.callbackData ?: Variant.newMap()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosKeyLog onSmallVideoClick $data", null,
                "InMeetingVideosRecyclerView.kt", "onSmallVideoClick", 573)
            if (data.isNotEmpty() && data.getInt("small_view_mode") != 1) {
                view.dispatchViewModelEvent()
            }
        }
    }

    /**
     * Holds one tile cell. onBind uses a safe cast and skips other views, while onItemAttached
     * casts without a check and expects a VideoTileItemView.
     */
    inner class TileViewHolder(item: View) : BindableViewHolder<Variant>(item) {
        override fun onBind(pos: Int, item: Variant) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "tileViewOnBind pos = $pos, item = $item", null,
                "InMeetingVideosRecyclerView.kt", "onBind", 735)
            (itemView as? VideoTileItemView)?.apply { setUser(item) }
        }

        /**
         * When a tile showing video is attached, it sends the same event as a double tap on that
         * tile, with its item map and view item type.
         */
        override fun onItemAttached(pos: Int, item: Variant) {
            (itemView as VideoTileItemView).apply {
                if (isVideo) {
                    onTileViewDoubleClick(item.asMap(), getViewItemType())
                }
            }
        }

        /**
         * Any change to this tile's item posts a SingleTapEvent on EventBus.
         */
        override fun onItemChanged(pos: Int, item: Variant) {
            EventBus.getDefault().post(SingleTapEvent())
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            notifyPageState()
        }
    }

    /**
     * Does nothing without a callback or when the first visible item is outside the adapter's
     * range; otherwise it reports the first-page flag, the first visible cell's type and the
     * toggle-fixed state.
     */
    private fun notifyPageState() {
        val callback = callback ?: return
        val layoutManager = layoutManager as PageLayoutManager
        val position = layoutManager.getFirstVisibleItem()
        if (position < 0 || position >= mAdapter.itemCount) {
            return
        }
        val isFirst = layoutManager.getCurrentPage() == 0
        val type = VideoViewType.fromOrdinal(mAdapter.getItemViewType(position))

        callback.setFirstPage(isFirst)
        callback.setPageType(type)
        callback.setToggleFixed(mShowToggleFixed)
    }

    /**
     * Implemented by the host. The list calls it for clearing videos, big-view updates, page count
     * and position, page type, two-page mode, toggle state and newly added speaker views.
     */
    interface Callback {
        //重置屏幕里面的
        fun clearVideos()

        //更新大画面
        fun updateBigView(data: Variant.Map)

        fun setTwoPageMode(twoPage: Boolean) // 是否双页模式
        fun setToggleFixed(fixed: Boolean)  // 横竖屏是否锁定
        fun onPageChanged(pageCount: Int, currentPage: Int) // 页面数量变更回调page
        fun setFirstPage(firstPage: Boolean) // 是否第一页
        fun setPageType(type: VideoViewType) // 布局类型
        fun onSpeakerViewAdded(view: InMeetingVideoProvider.InMeetingSpeakerView)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setCollectVisibleVideoCallback(callback: CornerButtonProvider.VisibleVideoCallback?) {
        collectVisibleVideoCallback = callback
    }

    /**
     * Each time a child that is an InMeetingSpeakerView is added, including a recycled one, the
     * callback hears about it.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        val speakerView = child as? InMeetingVideoProvider.InMeetingSpeakerView ?: return
        callback?.onSpeakerViewAdded(speakerView)
    }

    override val viewModelType get(): Int = 228253045 //InMeetingVideos

    /**
     * ON_START and ON_STOP switch the controller's background flag; ON_DESTROY tears everything
     * down.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_START -> orientationController.setInBackground(false)
            Lifecycle.Event.ON_STOP -> orientationController.setInBackground(true)
            Lifecycle.Event.ON_DESTROY -> destroy()
            else -> {}
        }
    }

    private fun destroy() {
        // cancel() here cancels this view's MainScope, not viewModelScope.
        cancel()
        // GLSingleVideoView.onDestroy(): the engine's process-wide GL release; the stand-in has none (its onDestroy is per view)
        orientationController.stop()
        pagingScrollHelper.detach()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    /**
     * Sends the current orientation at once, hands the controller viewModelScope, and sends the
     * layout size if the list is visible.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        sendOrientation()
        orientationController.scope = viewModelScope
        if (ViewUtils.isVisibleToUser(this)) sendLayoutSize()
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        watchShared(ProviderRegistry.ServiceLocator(OrientationEnabledProvider::class.java).resolve(MVVMViewUtils.getBaseActivity(this)), viewModelScope) { value ->
            orientationController.enabled = value
        }
        watchShared(ProviderRegistry.ServiceLocator(VideoLayoutTypeProvider::class.java).resolve(MVVMViewUtils.getBaseActivity(this)), viewModelScope) {
            // Layout type 3 turns on two-page mode, and only type 4 makes this list visible; any
            // other value hides it.
            val isTwoPageMode = it == 3
            visibility = if(it == 4) View.VISIBLE else View.GONE
            // When the list becomes visible, lastPageInfo is reset so the next updateVisible
            // reports the page again. The last gathered visible list is sent at once, outside the
            // collector, before a fresh pass is scheduled.
            if (ViewUtils.isVisibleToUser(this@InMeetingVideosRecyclerView)) {
                lastPageInfo = PageIndicatorUpdateEvent(0)
                sendLayoutSize()
                val data = visibleVideosFlow.value
                viewModel.handle(2, data)
                lastVideoList = data
                updateVisibleLater()
            }
            // inLayout is true only while no callback is set, so restoreLayoutType returns the
            // provider's current value in that case alone.
            inLayout = (callback == null)
            callback?.setTwoPageMode(isTwoPageMode)
        }
        // A page index from VideoPageProvider scrolls the list to that page with animateToPage.
        ProviderRegistry.ServiceLocator(VideoPageProvider::class.java).resolve(MVVMViewUtils.getBaseActivity(this)).watch(viewModelScope) {
            pagingScrollHelper.animateToPage(it)
        }
        viewModelScope.launch {
            // Collects through slowCollect with the arguments 150 and 1000. Each list is sent only
            // while attached and visible and is then stored as lastVideoList.
            visibleVideosFlow.slowCollect(150L, 1000L) {
                if (isViewModelAttached && ViewUtils.isVisibleToUser(this@InMeetingVideosRecyclerView)) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "visibleStreamIds=$it, old=$lastVideoList", null,
                        "InMeetingVideosRecyclerView.kt", "invokeSuspend", 204)
                    viewModel.handle(2, it)
                    lastVideoList = it
                }
            }
        }
    }

    /**
     * 获取restore的布局类型
     */
    val restoreLayoutType: Int?
        get() = if (inLayout) ProviderRegistry.ServiceLocator(VideoLayoutTypeProvider::class.java)
            .resolve(MVVMViewUtils.getBaseActivity(this)).stateFlow.value else null


    /**
     * Launched on this view's main scope, so updateVisible runs after the current main-thread work
     * instead of inside it.
     */
    fun updateVisibleLater() {
        launch {
            updateVisible(layoutManager as PageLayoutManager)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChatUpdateEvent(event: MeetingMediaState) {
        // fullScreen takes the audio flag, and the view model gets the video flag and then the
        // fullScreen flag, only while one is attached.
        AppGlobals.postAction {
            if (isViewModelAttached) {
                fullScreen = event.isAudioOn
                Variant.apply {
                    viewModel.handle(24, ofBoolean(event.isVideoOn))
                    viewModel.handle(22, ofBoolean(fullScreen))
                }
            }
        }
    }

    /**
     * 主动发送当前横竖屏状态
     */
    private fun sendOrientation() {
        // Reports true only for ORIENTATION_LANDSCAPE, so a portrait or undefined configuration
        // sends false.
        viewModel.handle(
            8,
            Variant.ofBoolean(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        )
    }

    /**
     * Sticky subscription: the last posted event is delivered as soon as this view registers in
     * init, and it is handled only while a view model is attached.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFreshHidePanelStateEvent(event: MainVideoTouchEvent) {
        if (!isViewModelAttached) return
        viewModel.handle(
            4,
            Variant.ofMap("delay" to true)
        )
    }

    @VMProperty(name = 284051676)
    fun onRequestFirstPageSize(test: Boolean) {
        if (ViewUtils.isVisibleToUser(this)) sendLayoutSize()
    }

    /**
     * 上层通知是否拦截触摸事件
     */
    @VMProperty(name = 641820293)
    fun setRequestDisallowInterceptTouchEvent(interceptTouchEvent: Variant) {
        // The Variant is read as a boolean; true asks the ancestors not to intercept this view's
        // touches.
        requestDisallowInterceptTouchEvent(interceptTouchEvent.asBoolean())
    }

    @VMProperty(name = 861595356)
    fun showToggleLandscapeView(show: Boolean) {
        //未显示过且此次也不显示时忽略
        if (!toggleLandscapeShown && !show) {
            return
        }
        // Once shown, a later false hides the toggle again.
        toggleLandscapeShown = show
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosButtons showLandscape=$show", null,
            "InMeetingVideosRecyclerView.kt", "showToggleLandscapeView", 460)
        // The toggle-fixed state is pushed even when hiding, so the callback does not keep a stale
        // fixed flag.
        callback?.setToggleFixed(mShowToggleFixed)
        //显示时兜底一下模式
        if (toggleLandscapeShown) {
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            viewModel.handle(8, Variant.ofBoolean(isLandscape))
        }
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewModelTaken() {
        super.onViewModelTaken()
    }

    override fun onStateChange(event: Variant.Map) {
        super.onStateChange(event)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onStatelessInit(defaultParams: Variant.Map) {
        super.onStatelessInit(defaultParams)
    }

    fun setWebinar(webinar: Boolean) {
        this.webinar = webinar
    }

    @VMProperty(name = 466214862)
    fun onGetWebinarState(isWebinar: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingVideosKeyLog isWebinar=$isWebinar", null,
            "InMeetingVideosRecyclerView.kt", "onGetWebinarState", 477)
        // notifyDataSetChanged rebinds every cell after the webinar flag changes.
        webinar = isWebinar
        mAdapter.notifyDataSetChanged()
    }

    @VMProperty(name = 453165675)
    fun openGrid33(enableGrid33: Boolean) {
        // Rebuilds the layout only when the flag actually changes, so repeated values keep the
        // current pages.
        if (grid33Enabled != enableGrid33) {
            grid33Enabled = enableGrid33
            updateLayout(false)
        }
    }

    @VMProperty(name = 906348655)
    fun setPageIndicatorInfo(data: Variant.Map) {
        // Requires the parent to be a ViewGroup that contains pageCircleIndicator; otherwise the
        // cast or the setIndicatorInfo call fails.
        val layPageIndicator = ((parent) as ViewGroup).findViewById<PageIndicatorView>(R.id.pageCircleIndicator)
        layPageIndicator.setIndicatorInfo(data)
        layPageIndicator.setCurrentPageDrawable(BaseR.drawable.indi_se)
        layPageIndicator.setOtherPageDrawable(BaseR.drawable.indi_unse)
    }
}
