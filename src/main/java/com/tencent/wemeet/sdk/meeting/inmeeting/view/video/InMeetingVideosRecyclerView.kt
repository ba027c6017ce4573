/*
 * Shows in-meeting participant videos as a paged RecyclerView whose content comes from view-model
 * properties. Each property setter logs the value and forwards it to a VideoController, which
 * calls back through updateList with a new VideoList and a DiffUtil result for the adapter. A
 * private paging layout manager picks a grid spec and size for each position from its
 * VideoLayoutType. After each layout pass it reports visible stream ids and page changes back to
 * the view model and the page indicator. Orientation is handled by an OrientationController plus
 * sticky EventBus events, and release must be called to cancel coroutines, stop the helpers and
 * unregister from the bus.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.video

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.getActivity
import com.tencent.wemeet.sdk.BuildConfig
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.PageIndicatorView
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolderAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ListHelper
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.event.HidePanelEvent
import com.tencent.wemeet.sdk.event.PageState
import com.tencent.wemeet.sdk.event.SingleTapEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.view.animation.ViewAnimation
import com.tencent.wemeet.sdk.util.ItemSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.coroutines.CoroutineContext

@WemeetModule("app")
class InMeetingVideosRecyclerView(
    ctx: Context, attrs: AttributeSet
) : RecyclerView(ctx, attrs),
    MVVMView<StatefulViewModel>, ViewAnimation.AnimationListener, VideoListCallback, CoroutineScope {

    /**
     * Backed by MainScope, so coroutines launched from this view run on the main thread until
     * release calls cancel().
     */
    private val scope: CoroutineScope
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Holder for Tile-type items. It routes binding and tap gestures into its own helpers and the
     * outer view.
     */
    @WemeetModule("app")
    inner class TileViewHolder(itemView: View) : BaseViewHolder<Variant>(itemView) {
        override fun bind(i: Int, data: Variant) {
            bindTile(i, data)
        }

        override fun onTileTap(i: Int, data: Variant) {
            onTileTapEvent(i, data)
        }

        override fun onTileDoubleTapDispatch(i: Int, data: Variant) {
            onTileDoubleTap(i, data)
        }

        /**
         * The safe cast leaves a holder whose itemView is not a VideoTileItemView unbound, without
         * an error.
         */
        protected fun bindTile(i: Int, data: Variant) {
            WeMeetLog.i(TAG, "tileViewOnBind pos = $i, item = $data")
            (itemView as? VideoTileItemView)?.setUser(data)
        }

        /**
         * Only tiles whose view reports video forward a double tap, and the tile's viewItemType
         * goes along so onUserDoubleTap can write it into the copied user map.
         */
        fun onTileDoubleTap(i: Int, data: Variant) {
            if ((itemView as VideoTileItemView).video) {
                onUserDoubleTap(data.asMap(), (itemView as VideoTileItemView).viewItemType)
            }
        }

        /**
         * Posts the same SingleTapEvent that onTouchEvent posts for a tap on empty space.
         */
        fun onTileTapEvent(i: Int, data: Variant) {
            EventBus.getDefault().post(SingleTapEvent())
        }
    }

    private val videoController: VideoController
    private val scrollHelper: ListHelper
    private val videoAdapter: BaseViewHolderAdapter<Variant>
    private val orientationController: OrientationController
    private val pageLayoutManager: PageLayoutManager
    /**
     * Last value accepted by showToggleLandscapeView; it gates that method and decides which
     * branch applyOrientation takes.
     */
    private var landscapeShown = false

    init {
        scope = MainScope()
        // The 4 passed here matches the last argument of the empty initial VideoList given to the
        // adapter below.
        videoController = VideoController(4, this, this)
        scrollHelper = ListHelper(this)
        orientationController = OrientationController(getActivity(context), 2)

        // Two columns by two rows, following the constructor's column and row parameters.
        pageLayoutManager = VideoPageLayoutManager(2, 2)
        // Starting with an empty VideoList lets the mVideoList cast succeed before the controller
        // delivers any data.
        videoAdapter = object : BaseViewHolderAdapter<Variant>(VideoList<Variant>(emptyList(), emptyList(), 0, 4)) {
            override fun onCreateHolder(inflater: BaseViewHolderAdapter.ViewInflater, viewType: Int): BaseViewHolder<Variant> {
                // The view type is the ordinal produced by getItemViewType, mapped back with
                // fromViewType; each of the three layout types inflates its own layout and holder.
                return when (VideoLayoutType.fromViewType(viewType)) {
                    VideoLayoutType.BigSmall -> SpeakViewHolder(inflater.inflate(R.layout.in_meeting_videos_speak_view))
                    VideoLayoutType.Tile -> TileViewHolder(inflater.inflate(R.layout.in_meeting_video_tile_cell))
                    VideoLayoutType.SecondBigSmall -> TwoMemberViewHolder(inflater.inflate(R.layout.in_meeting_videos_two_member_layout))
                }
            }

            override fun getItemViewType(position: Int): Int {
                // The type is recomputed from the item's map on every call, so a changed item can
                // switch holder type after a diff update.
                return VideoLayoutType.fromItem(items[position].asMap()).ordinal
            }
        }
        setAdapter(videoAdapter)
        // Keeps up to 20 off-screen item views ready for reuse, and with no item animator, diff
        // updates apply without change animations.
        setItemViewCacheSize(20)
        itemAnimator = null
        layoutManager = pageLayoutManager
        isHorizontalScrollBarEnabled = true
        // Starts the list at the first position.
        scrollHelper.scrollTo(0)
        orientationController.start()
        // Registration here is undone only in release; until then the sticky subscriber below
        // stays live.
        EventBus.getDefault().register(this)
    }

    /**
     * The cast holds as long as only VideoList instances are assigned to items, which is what the
     * initializer and updateList do.
     */
    @Suppress("UNCHECKED_CAST")
    private val mVideoList: VideoList<Variant>
        get() = videoAdapter.items as VideoList<Variant>

    /**
     * Pushes the current configuration orientation as soon as a view model is attached.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        syncOrientation()
    }

    override val viewModelType get() = 188

    /**
     * Pauses the orientation controller on stop and resumes it on resume; other lifecycle events
     * are ignored.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> orientationController.setPaused(false)
            Lifecycle.Event.ON_STOP -> orientationController.setPaused(true)
            else -> Unit
        }
    }

    /**
     * Cancelling the scope first drops pending view-model calls from updateVisibleStreams.
     * Removing the sticky events keeps later subscribers from receiving stale landscape state.
     */
    fun release() {
        cancel()
        orientationController.release()
        scrollHelper.release()
        InMeetingVideosSpeakerView.setIsAppeared(false)
        EventBus.getDefault().run {
            removeStickyEvent(LandscapeEvent::class.java)
            removeStickyEvent(ToggleLandscapeViewEvent::class.java)
            unregister(this@InMeetingVideosRecyclerView)
        }
    }

    override fun isListComputingLayout(): Boolean {
        return o()
    }

    override val currentList: VideoList<Variant>
        get() = mVideoList

    /**
     * Items must be replaced before the diff is dispatched, because binding triggered by the
     * dispatch reads positions from the new list.
     */
    override fun updateList(newList: VideoList<Variant>, diffResult: DiffUtil.DiffResult) {
        WeMeetLog.i(TAG, "InMeetingVideosKeyLog updateList: $newList")
        videoAdapter.items = newList
        diffResult.dispatchUpdatesTo(videoAdapter)
    }

    @VMProperty(name = 240013)
    fun setBigView(data: Variant.Map) {
        WeMeetLog.i(TAG, "InMeetingVideosKeyLog bigView: $data")
        videoController.setBigView(data)
    }

    @VMProperty(name = 240011)
    fun setSmallViews(list: Variant.List) {
        WeMeetLog.i(TAG, "InMeetingVideosKeyLog smallViews: $list")
        videoController.setSmallViews(list)
    }

    @VMProperty(name = 240020)
    fun setSelfIndex(index: Int) {
        WeMeetLog.i(TAG, "InMeetingVideosKeyLog selfIndex: $index")
        videoController.setSelfIndex(index)
    }

    @VMProperty(name = 240010)
    fun setTileViews(newValue: Variant.List) {
        WeMeetLog.i(TAG, "InMeetingVideosKeyLog tileViewsCount: ${newValue.size}")
        // The full tile list is logged only outside the publish_release build type; the count is
        // always logged.
        if (BuildConfig.BUILD_TYPE != "publish_release") {
            WeMeetLog.d(TAG, "InMeetingVideosKeyLog tileViews: $newValue")
        }
        videoController.setTileViews(newValue)
    }

    @VMProperty(name = 240026)
    fun setSecondPageType(type: Int) {
        WeMeetLog.i(TAG, "InMeetingVideosKeyLog secondPageType: $type")
        videoController.setSecondPageType(type)
    }

    @VMProperty(name = 240027)
    fun setSmallViewHidden(hidden: Boolean) {
        WeMeetLog.i(TAG, "InMeetingVideosKeyLog smallViewHidden: $hidden")
        videoController.setSmallViewHidden(hidden)
    }

    /**
     * Assigning viewMode does not store the value; its setter scrolls to the matching part of the
     * list.
     */
    @VMProperty(name = 240014)
    fun changeViewMode(mode: Int) {
        val inLayout = o()
        WeMeetLog.i(TAG, "InMeetingVideosKeyLog changeViewMode: $mode, inLayout=$inLayout")
        viewMode = mode
    }

    @VMProperty(name = 240019)
    fun setPageIndicatorInfo(map: Variant.Map) {
        // Finds the page indicator through the parent and applies the given info along with fixed
        // current-page and other-page drawables.
        val pageView = (parent as ViewGroup).findViewById<PageIndicatorView>(R.id.pageCircleIndicator)
        pageView.setIndicatorInfo(map)
        pageView.setCurrentPageDrawable(R.drawable.indi_se)
        pageView.setOtherPageDrawable(R.drawable.indi_unse)
    }

    @VMProperty(name = 240016)
    fun showToggleLandscapeView(show: Boolean) {
        // Acts when showing, or when hiding after a show. A hide while already hidden does
        // nothing, so a repeated false posts no event. On hide, false is sent only if the
        // controller reports landscape; on show, the real configuration orientation is sent.
        if (landscapeShown || show) {
            landscapeShown = show
            WeMeetLog.i(TAG, "InMeetingVideosButtons showLandscape=$show")
            EventBus.getDefault().postSticky(
                ToggleLandscapeViewEvent(
                    landscapeShown
                )
            )
            if (!landscapeShown) {
                if (orientationController.isLandscape()) {
                    viewModel.handle(
                        8,
                        Variant.ofBoolean(false)
                    )
                }
            } else {
                if (BuildConfig.BUILD_TYPE != "publish_release") {
                    WeMeetLog.d(
                        TAG,
                        "show toggle landscape view and orientation state: ${resources.configuration.orientation}"
                    )
                }
                val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                viewModel.handle(
                    8,
                    Variant.ofBoolean(isLandscape)
                )
            }
        }
    }

    @VMProperty(name = 240017)
    fun doToggleLandscape(isLandscape: Boolean) {
        WeMeetLog.i(TAG, "InMeetingVideosButtons isLandscape=$isLandscape")
        // Sticky, so a subscriber that registers later still receives the latest landscape state,
        // removed again in release.
        EventBus.getDefault().postSticky(
            LandscapeEvent(
                isLandscape
            )
        )
        orientationController.setLandscape(isLandscape)
    }

    /**
     * A null configuration is ignored.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            applyOrientation(newConfig.orientation)
        }
    }

    /**
     * Immersive mode is reported as true only when the animation state equals 3.
     */
    override fun onAnimationStateChanged(animation: ViewAnimation) {
        EventBus.getDefault().post(
            ImmersiveModeEvent(
                animation.state == 3
            )
        )
    }

    /**
     * Compared after each layout pass so that onPageSelected fires only when the page count or
     * current page actually changes.
     */
    private var lastPageState = PageState(0)

    @WemeetModule("app")
    private inner class VideoPageLayoutManager(column: Int, row: Int) :
        PageLayoutManager(column, row), PageLayoutManager.PageLayoutCallback {

        // Two fixed specs reused by getGridSpec instead of being created per position.
        private val narrowSpec = PageLayoutManager.GridSpec(2, 2, 1, 1)
        private val wideSpec = PageLayoutManager.GridSpec(2, 2, 2, 2)
        private var visibleStreamIds: Variant.List = Variant.newList()

        init {
            setPageLayoutCallback(this)
        }

        // Branch order matters: the first match wins. For example, with galleryStartIndex 1 and
        // galleryCount 2, position 0 gets wideSpec. Position 1 falls to narrowSpec unless the
        // second branch applies first. A gallery of 1 uses wideSpec, and 3 or more use the default
        // spec.
        override fun getGridSpec(position: Int): PageLayoutManager.GridSpec {
            val listSpan = mVideoList.galleryCount
            return when {
                position < mVideoList.galleryStartIndex -> wideSpec

                position == mVideoList.galleryStartIndex && listSpan == c() - 1 -> narrowSpec
                listSpan == 1 -> wideSpec
                listSpan == 2 -> narrowSpec
                else -> PageLayoutManager.defaultGridSpec()
            }
        }

        // super runs first so that pageCount and currentPage already reflect the new layout when
        // the state is compared.
        override fun onPagesLaidOut(
            layoutDirection: Int,
            firstEdge: Int,
            lastEdge: Int
        ) {
            super.onPagesLaidOut(layoutDirection, firstEdge, lastEdge)
            updateVisibleStreams()
            val newState = PageState(pageCount, currentPage)
            if (lastPageState != newState) {
                this@InMeetingVideosRecyclerView.onPageSelected(newState)
                lastPageState = newState
            }
        }

        // The layout type writes the item's bounds into rect, and the item size is then copied
        // from the rect's width and height; the method always reports success.
        override fun measureItem(
            position: Int,
            itemSize: ItemSize,
            rect: Rect
        ): Boolean {
            val isLandscape = this@InMeetingVideosRecyclerView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            val videoLayoutType = VideoLayoutType.fromItem(mVideoList[position].asMap())
            videoLayoutType.layoutItem(
                this@InMeetingVideosRecyclerView,
                mVideoList,
                isLandscape,
                position,
                itemSize,
                rect
            )
            itemSize.width = rect.width()
            itemSize.height = rect.height()
            return true
        }

        // Collects the stream ids of the children currently laid out and reports changes to the view model.
        private fun updateVisibleStreams() {
            // A fresh list is built on each layout pass from the adapter positions of the laid-out
            // children, and each item's layout type adds its own ids for its view.
            val visibleList = Variant.newList()
            (0 until B())
                .asSequence()
                .mapNotNull { i(it) }
                .map { recyclerView.getChildViewHolder(it).adapterPosition to it }
                .forEach { (pos, view) ->
                    val item = mVideoList[pos]
                    VideoLayoutType.fromItem(item.asMap()).collectStreamIds(visibleList, item, view)
                }
            // The equality check keeps identical lists from being reported again on every layout
            // pass.
            if (visibleList != visibleStreamIds) {
                WeMeetLog.i(TAG, "visibleStreamIds  = $visibleList, old=$visibleStreamIds")
                visibleStreamIds = visibleList
                // The call is deferred to the main scope and checks attachment at run time, since
                // the view model may be detached by then.
                launch {
                    if (this@InMeetingVideosRecyclerView.isViewModelAttached) {
                        this@InMeetingVideosRecyclerView.viewModel.handle(2, visibleList)
                    }
                }
            }
        }
    }

    fun onEmptyCallback() {}

    /**
     * Reports the current viewMode, which is derived from the current page, not taken from the
     * argument.
     */
    private fun onPageSelected(q: PageState) {
        WeMeetLog.i(TAG, "InMeetingVideosKeyLog onPageSelected: $q")
        viewModel.handle(
            3, Variant.ofMap(
                "video_mode" to viewMode
            )
        )
        (parent as ViewGroup).findViewById<PageIndicatorView>(R.id.pageCircleIndicator).run {
            // With no gallery items the indicator shows zero pages, whatever the layout manager
            // reports.
            if (mVideoList.galleryCount == 0) {
                setPages(0, 0)
            } else {
                setPages(q.pageCount, q.currentPage)
            }
        }
    }

    /**
     * An empty map from the controller means no small view, and nothing is sent. Unlike
     * onUserDoubleTap, the key is set here without making a copy first.
     */
    fun onSmallVideoClick() {
        val data: Variant.Map = videoController.currentSmallView()
        WeMeetLog.i(TAG, "InMeetingVideosKeyLog onSmallVideoClick $data")
        if (data.isNotEmpty()) {
            data.set("video_item_type", 3)
            viewModel.handle(1, data)
        }
    }

    fun onBigViewDoubleClick() {
        WeMeetLog.i(TAG, "InMeetingVideosKeyLog onBigViewDoubleClick")
        // Jumps straight to the first gallery position without smooth scrolling.
        scrollHelper.scrollTo(mVideoList.galleryStartIndex)
    }

    fun onUserDoubleTap(user: Variant.Map, viewItemType: Int) {
        WeMeetLog.i(TAG, "InMeetingVideosKeyLog double tap user $viewItemType $user")
        // The map is copied so that adding the item type does not change the user data held by the
        // bound item.
        val data = user.copy()
        data.set("video_item_type", viewItemType)
        viewModel.handle(1, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFreshHidePanelStateEvent(event: HidePanelEvent) {
        viewModel.handle(4, Variant.ofMap("delay" to true))
        if (BuildConfig.BUILD_TYPE != "publish_release") {
            WeMeetLog.d(TAG, "onFreshHidePanelStateEvent")
        }
    }

    // 2 while the current page lies in the gallery part of the list, 1 otherwise.
    private var viewMode: Int
        get() {
            // Compares the current page with an item index. For example, with galleryStartIndex 1,
            // page 0 gives 1 and page 1 gives 2; an empty list always gives 1.
            return when {
                mVideoList.size == 0 -> 1
                pageLayoutManager.currentPage >= mVideoList.galleryStartIndex -> 2
                else -> 1
            }
        }
        set(value) {
            // Setting the mode already in effect does nothing. Any value other than 1 is treated
            // as a request for the gallery, and it is ignored when the gallery is empty.
            if (viewMode != value) {
                if (value == 1) {
                    scrollHelper.smoothScrollTo(0)
                } else if (mVideoList.galleryCount > 0) {
                    scrollHelper.smoothScrollTo(mVideoList.galleryStartIndex)
                }
            }
        }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Two-pointer gestures are never intercepted, so they reach the child views instead of
        // scrolling the list.
        if (e != null && e.pointerCount == 2) {
            return false
        } else {
            return super.onInterceptTouchEvent(e)
        }
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e != null) {
            if (e.actionMasked == MotionEvent.ACTION_UP) {
                // A finger lifted over empty space while the list is idle counts as a single tap;
                // the event still goes on to RecyclerView.
                if (findChildViewUnder(e.x, e.y) == null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(SingleTapEvent())
                }
            }
        }
        return super.onTouchEvent(e)
    }

    private fun syncOrientation() {
        if (BuildConfig.BUILD_TYPE != "publish_release") {
            WeMeetLog.d(
                TAG,
                "configuration orientation state: ${resources.configuration.orientation}"
            )
        }
        // Sends true when the configuration is landscape. This is the same handle code that
        // other methods use with the landscape flag itself.
        viewModel.handle(
            8,
            Variant.ofBoolean(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        )
    }

    private fun applyOrientation(orientation: Int) {
        // While the toggle is shown, the new orientation goes to the view model; otherwise the
        // controller is told to match the configuration directly.
        if (landscapeShown) {
            val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
            viewModel.handle(
                8,
                Variant.ofBoolean(isLandscape)
            )
        } else {
            orientationController.setLandscape(orientation == Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    /**
     * Sends a reset to the view model and then resets the orientation controller.
     */
    fun resetLayout() {
        viewModel.handle(7)
        orientationController.reset()
    }

    fun enableOrientationLock() {
        orientationController.setLockEnabled(true)
    }

    fun disableOrientationLock() {
        orientationController.setLockEnabled(false)
    }

    fun clearOrientationLock() {
        orientationController.setLockEnabled(false)
    }

    @WemeetModule("app")
    companion object {
        /**
         * Tag used by every log call in this class, including the nested holder and layout
         * manager.
         */
        private const val TAG = "Log"
    }
}
