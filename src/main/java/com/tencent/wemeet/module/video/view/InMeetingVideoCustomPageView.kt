/*
 * Shows one page of a custom meeting video layout as a RecyclerView whose cells are placed at the
 * rectangles given in each item's data. The view model pushes loading state and page contents
 * through the VMProperty handlers, and the view answers with the page index and its measured frame
 * size. Each incoming item list is turned into typed CustomItemData and diffed against the current
 * list, so cells that only move or resize get a partial rebind with their new Rect. Size is
 * reported after the next layout pass when a page is fetched, when the configuration changes
 * outside picture-in-picture, or when the shared picture-in-picture flag turns off; onSizeChanged
 * reports it directly when it differs from the size last reported. Taps on cells are routed either
 * to the page callback or to a SingleTapEvent on the default EventBus.
 */
package com.tencent.wemeet.module.video.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setVisible
import app.model.SingleTapEvent
import pipstate.StateFlowHolder
import scopes.ViewScopes as ProviderScope
import app.video.binding.InMeetingVideoCustomPageBinding
import org.greenrobot.eventbus.EventBus as EventDispatcher

/**
 * Hosts the page's list and serves as the layout manager's ItemRectProvider, so every cell's
 * bounds come from the left, top, width and height fields of its item.
 */
@Suppress("UNUSED_PARAMETER")
@WemeetModule(name = "video")
class InMeetingVideoCustomPageView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : FrameLayout(ctx, attrs, style), MVVMView<StatefulViewModel>, CustomLayoutManager.ItemRectProvider {

    /**
     * Set in onFinishInflate, so setPage and the handlers that touch views must run after
     * inflation.
     */
    private lateinit var binding: InMeetingVideoCustomPageBinding
    private lateinit var adapter: BaseListAdapter<Any>
    /**
     * Current page; onPageInfo ignores updates for any other page index, and its active flag gates
     * fetching.
     */
    private var page: CustomPageInfo? = null
    private var pageCallback: ItemClickListener? = null
    /**
     * Frame size last sent by updateSize, in the same width:height form as curFrameSize, used by
     * onSizeChanged to skip repeat reports.
     */
    private var lastFrameSize: String = ""

    /**
     * For example, a 1080 by 720 measurement gives "1080:720".
     */
    private val curFrameSize: String
        get() {
            return "${measuredWidth}:${measuredHeight}"
        }

    /**
     * Reads the adapter's own item list as CustomItemData; this is the old list the diff compares
     * against before it is replaced.
     */
    private val mVideoList: MutableList<CustomItemData>
        get() = (adapter.items as MutableList<CustomItemData>)

    private fun calculateVideoListDiff(
        oldList: MutableList<CustomItemData>, newList: MutableList<CustomItemData>
    ) = DiffUtil.calculateDiff(
        object : DiffUtil.Callback() {

            override fun getOldListSize() = oldList.size

            override fun getNewListSize() = newList.size

            // Video cells never count as unchanged, so a matched video item always yields a change
            // payload; other types count as unchanged only when their rectangles are equal.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                when (oldList[oldItemPosition].itemType) {
                    CustomVideoViewType.Video -> false
                    else -> {
                        toRect(oldList[oldItemPosition].data) == toRect(newList[newItemPosition].data)
                    }
                }

            // Items match only if type and user id are equal, and for Video the stream id too; for
            // example, two Video items for the same user with different stream ids are treated as
            // a removal plus an insertion instead of a move.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                (oldList[oldItemPosition].itemType == newList[newItemPosition].itemType).takeIf {
                    it
                }?.run {
                    (getUserId(oldList[oldItemPosition]) == getUserId(newList[newItemPosition])).takeIf {
                        it
                    }
                }?.run {
                    when (oldList[oldItemPosition].itemType) {
                        CustomVideoViewType.Video -> getStreamId(oldList[oldItemPosition]) == getStreamId(
                            newList[newItemPosition]
                        )
                        else -> true
                    }
                } ?: false

