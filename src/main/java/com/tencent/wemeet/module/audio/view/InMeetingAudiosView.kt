/*
 * Shows in-meeting audio participants as a paged grid and keeps a view model informed of which
 * members are on screen and how many rows and columns a page holds. Each incoming member list is
 * written into one shared list that the adapter reads; if the list is scrolling, the update waits
 * in pendingMembers until the scroll goes idle. The layout manager's visible-range callback and
 * the paging helper's idle callback both send the on-screen slice to the view model. A global
 * layout listener resizes items when the width changes and snaps to the current page after a
 * member update. Visibility follows a shared layout-type flow and the phone-call flag, and
 * lifecycle events toggle view-model visibility and detach listeners on destroy.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import audio.binding.AudioViewBinding
import app.torvirio.getBaseActivity
import ec.AudioProvider
import provider.FlowHolder
import provider.VideoLayoutTypeProvider as StateFlowHolder
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.module.base.R.drawable
import com.tencent.wemeet.module.base.R.integer
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.CenterPageLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.RecyclerViewPagingScrollHelper
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.PIPController
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watch
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import extensions.baseActivity

@Suppress("UNCHECKED_CAST")
@WemeetModule(name = "audio")
internal class InMeetingAudiosView(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs),
    MVVMView<StatefulViewModel>, AudioProvider {
    companion object {
        /**
         * Upper bound handed to the recycler's view pool in init, together with 0.
         */
        private const val RECYCLED_VIEW_POOL_MAX_SIZE = 36
    }

    private val binding = AudioViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Given to the adapter at construction; updates clear and refill this same instance instead of
     * reassigning it.
     */
    private val members: Variant.List = Variant.newList()

    /**
     * Starts at -1, which a real width never equals, so the first global layout pass always counts
     * as a width change.
     */
    private var lastWidth = -1

    private val adapter = ViewHolderAdapter({ AudioMemberViewHolder(it) }, R.layout.in_meeting_audios_item, members)

    /**
     * Holders compare their bound orientation against this value to decide whether an item needs
     * resizing.
     */
    private var orientation: Int = ctx.resources.configuration.orientation

    /**
     * Set by each member-list update; cleared once the page has been snapped and the indicator
     * redrawn, either by the global layout listener or by onScrollIdle.
     */
    private var pendingRefresh = false
    /**
     * Casts on every access, so it is valid only after init has installed the page layout manager.
     */
    private val layoutManager: PageLayoutManager
        get() = binding.rvAudioMembers.layoutManager as PageLayoutManager

    /**
     * Inclusive item range from the last onVisibleRangeChanged; reports use lastVisibleItem + 1 as
     * the exclusive end, so first 0 and last 8 send nine members.
     */
    private var firstVisibleItem = 0
    private var lastVisibleItem = 0

    /**
     * When true, the layout-type watcher hides the view whatever layout type arrives.
     */
    private var inPhoneCall: Boolean = false

    private val pagingHelper: RecyclerViewPagingScrollHelper

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // A width change, including the first pass, resizes the on-screen items and forces a fresh
        // page layout.
        if (lastWidth != width) {
            refreshVisibleItems()
            layoutManager.requestLayout()
        }

        // Snapping waits for an idle list so it does not fight a scroll the user has started.
        if (pendingRefresh && binding.rvAudioMembers.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            val page = layoutManager.getCurrentPage()
            pagingHelper.animateToPage(page)
            updatePageIndicator(page)
            pendingRefresh = false
        }
        // Recorded only after both checks, so the next pass compares against this width.
        lastWidth = width
    }

    init {
        binding.rvAudioMembers.itemAnimator = null

        binding.rvAudioMembers.adapter = adapter

        // Rows and columns come from integer resources; onConfigurationChanged reads them again so
        // a new configuration can change the grid.
        val rows = binding.rvAudioMembers.resources.getInteger(
            integer.in_meeting_audio_members_rows
        )
        val columns = binding.rvAudioMembers.resources.getInteger(
            integer.in_meeting_audio_members_columns
        )

        val layoutManager = object : CenterPageLayoutManager(rows, columns) {
            override fun onVisibleRangeChanged(pageIndex: Int, firstVisibleItem: Int, lastVisibleItem: Int) {
                super.onVisibleRangeChanged(pageIndex, firstVisibleItem, lastVisibleItem)
                this@InMeetingAudiosView.updatePageIndicator(pageIndex)
                this@InMeetingAudiosView.firstVisibleItem = firstVisibleItem
                this@InMeetingAudiosView.lastVisibleItem = lastVisibleItem

                // Mid-scroll ranges are not reported here; onScrollIdle reports the final range
                // once the scroll stops.
                if (binding.rvAudioMembers.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Report the members currently on screen
                    members.subListOrNull(this@InMeetingAudiosView.firstVisibleItem, this@InMeetingAudiosView.lastVisibleItem + 1)?.let {
                        // The ?.let skips the report whenever subListOrNull returns null.
                        getViewModel().handle(0, it)
                    }
                }
            }
        }
        binding.rvAudioMembers.layoutManager = layoutManager
        binding.rvAudioMembers.setRecycledViewPoolMaxSize(0, RECYCLED_VIEW_POOL_MAX_SIZE)

        binding.rvAudioMembers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Members that arrived during the scroll are applied only now, so the adapter's
                // data never changes under a moving list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    applyPendingMembers()
                }
            }
        })

        pagingHelper = RecyclerViewPagingScrollHelper(binding.rvAudioMembers)
        pagingHelper.setPageListener(object : RecyclerViewPagingScrollHelper.PageChangeListener {
            override fun onPageSelected(pageIndex: Int) {
            }

            // Re-sends the range stored by onVisibleRangeChanged and, after a member update,
            // redraws the indicator for the page the scroll settled on.
            override fun onScrollIdle() {
                members.subListOrNull(firstVisibleItem, lastVisibleItem + 1)?.let {
                    getViewModel().handle(0, it)
                }

                if (pendingRefresh) {
                    updatePageIndicator(layoutManager.getCurrentPage())
                    pendingRefresh = false
                }
            }
        })
        // Removed again in unregisterListeners when the activity is destroyed.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        binding.pageIndicator.setCurrentPageDrawable(drawable.indi_se)
        binding.pageIndicator.setOtherPageDrawable(drawable.indi_unse)
    }

    // Members received while the list was scrolling; applied once it is idle
    private var pendingMembers: Variant.List? = null

    /**
     * While scrolling, only a copy of the newest list is kept; a later update during the same
     * scroll overwrites it, so only the last one is applied.
     */
    private fun updateMembers(members: Variant.List) {
        if (binding.rvAudioMembers.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            pendingMembers = members.copy()
            return
        }
        applyMembers(members)
    }

    /**
     * Replaces the whole list and rebinds every item, so no per-item diff is computed.
     */
    private fun applyMembers(members: Variant.List) {
        this.members.clear()
        this.members.addAll(members)
        adapter.notifyDataSetChanged()
    }

    private fun applyPendingMembers() {
        pendingMembers?.let {
            applyMembers(it)
            pendingMembers = null
        }
    }

    /**
     * A single page hides the dots by passing zero pages; three pages with index 1 show three dots
     * with the second marked current.
     */
    private fun updatePageIndicator(index: Int) {
        val pageCount = layoutManager.pageCount
        if (pageCount == 1) {
            binding.pageIndicator.setPages(0, 0)
        } else {
            binding.pageIndicator.setPages(pageCount, index)
        }
    }

    /**
     * Marks a refresh so the next idle layout or scroll snaps to the current page and updates the
     * indicator.
     */
    @VMProperty(name = 1103456440)
    fun onAudioVmUserList(newValue: Variant.List, oldValue: Variant.List) {
        pendingRefresh = true

        updateMembers(newValue)
    }

    override fun onAnimateScroll(direction: Int): Boolean {
        return binding.rvAudioMembers.isRootPageScrollEnabled(direction)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        // Resume and stop drive view-model visibility; destroy removes the paging helper and
        // layout listener.
        when (event) {
            Lifecycle.Event.ON_RESUME -> notifyVisible()
            Lifecycle.Event.ON_STOP -> notifyHidden()
            Lifecycle.Event.ON_DESTROY -> unregisterListeners()
            else -> {
            }
        }
    }

    /**
     * Rows and columns are re-read because their resources may differ per orientation; every item
     * is rebound so holders compare against the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientation = newConfig.orientation

        val layoutManager =
            binding.rvAudioMembers.layoutManager as CenterPageLayoutManager

        layoutManager.setRows(resources.getInteger(integer.in_meeting_audio_members_rows))
        layoutManager.setColumns(resources.getInteger(integer.in_meeting_audio_members_columns))

        if (ViewUtils.isViewReady(this)) {
            reportLayoutSize()
        }

        layoutManager.requestLayout()

        adapter.notifyDataSetChanged()
    }

    @VMProperty(name = 1104826628)
    fun onPhoneCallScene(newValue: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onPhoneCallScene:$newValue", null,
            "InMeetingAudiosView.kt", "onPhoneCallScene", 263
        )
        // Only stored; it takes effect the next time the layout-type flow emits.
        inPhoneCall = newValue.asBoolean()
    }

    /**
     * The value itself is ignored; any change re-sends the grid size once the view is ready.
     */
    @VMProperty(name = 697308895)
    fun onRequestFirstPageSize(value: Boolean) {
        if (ViewUtils.isViewReady(this)) {
            reportLayoutSize()
        }
    }

    @VMProperty(name = 1144440150)
    fun setMaxPagePointCount(infos: Variant.Map) {
        binding.pageIndicator.setIndicatorInfo(infos)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Log the callers, skipping the first frames of the current thread's stack
        val trace = Thread.currentThread().stackTrace.toList()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "setVisibility = $visibility, trace = ${trace.takeIf { it.size > 3 }?.let { it.subList(3, it.size) }}",
            null, "InMeetingAudiosView.kt", "setVisibility", 211
        )
    }

    override val viewModelType: Int
        get() = 181237408

    /**
     * Runs only on the destroy lifecycle event.
     */
    private fun unregisterListeners() {
        pagingHelper.detach()
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Guarded so lifecycle events arriving before a view model is attached do not call
     * getViewModel.
     */
    private fun notifyVisible() {
        if (isViewModelAttached(this)) {
            getViewModel().setVisible(true)
        }
    }

    private fun notifyHidden() {
        if (isViewModelAttached(this)) {
            getViewModel().setVisible(false)
        }
    }

    /**
     * Attachment can happen before layout, so onRequestFirstPageSize and configuration changes
     * also send the grid size later.
     */
    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        super.onViewModelAttached(viewModel)

        if (ViewUtils.isViewReady(this)) {
            reportLayoutSize()
        }
    }

    /**
     * Both collectors run in viewModelScope and stop with it.
     */
    override fun onViewModelCreated(viewModel: StatefulViewModel) {
        super.onViewModelCreated(viewModel)

        ProviderRegistry.ServiceLocator(StateFlowHolder::class.java).resolve(baseActivity)
            .watchShared(scope = viewModelScope) {
                // The view shows only when the layout type is 0 and no phone call is active;
                // showing it also resets the picture-in-picture rect to a 1:1 aspect when
                // supported and re-sends the grid size.
                visibility = if (it == 0 && !inPhoneCall) {
                    if (PIPController.isPipSupported()) {
                        // The cast throws if the hosting activity is not an InMeetingController.
                        val content = context.asActivity() as InMeetingController
                        content.pipController.apply {
                            resetDisplayRect()
                            updatePipAspect(1, 1)
                        }
                    }
                    reportLayoutSize()
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

        ProviderRegistry.ServiceLocator(FlowHolder::class.java).resolve(baseActivity)
            .watch(scope = viewModelScope) { top ->
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "adjust audiosView marginTop = $top", null,
                    "InMeetingAudiosView.kt", "invokeSuspend", 175
                )
                // Zero or negative values leave the current top margin unchanged.
                if (top > 0) {
                    ViewUtils.setMarginTop(this@InMeetingAudiosView, top)
                }
            }
    }

    /**
     * Sends nothing unless the view is ready and a view model is attached; rows and columns go as
     * doubles in a map.
     */
    private fun reportLayoutSize() {
        if (ViewUtils.isViewReady(this) && isViewModelAttached(this)) {
            getViewModel().handle(
                1,
                Variant.ofMap(
                    "rows" to layoutManager.rows.toDouble(),
                    "columns" to layoutManager.columns.toDouble(),
                )
            )
        }
    }

    /**
     * Resizes only the visible children and stamps each holder with the current orientation, so
     * their next bind skips a second resize.
     */
    private fun refreshVisibleItems() {
        for (index in 0 until binding.rvAudioMembers.childCount) {
            val child = binding.rvAudioMembers.getChildAt(index)
            if (child.visibility == View.VISIBLE) {
                val holder = (binding.rvAudioMembers.getChildViewHolder(child) as AudioMemberViewHolder)
                (holder.itemView as AudioItemView).updateSize()
                holder.setBoundOrientation(orientation)
            }
        }
    }

    /**
     * Binds one member entry to its item view and resizes that view only when the orientation has
     * changed since it was last sized.
     */
    inner class AudioMemberViewHolder(itemView: View) :
        BindableViewHolder<Variant>(itemView) {

        /**
         * Starts undefined so a holder's first bind always sizes its view.
         */
        private var boundOrientation: Int = Configuration.ORIENTATION_UNDEFINED

        override fun onBind(position: Int, data: Variant) {
            bindAudioItem(position, data)
        }

        override val isEnabled: Boolean
            get() = false

        protected fun bindAudioItem(position: Int, data: Variant) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "AudioViewOnBind $position $data", null,
                "InMeetingAudiosView.kt", "onBind", 343
            )
            // Item views of any other type are bound without changes.
            when (val view = itemView) {
                is AudioItemView -> {
                    view.setUserId(data)
                    // A recycled holder keeps its boundOrientation, so it resizes only when the
                    // orientation has changed since it was last sized.
                    if (boundOrientation != orientation) {
                        view.updateSize()
                        setBoundOrientation(orientation)
                    }
                }
                else -> {
                    // ignore
                }
            }
        }

        fun setBoundOrientation(orientation: Int) {
            boundOrientation = orientation
        }
    }
}