            // 同一项仅位置大小变化时，以新的区域作为局部刷新的 payload
            override fun getChangePayload(
                oldItemPosition: Int, newItemPosition: Int
            ): Any? {
                // Only a matched item whose contents differ gets a payload, which is the Rect
                // VideoViewHolder.onBindPayloads reads as payloads[0]; otherwise null asks for a
                // full rebind.
                if (areItemsTheSame(oldItemPosition, newItemPosition) && !areContentsTheSame(
                        oldItemPosition, newItemPosition
                    )
                ) {
                    return toRect(newList[newItemPosition].data)
                }
                return null
            }
        }, false
    )

    private fun getUserId(item: CustomItemData) =
        item.data.getString("GridVideoUserListFields_kStringUserInfoUserId")

    private fun getStreamId(item: CustomItemData) =
        item.data.getString("GridVideoUserListFields_kStringUserInfoStreamId")

    /**
     * Converts size to edges: left 10, top 20, width 100, height 50 gives Rect(10, 20, 110, 70).
     */
    private fun toRect(item: Variant.Map): Rect {
        val left = item.getInt("GridVideoUserListFields_kIntegerUserInfoLeft")
        val top = item.getInt("GridVideoUserListFields_kIntegerUserInfoTop")
        val width = item.getInt("GridVideoUserListFields_kIntegerUserInfoWidth")
        val height = item.getInt("GridVideoUserListFields_kIntegerUserInfoHeight")
        return Rect(left, top, left + width, top + height)
    }

    private fun fetchPageData() {
        logInfo(
            "isRefreshAble = ${isRefreshable()} , page: $page , itemCount = ${adapter.itemCount}",
            "InMeetingVideoCustomPageView.kt", "fetchPageData", 388
        )
        if (!isRefreshable()) {
            return
        }
        // A page explicitly marked inactive is not fetched; the size report and page request below
        // run only for an active page.
        if (page?.active == false) {
            return
        }
        // The size report is deferred to the next layout pass, so the view model receives the page
        // index first and the frame size afterwards.
        measuredSize(MeasuredSizeType.Fetch)
        // Asks the view model for this page's items by index; the answer arrives through
        // onPageInfo.
        getViewModel(this).handle(787587, Variant.ofInt(page!!.pageIndex))
    }

    /**
     * A missing page counts as not ready.
     */
    private fun isPageReady() = page?.active ?: false

    private fun isRefreshable() = isViewModelAttached(this)

    private fun measuredSize(type: MeasuredSizeType) {
        logInfo("from type = $type", "InMeetingVideoCustomPageView.kt", "measuredSize", 333)
        // One-shot listener: it removes itself before reporting so each measuredSize call produces
        // a single report after the next layout pass, when measuredWidth and measuredHeight are
        // current.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateSize()
            }
        })
    }

    private fun updateSize() {
        // Without an attached view model there is no one to report to, and lastFrameSize stays
        // unchanged so a later size change is still reported.
        if (!isViewModelAttached(this)) {
            return
        }
        logInfo(
            "page = $page , from lastFrameSize = $lastFrameSize to curFrameSize = $curFrameSize",
            "InMeetingVideoCustomPageView.kt", "updateSize", 362
        )
        val data = Variant.newMap()
        data.set("GridVideoSetFrameSizeFields_kIntegerFrameSizeWidth", measuredWidth)
        data.set("GridVideoSetFrameSizeFields_kIntegerFrameSizeHeight", measuredHeight)
        logInfo("page = $page , updateSize = $data", "InMeetingVideoCustomPageView.kt", "updateSize", 367)
        getViewModel(this).handle(839176, data)
        // Recorded after sending so onSizeChanged can suppress a report for the same dimensions.
        lastFrameSize = curFrameSize
    }

    /**
     * Called by CustomLayoutManager for each position, so positions must stay in step with the
     * adapter's current items.
     */
    override fun getItemRect(position: Int): Rect {
        return toRect(mVideoList[position].data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In picture-in-picture the layout is not remeasured on configuration change; any other
        // context always remeasures.
        when (context) {
            is InMeetingController -> {
                val activity = context.asActivity() as InMeetingController
                val isPipMode = activity.pipController.isInPipMode()
                logInfo("isInPIPMode = $isPipMode", "InMeetingVideoCustomPageView.kt", "onConfigurationChanged", 312)
                if (isPipMode) return
            }
        }
        measuredSize(MeasuredSizeType.Config)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = InMeetingVideoCustomPageBinding.bind(this)

        // The layout manager gets this view as its rect provider, which is how getItemRect drives
        // cell placement.
        binding.customLayout.layoutManager = CustomLayoutManager(this)

        adapter = object : BaseListAdapter<Any>() {
            override fun createViewHolder(
                inflater: BaseListAdapter.Inflater, viewType: Int
            ): BindableViewHolder<*> {
                // The view type is the enum ordinal from getItemViewType, so fromOrdinal here must
                // map back to the same constant.
                return when (CustomVideoViewType.fromOrdinal(viewType)) {
                    CustomVideoViewType.Video -> VideoViewHolder(inflater.inflate(R.layout.video_custom_cell))
                    CustomVideoViewType.Web -> WebViewHolder(inflater.inflate(R.layout.video_custom_web_cell))
                    CustomVideoViewType.Empty -> EmptyViewHolder(inflater.inflate(R.layout.video_custom_empty_cell))
                }
            }

            override fun getItemViewType(position: Int): Int {
                return (items[position] as CustomItemData).itemType.ordinal
            }
        }
        binding.customLayout.adapter = adapter
        // With no view cache, cells that leave the layout go straight to the recycled pool and are
        // rebound when they return.
        binding.customLayout.setItemViewCacheSize(0)
        // Without an item animator, moves and resizes from the diff apply immediately instead of
        // animating.
        binding.customLayout.itemAnimator = null
    }

    @VMProperty(name = 942078)
    fun onLoadingChange(info: Variant.Map) {
        logInfo(
            "isRefreshAble = ${isRefreshable()}, info = $info",
            "InMeetingVideoCustomPageView.kt", "onLoadingChange", 194
        )
        if (!isRefreshable()) {
            return
        }
        val data = info.copy()
        val updated = data.getBoolean("GridVideoLoadingViewFields_kBooleanVisible")
        val wording = data.getString("GridVideoLoadingViewFields_kStringWording")
        // The list is hidden exactly while the loading view is shown, and the other way round.
        binding.loadingView.setVisible(updated)
        binding.customLayout.setVisible(!updated)
        binding.loadingText.text = wording
    }

    @SuppressLint("NotifyDataSetChanged")
    @VMProperty(name = 325921)
    fun onPageInfo(info: Variant.Map) {
        logInfo(
            "isRefreshAble = ${isRefreshable()}, page = ${page} , onPageInfo = ${info}",
            "InMeetingVideoCustomPageView.kt", "onPageInfo", 211
        )
        val data = info.copy()
        val page = data["page"].asInt()
        val page1 = page
        val page2 = this@InMeetingVideoCustomPageView.page
        // Drops the update when no page is set or when it belongs to another page index.
        if (page2 == null || page1 != page2.pageIndex) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "page not equal", null,
                "InMeetingVideoCustomPageView.kt", "onPageInfo", 216
            )
            return
        }
        val videoList = data["items"].copy().asList().map {
            it.asMap().run {
                val userId = getString("GridVideoUserListFields_kStringUserInfoUserId")
                // Order decides the type: an empty user id makes an Empty cell even if a web URL
                // is present; otherwise a non-empty web URL makes a Web cell, and anything else is
                // Video.
                val type = when {
                    userId.isEmpty() -> CustomVideoViewType.Empty
                    getString("GridVideoUserListFields_kStringUserInfoWebUrl").isNotEmpty() -> CustomVideoViewType.Web
                    else -> CustomVideoViewType.Video
                }
                // 额外拓展一份字段，保留原声明
                set("user_id", get("GridVideoUserListFields_kStringUserInfoUserId"))
                set("stream_id", get("GridVideoUserListFields_kStringUserInfoStreamId"))
                set("width", getInt("GridVideoUserListFields_kIntegerUserInfoWidth"))
                set("height", getInt("GridVideoUserListFields_kIntegerUserInfoHeight"))
                // Each item gets its own copy of the map so later edits, such as those in
                // onItemBound, do not touch the incoming data.
                CustomItemData(type, this.copy())
            }

        }.toMutableList()
        // The diff must be computed against the old list before the adapter's items are replaced,
        // then dispatched so only changed positions rebind.
        val changeResult = calculateVideoListDiff(mVideoList, videoList)
        adapter.items = videoList as MutableList<Any>
        changeResult.dispatchUpdatesTo(adapter)

        if(isPageReady() && isRefreshable()) {
            // After a new list is shown for an active page, the view model is notified with true.
            getViewModel(this).handle(839749, Variant.ofBoolean(true))
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skips reporting when the new size equals the size last sent; updateSize still does
        // nothing without an attached view model.
        if (lastFrameSize == curFrameSize) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "equal frame", null,
                "InMeetingVideoCustomPageView.kt", "onSizeChanged", 345
            )
            return
        }
        updateSize()
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // 画中画状态变化时，非画中画下重新测量尺寸
        watchShared(
            ProviderRegistry.Lookup(StateFlowHolder::class.java).resolve(ProviderScope.of(this)) as StateFlowHolder,
            getViewModelScope(this)
        ) { isInPipMode ->
            logInfo("isInPIPMode = $isInPipMode", "InMeetingVideoCustomPageView.kt", "invokeSuspend", 324)
            // Only a true value skips; false or null triggers a remeasure after the next layout.
            if (isInPipMode == true) {
                return@watchShared
            }
            measuredSize(MeasuredSizeType.Watch)
        }
    }

    /**
     * Needs binding, so it must be called after inflation; it shows the page number on the
     * background and requests the page's data.
     */
    fun setPage(page: CustomPageInfo, pageCallback: ItemClickListener? = null) {
        this.page = page
        this.pageCallback = pageCallback
        binding.backgroundView.setPageNum(page.pageIndex)
        fetchPageData()
    }

    /**
     * Has no effect on the flag when no page is set, but still goes through fetchPageData's
     * checks.
     */
    fun setPageActive(active: Boolean) {
        page?.active = active
        fetchPageData()
    }

    override val viewModelType: Int
        get() = 519728975


    inner class VideoViewHolder(itemView: View) : ItemViewHolder(itemView) {
        override fun onBind(position: Int, item: CustomItemData) {
            bindVideo(position, item)
        }

        override fun onBindPayloads(position: Int, item: CustomItemData, payloads: List<*>) {
            when (val view = itemView) {
                is VideoCustomItemView -> {
                    // Assumes the only payload is the Rect from getChangePayload and resizes the
                    // cell in place without resetting its video item.
                    view.updateViewSize(payloads[0] as Rect)
                }
            }
        }

        protected fun bindVideo(position: Int, item: CustomItemData) {
            when (val view = itemView) {
                is VideoCustomItemView -> {
                    view.setVideoItem(item.data.variant)
                }
            }
        }
    }

    inner class WebViewHolder(itemView: View) : ItemViewHolder(itemView) {
        override fun onBind(position: Int, item: CustomItemData) {
            bindWeb(position, item)
        }

        protected fun bindWeb(position: Int, item: CustomItemData) {
            when (val view = itemView) {
                is VideoCustomWebItemView -> {
                    view.setRouterInfo(item.data.copy())
                    // The gesture detector is attached once per cell view; its callbacks read the
                    // adapter item at the holder's current adapter position.
                    if (!view.isTouchBound) {
                        view.bindGestureDetector(
                            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                                override fun onSingleTapUp(e: MotionEvent): Boolean {
                                    // The position is read at tap time rather than captured at
                                    // bind time, because the diff can move or remove the cell
                                    // afterwards; NO_POSITION means the cell is no longer in the
                                    // adapter.
                                    val pos = adapterPosition
                                    if (pos == RecyclerView.NO_POSITION) return false
                                    // A single tap only posts the shared SingleTapEvent, while a
                                    // double tap goes through onItemBound, which for a Web item
                                    // always reaches the page callback.
                                    onItemClick(pos, adapter.getItem(pos) as CustomItemData)
                                    return false
                                }

                                override fun onDoubleTap(e: MotionEvent): Boolean {
                                    val pos = adapterPosition
                                    if (pos == RecyclerView.NO_POSITION) return false
                                    onItemBound(pos, adapter.getItem(pos) as CustomItemData)
                                    return false
                                }
                            })
                        )
                    }
                }
            }
        }
    }

    inner class EmptyViewHolder(itemView: View) : ItemViewHolder(itemView) {
        override fun onBind(position: Int, item: CustomItemData) {
            bindEmpty(position, item)
        }

        protected fun bindEmpty(position: Int, item: CustomItemData) {
            when (val view = itemView) {
                is VideoCustomEmptyItemView -> {
                    view.setVideoItem(item.data.variant)
                }
            }
        }
    }

    /**
     * Common base for the three cell types: attach is routed to onItemBound and change to
     * onItemClick.
     */
    abstract inner class ItemViewHolder(itemView: View) : BindableViewHolder<CustomItemData>(itemView) {

        override fun onItemAttached(position: Int, item: CustomItemData) {
            onItemBound(position, item as CustomItemData)
        }

        override fun onItemChanged(position: Int, item: CustomItemData) {
            onItemClick(position, item as CustomItemData)
        }

        /**
         * For a VideoCustomItemView showing content, the view's current user and stream ids are
         * written into the item data before the callback; the callback then fires for every Web
         * item, and for any other item only when that video check succeeded.
         */
        open fun onItemBound(position: Int, item: CustomItemData) {
            var isBind = false
            val view = itemView
            when (view) {
                is VideoCustomItemView -> {
                    isBind = view.isItemVisible()
                    if (isBind) {
                        item.data["GridVideoUserListFields_kStringUserInfoUserId"] = view.mUserId
                        item.data["GridVideoUserListFields_kStringUserInfoStreamId"] = view.mStreamId
                    }
                }
            }
            if (item.itemType == CustomVideoViewType.Web || isBind) {
                pageCallback?.onItemClick(item, view, page)
            }
        }

        /**
         * Posts a new SingleTapEvent on the default EventBus; position and item are not used.
         */
        open fun onItemClick(position: Int, item: CustomItemData) {
            EventDispatcher.getDefault().post(SingleTapEvent())
        }
    }

}
