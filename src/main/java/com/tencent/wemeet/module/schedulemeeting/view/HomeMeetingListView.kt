/*
 * Hosts the home meeting list: a RecyclerView of meeting cards grouped by date, with a
 * pull-to-refresh layout, a date header pinned above the list and a pending-message banner. The
 * bound view model sends list states to onStateChange. That method inserts date dividers and an
 * optional loading row, then hands the rows to updateMeetingList, which stamps each row with a day
 * tag, feeds the adapter and the item decoration, and reselects the visible meeting. Scroll
 * callbacks drive the pinned date text, the shadow, load-more requests and a deferred highlight,
 * while taps and VMProperty setters go back to the view model through handle calls. Date
 * formatters and row type numbers live in the companion object, so every instance shares them.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import schedule.binding.CardBinding
import schedule.binding.HomeMeetingListBinding
import schedule.binding.PendingMessageBinding
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.getChildren
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.view.widget.HomeMeetingListOverScrollLayout
import com.tencent.wemeet.sdk.appcommon.BundleOptions
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.EasyListDecoration
import com.tencent.wemeet.sdk.base.widget.list.ItemViewHolder
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.meeting.premeeting.home.Constant.FromWhere
import com.tencent.wemeet.sdk.meeting.premeeting.home.EmptyStateListener
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.MeetingRecyclerView
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.SwipeUpRefreshLayout
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.uikit.card.WmCardView
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.ColorUtil.parseColor
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.marginEnd
import com.tencent.wemeet.sdk.view.marginStart
import com.tencent.wemeet.sdk.view.setMarginTop
import meetinglist.HomeMeetingListProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.schedule.navigateWithVariantMap
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.util.R as UtilR

/**
 * Besides the view model contract, the class is the over-scroll listener of overScrollLayout and
 * the throttled click listener of the pending-message row, as wired at the end of
 * initRecyclerView.
 */
@WemeetModule(name = "schedule_meeting")
class HomeMeetingListView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMStatefulView,
    HomeMeetingListProvider, HomeMeetingListOverScrollLayout.OverScrollListener, View.OnClickListener {

    /**
     * Passing this as the parent attaches the inflated layout directly under this
     * ConstraintLayout. pendingMessageBinding wraps the included pending-message root from that
     * same inflation.
     */
    private val binding = HomeMeetingListBinding.inflate(LayoutInflater.from(context), this)
    private val pendingMessageBinding = PendingMessageBinding.bind(binding.pendingMessage.root)

    /**
     * Property initializers and init blocks run in declaration order, so this block runs before
     * adapter and itemDecoration exist and may only touch the swipe layout. A pull gesture then
     * calls refreshMeetingList.
     */
    init {
        initRefreshLayout()
        binding.swipeUpRefresh.setOnRefreshListener(this::refreshMeetingList)
    }

    /**
     * Single adapter instance. Its items list is the source that every position lookup in this
     * class indexes into.
     */
    private val adapter = MeetingListAdapter()
    /**
     * The decoration draws a per-row date title through home_meeting_item_title, with sticky
     * headers and dividers turned off. updateMeetingList feeds it the same row list as the
     * adapter.
     */
    private val itemDecoration = EasyListDecoration.Builder(context)
        .setStickyEnabled(false)
        .noDivider()
        .setPresenter(object : EasyListDecoration.ItemPresenter(R.layout.home_meeting_item_title) {
            override fun bind(vh: ItemViewHolder, item: Variant.Map) {
                bindDateDecoration(vh, item)
            }
        })
        .build()
    private var anchorView: View? = null
    /**
     * Footer row; it is appended after the last meeting only when its is_show_wework_logo flag is
     * true and the list is not empty.
     */
    private var weworkLogoItem: Variant.Map? = null
    private var weworkLogoAdded = false
    private var emptyListener: EmptyStateListener? = null
    /**
     * Last position reported to the view model by selectMeetingItem, kept so the same position is
     * not reported twice in a row.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Set after each data reload so the next selectMeetingItem reports again even if the position
     * did not change.
     */
    private var listReloaded = false
    /**
     * Set by scrollToSpecifiedMeetingItem; when the scroll settles, the list moves a further 54dp
     * if the pending-message banner is showing.
     */
    private var reserveSpace = false
    /**
     * Meeting to highlight once a programmatic scroll becomes idle; 0 means nothing is pending.
     */
    private var pendingHighlightMeetingId: Long = 0
    /**
     * True from the moment a load-more request is sent until the next state arrives or load more
     * is cancelled, which keeps a second request from going out.
     */
    private var loadingMore = false
    /**
     * Only setSwipeRefreshingEnabled sets this to true, and only while newLoadMoreStyle is on.
     */
    private var loadMoreEnabled = false
    private var newLoadMoreStyle = false
    /**
     * True during scrollToSpecifiedMeetingItem's smooth scroll, so reaching the list end on the
     * way does not trigger load more.
     */
    private var scrollingToItem = false

    /**
     * This block must stay below the adapter and itemDecoration declarations, because both are
     * null until their initializers have run.
     */
    init {
        binding.meetingList.apply {
            adapter = this@HomeMeetingListView.adapter
            addItemDecoration(itemDecoration)
        }

        initRecyclerView()
    }

    /**
     * getView is asserted non-null, so the title layout must contain tvDateDecoration.
     */
    private fun bindDateDecoration(vh: ItemViewHolder, item: Variant.Map) {
        vh.getView<TextView>(R.id.tvDateDecoration)!!.apply {
            text = item.getString("date_decoration")
        }
    }

    /**
     * With needDelete, a trailing loading row is removed, but only once load more is off. The row
     * is recognised by its type, so a meeting or footer row at the end stays.
     */
    private fun cancelLoadingMore(needDelete: Boolean = false) {
        if (loadingMore) {
            loadingMore = false
        }
        if (needDelete && !loadMoreEnabled && adapter.itemCount >= 1) {
            val lastItemIndex = adapter.itemCount - 1
            val lastItemViewType = adapter.getItemViewType(lastItemIndex)
            LoggerHolder.i("cancel loading more and delete type: $lastItemViewType， position: $lastItemIndex")
            if (loadingType == lastItemViewType) {
                adapter.removeItem(lastItemIndex)
            }
        }
    }

    /**
     * Load more fires when the last visible index reaches the end. For example, first visible 20
     * plus 6 children is 26, and with 26 items that triggers. A negative first position, meaning
     * nothing is laid out, never triggers.
     */
    private fun checkLoadMore(lm: LinearLayoutManager) {
        val visibleItemCount = lm.childCount
        val totalItemCount = lm.itemCount
        val firstVisibleItem = lm.findFirstVisibleItemPosition()
        if (!scrollingToItem && loadMoreEnabled && !loadingMore && firstVisibleItem + visibleItemCount >= totalItemCount && firstVisibleItem >= 0) {
            delayLoadMore()
        }
    }

    /**
     * The flag is set at once, so repeated scroll callbacks do not queue a second request. The
     * request itself is posted after the current frame and sent from the Default dispatcher, using
     * the same message and empty map as refreshMeetingList.
     */
    private fun delayLoadMore() {
        loadingMore = true
        binding.meetingList.post {
            MainScope.launch(Dispatchers.Default) {
                getViewModel().handle(916415476, Variant.newMap())
            }
        }
    }

    /**
     * Walks backwards from position to the nearest row that carries meeting_id, so a divider or
     * loading row resolves to the meeting above it. For example, a divider at 7 under a meeting at
     * 6 yields row 6's id, and 0 comes back if no row at or above has one.
     */
    private fun getMeetingIdAt(position: Int): Long {
        var index = position
        while (index > RecyclerView.NO_POSITION) {
            if (adapter.items[index].has("meeting_id")) {
                return adapter.items[index].getInteger("meeting_id")
            }
            index--
        }
        return 0L
    }

    /**
     * Writes the highlight flag into the first matching row map in place and redraws only that
     * row; onBind reads the flag when choosing the card background.
     */
    private fun setItemHighlight(meetingId: Long, highlight: Boolean) {
        for ((index, item) in adapter.items.withIndex()) {
            val itemMap = item as Variant.Map
            if (itemMap.has("meeting_id") && itemMap.getInteger("meeting_id") == meetingId) {
                itemMap["highlight"] = highlight
                adapter.notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * The end target is a negative distance, which places the spinner's resting point the
     * loading-bottom height above the top edge. The circle background is cleared so that only the
     * progress ring shows.
     */
    private fun initRefreshLayout() {
        binding.swipeUpRefresh.apply {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.home_refresh_circle_color))
            progressDrawable.setStrokeWidth(resources.getDimension(BaseR.dimen.core_common_swipe_up_refresh_stroke_width))
            setCenterRadius(resources.getDimension(BaseR.dimen.core_common_swipe_up_refresh_center_radius))
            circleView.background = null
            setDistanceToPullCircleUp(
                resources.getDimension(BaseR.dimen.core_common_swipe_up_refresh_circle_margin_top).toInt()
            )
            setProgressViewEndTarget(
                false,
                -resources.getDimension(BaseR.dimen.core_common_swipe_up_refresh_loading_bottom_height).toInt()
            )
        }
    }

    /**
     * Sets up the empty-state observer, the scroll listener that drives the pinned date header,
     * selection and load more, and the click wiring for the over-scroll layout and the
     * pending-message row.
     */
    private fun initRecyclerView() {
        val meetingRecyclerView = findViewById<MeetingRecyclerView>(R.id.rvMeetingList)
        meetingRecyclerView.itemAnimator = DefaultItemAnimator()
        // Only onChanged is overridden, so this reacts to whole-data change notifications;
        // single-row notifications such as notifyItemChanged reach other callbacks and leave the
        // empty state alone.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (adapter.itemCount == 0) {
                    // The empty-list content description also acts as a marker: onScrolled
                    // compares against this string to keep the shadow hidden while the list is
                    // empty.
                    meetingRecyclerView.contentDescription =
                        context.getString(R.string.abt_home_empty_meeting_list)
                    binding.decorationShadow.visibility = View.INVISIBLE
                    binding.decoration.root.visibility = View.INVISIBLE
                } else {
                    meetingRecyclerView.contentDescription = null
                    binding.decoration.root.visibility = View.VISIBLE
                }

                emptyListener?.onEmptyStateChanged(meetingRecyclerView.adapter?.itemCount == 0)
            }
        })
        meetingRecyclerView.findFirstVisibleItemPosition()

        // Drives the pinned date header, the shadow, selection reporting and load more from scroll
        // events.
        meetingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle is the point at which a smooth scroll started by
                // scrollToSpecifiedMeetingItem has finished, so the pending highlight and the
                // extra banner offset are applied here.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    applyPendingHighlight()
                    if (reserveSpace) {
                        reserveSpace = false
                        // 54dp clears the pending-message banner when it is visible; otherwise the
                        // scroll is by zero.
                        val offset = if (binding.pendingMessage.root.isVisible) 54.dp else 0
                        binding.meetingList.scrollBy(0, offset)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Everything below runs only while this container reports that it cannot scroll
                // further down.
                if (!this@HomeMeetingListView.canScrollVertically(1)) {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.run {
                        // The last fully visible row is the one reported as selected.
                        selectMeetingItem(this.findLastCompletelyVisibleItemPosition())
                        val firstVisibleItemPosition = this.findFirstCompletelyVisibleItemPosition()
                        // The shadow hides at the very top and otherwise shows, except while the
                        // content description marks the list as empty.
                        if (firstVisibleItemPosition == 0) {
                            binding.decorationShadow.visibility = View.INVISIBLE
                        } else if (meetingRecyclerView.contentDescription != context.getString(R.string.abt_home_empty_meeting_list)) {
                            binding.decorationShadow.visibility = View.VISIBLE
                        }
                        checkLoadMore(this)
                    }

                    // A position outside the adapter range clears the pinned date and the incoming
                    // decoration and stops here.
                    val currentPos = meetingRecyclerView.findFirstVisibleItemPosition()
                    if (currentPos < 0 || currentPos >= adapter.itemCount) {
                        binding.decoration.tvDateDecoration.text = ""
                        binding.overScrollLayout.incomingDecorationView = null
                        return
                    }

                    val currentDate = adapter.items[currentPos]["date_decoration"].asString()
                    // The top of the pinned decoration is the line that a row's title has to reach
                    // before the pinned text switches to that row's date.
                    val shadowHeight = binding.decoration.root.top

                    val currentHolder = recyclerView.findViewHolderForAdapterPosition(currentPos)
                    val nextTitleTop = currentHolder?.itemView?.top
                    val textOffset = context.resources.getDimension(R.dimen.wm_schedule_meeting_home_meeting_list_padding_top) +
                            context.resources.getDimension(R.dimen.wm_schedule_meeting_home_meeting_list_item_title_margin_bottom)
                    // The padding and title margin are subtracted from the row top, so the switch
                    // happens when the row's title text, not its outer edge, reaches the pinned
                    // header.
                    if (nextTitleTop != null && nextTitleTop - textOffset <= shadowHeight) {
                        binding.decoration.tvDateDecoration.text = currentDate
                        binding.decoration.tvDateDecoration.requestLayout()
                    }

                    // Only downward or zero scrolls look for a new date group. A row counts as the
                    // start of a group when its date differs from the row before it, and that
                    // row's view becomes the incoming decoration; otherwise the incoming
                    // decoration is cleared.
                    if (dy >= 0) {
                        val nextInView =
                            if (currentPos - 1 >= 0 && adapter.items[currentPos - 1]["date_decoration"].asString() != adapter.items[currentPos]["date_decoration"].asString()) {
                                currentPos
                            } else null

                        if (nextInView == null) {
                            binding.overScrollLayout.incomingDecorationView = null
                            return
                        }

                        recyclerView.findViewHolderForAdapterPosition(nextInView)?.let {
                            binding.overScrollLayout.incomingDecorationView = it.itemView
                        }
                    }
                }
            }
        })

        // Registers this view as the over-scroll listener and throttles taps on the
        // pending-message row to one per 1000 ms.
        binding.overScrollLayout.overScrollListener = this
        pendingMessageBinding.llPendingMessageView.setOnThrottleClickListener(this, 1000)
    }

    /**
     * Out-of-range positions, including NO_POSITION, are ignored. The meeting id is resolved
     * through getMeetingIdAt, so a divider or footer reports the meeting above it.
     */
    private fun selectMeetingItem(position: Int) {
        if (position < 0 || position >= adapter.items.size) {
            return
        }
        if (selectedPosition != position || listReloaded) {
            listReloaded = false
            selectedPosition = position
            val meetingId = getMeetingIdAt(position)
            getViewModel().handle(
                1142955017,
                Variant.ofInteger(meetingId)
            )
        }
    }

    /**
     * Runs the request in the view model's coroutine scope. The refreshing spinner is cleared
     * later by updateMeetingList or by the error state.
     */
    fun refreshMeetingList() {
        getViewModelScope().launch {
            getViewModel().handle(
                916415476,
                Variant.newMap()
            )
        }
    }

    /**
     * Turns the prepared rows into adapter data. Each row gets a day tag, the footer may be
     * appended, the pinned header is reset and selection is reported again.
     */
    private fun updateMeetingList(meetingList: Variant.List) {
        binding.swipeUpRefresh.isRefreshing = false
        // Rebuilds the shared formatters and records the current time zone, so tags and card times
        // use the zone in effect right now.
        resetFormatters()
        val size = meetingList.sizeDeprecated()
        // Rows are read from a copy, and the maps in it receive the tag key.
        val data = meetingList.copy()
        val processedData = mutableListOf<Variant.Map>()
        var tag = ""
        // Only meeting rows set the tag, using begin_time_display in seconds times 1000 formatted
        // as yyyy-MM-dd. Divider and loading rows inherit the tag of the meeting before them, and
        // rows before the first meeting get an empty tag.
        for (i in 0 until size) {
            val item = data[i].asMap()
            if (item["display_view_type"].asInt() == meetingItemType) {
                val beginTime = item.getInteger("begin_time_display")
                tag = FULL_DAY_FORMAT.format(beginTime * 1000)
            }
            item["tag"] = tag
            processedData.add(item)
        }
        LoggerHolder.i("size = $size")

        // The footer copies the last row's tag and date so it groups with the final day.
        if (size > 0) {
            val item = weworkLogoItem
            if (item != null && item.getBoolean("is_show_wework_logo")) {
                item["tag"] = (processedData[processedData.size - 1]).get("tag")
                item["date_decoration"] =
                    (processedData[processedData.size - 1]).get("date_decoration")
                processedData.add(item)
                weworkLogoAdded = true
            }
        }

        val oldSize = adapter.items.size
        // Refresh state is read from the parent layout. When the parent is not a
        // SwipeUpRefreshLayout this is false and no scroll jump happens.
        val isRefreshing = (parent as? SwipeUpRefreshLayout)?.isRefreshing ?: false
        LoggerHolder.i("newListSize = $size, oldListSize = $oldSize, isRefreshing = $isRefreshing")

        adapter.setData(processedData)
        // Forces the following selectMeetingItem to report even if the last visible position
        // matches the previous one.
        listReloaded = true
        (binding.meetingList.layoutManager as? LinearLayoutManager)?.run {
            selectMeetingItem(findLastCompletelyVisibleItemPosition())
        }
        // The pinned header starts at the first row's date, or empty for an empty list.
        if (processedData.isEmpty()) {
            binding.decoration.tvDateDecoration.text = ""
        } else {
            binding.decoration.tvDateDecoration.text =
                adapter.items[0]["date_decoration"].asString()
        }

        // After a refresh the list jumps near where the old data ended. For example, old size 10
        // and 25 new rows scroll to min(12, 24) = 12; with 5 new rows it is min(12, 4) = 4.
        if (isRefreshing && oldSize > 0) {
            binding.meetingList.scrollToPosition(
                min(
                    oldSize + 2,
                    processedData.size - 1
                )
            )
        }
        itemDecoration.setData(processedData)
    }

    /**
     * typeface.weight and the weight overload of Typeface.create need API 28, so older devices
     * keep the current typeface. A typeface already at weight 400 is left as is.
     */
    private fun TextView.setFontToMediumBold() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        if (typeface?.weight == 400) {
            return
        }
        typeface = Typeface.create(typeface, 400, false)
    }

    /**
     * With no rows there is nothing to resume, so the call is skipped.
     */
    fun onStart() {
        if (adapter.items.size <= 0) {
            return
        }
        itemDecoration.resume(binding.meetingList)
    }

    /**
     * Skipped for an empty list, the same as onStart.
     */
    fun onStop() {
        if (adapter.items.size <= 0) {
            return
        }
        itemDecoration.suspend(binding.meetingList)
    }

    /**
     * Runs on every idle scroll but acts only when a target is pending. It clears the pending id
     * first so the next idle event does not repeat it, and load more is allowed again.
     */
    fun applyPendingHighlight() {
        val meetingId = pendingHighlightMeetingId
        if (meetingId == 0L) {
            return
        }
        scrollingToItem = false
        pendingHighlightMeetingId = 0L
        setItemHighlight(meetingId, true)
        // The highlight lasts 2000 ms; then the view model is told about that meeting id and the
        // row's highlight is cleared.
        postDelayed({
            getViewModel().handle(895948137, Variant.ofInteger(meetingId))
            setItemHighlight(meetingId, false)
        }, 2000)
    }

    /**
     * Does nothing until a view model is attached. If the default time zone changed since the
     * formatters were built, they are rebuilt and every row is redrawn with the new zone.
     */
    override fun onViewModelVisibilityChanged(visible: Boolean) {
        if (!isViewModelAttached()) {
            return
        }
        if (isTimeZoneChanged()) {
            LoggerHolder.i("TimeZone changed")
            resetFormatters()
            adapter.notifyDataSetChanged()
        }
        getViewModel().handle(
            660101694,
            Variant.ofMap("focused" to visible)
        )
        getViewModel().handle(336818131)
    }

    /**
     * Each access builds a new metadata object from the same fixed id.
     */
    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(526383562)

    /**
     * States 2 and 3 change nothing. State 5, which is logged as a query error, stops the spinner.
     * State 1, logged as empty, shows an empty list. Any other state rebuilds the list from
     * data.meeting_list, and every state except 2 and 3 ends load more first.
     */
    override fun onStateChange(value: Variant.Map) {
        when (value.getInt("state")) {
            2, 3 -> {}
            5 -> {
                LoggerHolder.w("query meeting list error!")
                binding.swipeUpRefresh.isRefreshing = false
                cancelLoadingMore()
            }
            1 -> {
                LoggerHolder.d("query TableState list is empty!")
                cancelLoadingMore()
                updateMeetingList(Variant.newList())
            }
            else -> {
                cancelLoadingMore()
                val meetingList = value["data"].asMap()["meeting_list"].asList()
                val newMeetingList = Variant.ofList(mutableListOf())
                var tag = ""
                meetingList.forEach {
                    // Only entries whose type is 1 are kept; all other entries are dropped. Each
                    // kept entry is marked as a meeting row.
                    if (it.asMap().has("type") && it.asMap()["type"].asInt() == 1) {
                        val currentTag = it.asMap()["date_decoration"].asString()
                        // A divider goes in front of each new date after the first, and it carries
                        // the previous group's date. For example, dates A, A, B become A, A,
                        // divider(A), B.
                        if (currentTag != tag && tag.isNotEmpty()) {
                            val divider = Variant.ofMap()
                            divider["display_view_type"] = dividerType
                            divider["date_decoration"] = tag
                            newMeetingList.add(divider)
                        }
                        tag = currentTag
                        it.asMap()["display_view_type"] = meetingItemType

                        newMeetingList.add(it)
                    }
                }

                val layoutManager = binding.meetingList.layoutManager as? LinearLayoutManager
                val childCount = layoutManager?.childCount ?: 0
                // The loading row is appended only when load more is on and there are more rows
                // than children currently laid out, so a list that fits on screen gets no spinner
                // row.
                if (loadMoreEnabled && newMeetingList.size > childCount) {
                    val item = Variant.ofMap()
                    item["display_view_type"] = loadingType
                    newMeetingList.add(item)
                }

                updateMeetingList(newMeetingList)
            }
        }
    }

    override fun setMeetingListEmptyListener(listener: EmptyStateListener) {
        emptyListener = listener
    }

    /**
     * Receives action results from the view model and dispatches on the action number.
     */
    @VMProperty(name = 1187623864)
    fun handleActionResult(result: Variant.Map) {
        val param = result["param"].asMap()
        val schemeUrl = result["scheme_url"].asString()
        when (result.getInt("action")) {
            581234372 -> {
                // Both keys are required; if either is missing, the result is logged and dropped.
                if (!param.has("meeting_id") || !param.has("meeting_type")) {
                    LoggerHolder.e("invalid meeting_id and meeting_type")
                    return
                }
                getViewModel().handle(
                    971054728,
                    Variant.ofMap(
                        "scheme_url" to FromWhere.HOME_LIST.type,
                        "meeting_id" to param.getInteger("meeting_id"),
                        "meeting_type" to param.getInt("meeting_type")
                    )
                )
            }

            // Navigates to scheme_url with meeting_item, which must be present because of the !!,
            // converted to a nested bundle, plus the nickname.
            1084233740 -> {
                context.navigateWithVariantMap(
                    schemeUrl,
                    Bundle().apply {
                        val meetingItem = param.getMap("meeting_item")
                        putBundle(
                            "meetingItem",
                            meetingItem!!.toBundle(BundleOptions(true))
                        )
                        putString(
                            "nickname",
                            param.getString("nickname")
                        )
                    }.toVariant()
                )
            }
        }
    }

    /**
     * In the new style, swipe refresh is always off and the flag toggles load more, and turning
     * load more off removes the trailing loading row. In the old style, the flag toggles swipe
     * refresh and load more stays off.
     */
    @VMProperty(name = 739471570)
    fun setSwipeRefreshingEnabled(enabled: Boolean) {
        LoggerHolder.i("setSwipeRefreshingEnabled: $enabled, enableNewLoadMore = $newLoadMoreStyle")
        if (newLoadMoreStyle) {
            loadMoreEnabled = enabled
            binding.swipeUpRefresh.isEnabled = false
            if (!loadMoreEnabled) {
                cancelLoadingMore(true)
            }
            return
        }
        loadMoreEnabled = false
        binding.swipeUpRefresh.isEnabled = enabled
    }

    /**
     * Only read by setSwipeRefreshingEnabled, so it has an effect only when set before that call.
     */
    @VMProperty(name = 1210839993)
    fun enableNewLoadMoreStyle(enabled: Boolean) {
        LoggerHolder.i("enableNewLoadMoreStyle: $enabled")
        newLoadMoreStyle = enabled
    }

    /**
     * Finds the first row with the given meeting id and starts a smooth scroll to it. The
     * highlight and the optional extra offset are applied once the scroll becomes idle; an unknown
     * id changes nothing.
     */
    @VMProperty(name = 59399065)
    fun scrollToSpecifiedMeetingItem(data: Variant.Map) {
        val meetingId = data.getInteger("meeting_id")
        for ((index, item) in adapter.items.withIndex()) {
            val itemMap = item as Variant.Map
            if (itemMap.has("meeting_id") && itemMap.getInteger("meeting_id") == meetingId) {
                reserveSpace = data.getBoolean("reserve_space")
                scrollingToItem = true
                binding.meetingList.smoothScrollToPosition(index)
                pendingHighlightMeetingId = meetingId
                break
            }
        }
    }

    @VMProperty(name = 542960474)
    fun updatePendingMessageVisible(data: Variant.Map) {
        val isHomeTab = data.getBoolean("is_show_home_tab")
        // The top margin is 32dp only off the home tab on a non-pad screen; every other case uses
        // 0.
        val marginTopSize = if (!isHomeTab) {
            if (!ScreenUtil.isPad(context)) 32 else 0
        } else 0
        pendingMessageBinding.root.setMarginTop(marginTopSize.dp)
        pendingMessageBinding.root.isVisible = data.getBoolean("visible")
    }

    @VMProperty(name = 729247646)
    fun updatePendingMessageCount(text: String) {
        pendingMessageBinding.tvPendingMessageCount.text = text
    }

    @VMProperty(name = 844188997)
    fun updatePendingMessageContent(text: String) {
        pendingMessageBinding.tvPendingMessageContent.text = text
    }

    /**
     * Swaps the arrow for the locating animation and back again.
     */
    @VMProperty(name = 657164286)
    fun updatePendingMessageLocatingVisible(data: Variant.Map) {
        val visible = data.getBoolean("visible")
        // A request matching the current state is ignored, which keeps a running animation from
        // restarting.
        if (visible == pendingMessageBinding.locatingPAGView.isVisible) {
            return
        }
        if (!visible) {
            pendingMessageBinding.ivArrow.isVisible = true
            pendingMessageBinding.locatingPAGView.isVisible = false
            return
        }
        // Showing requires pag_data; without it, the arrow and the animation stay as they are.
        val pagData = data.getMap("pag_data") ?: return
        pendingMessageBinding.ivArrow.isVisible = false
        pendingMessageBinding.locatingPAGView.isVisible = true
        pendingMessageBinding.locatingPAGView.playFromParams(pagData)
    }

    /**
     * The footer is a row inside the adapter, so there is nothing to bind here.
     */
    override fun onBindFootView(footView: View, footData: Variant.Map) {}

    override fun onClick(view: View) {
        when (view.id) {
            R.id.llPendingMessageView -> {
                getViewModel().handle(918034403)
            }
        }
    }

    /**
     * Row types come from getItemViewType, and each maps to one holder class.
     */
    inner class MeetingListAdapter : BaseListAdapter<Variant.Map>() {

        override fun createViewHolder(
            inflater: BaseListAdapter.Inflater,
            itemType: Int
        ): BindableViewHolder<Variant.Map> {
            // Any type other than the four companion constants throws.
            return when (itemType) {
                meetingItemType -> MeetingItemViewHolder(inflater.inflate(R.layout.item_home_meeting_list))
                footerType -> WeworkFooterViewHolder(
                    inflater.inflate(
                        BaseR.layout.item_home_meeting_footer_list
                    )
                )
                loadingType -> LoadingViewHolder(inflater.inflate(R.layout.wm_schedule_meeting_home_list_item_loading))
                dividerType -> DividerViewHolder(inflater.inflate(R.layout.wm_schedule_meeting_item_divider))
                else -> throw IllegalArgumentException("invalid home list item type")
            }
        }

        /**
         * A row that has is_show_wework_logo is the footer regardless of display_view_type; every
         * other row must carry display_view_type.
         */
        override fun getItemViewType(position: Int): Int {
            return if (getItem(position).has("is_show_wework_logo")) footerType else getItem(position).getInt(
                "display_view_type"
            )
        }
    }

    /**
     * Binds one meeting card and turns card, join and delete taps into view model messages.
     * Holders are recycled, so each bind sets or resets every view it touches.
     */
    inner class MeetingItemViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView),
        View.OnClickListener {
        /**
         * Cached title width limit that limitTextWidth computes; 0 until a layout pass has
         * produced a width.
         */
        private var maxTextWidth = 0
        private val binding = CardBinding.bind(itemView)
        private val timeText: TextView = itemView.findViewById(R.id.tvTime)
        private val titleText: TextView = itemView.findViewById(R.id.tvTitle)
        private val numberText: TextView = itemView.findViewById(UtilR.id.tvNumber)
        private val stateText: TextView = itemView.findViewById(R.id.tvState)
        private val invitationStatusText: TextView = itemView.findViewById(UtilR.id.tvInvitationStatus)
        private val joinButton: TextView = itemView.findViewById(UtilR.id.btnJoin)
        private val meetingTypeFlagText: TextView = itemView.findViewById(UtilR.id.tvMeetingTypeFlag)
        private val melvitroHostingText: TextView = binding.wmCardView.binding.tvMelvitroHostingType
        private val meetingTextType: TextView = itemView.findViewById(UtilR.id.tvTextType)
        private val payStatusText: TextView = itemView.findViewById(UtilR.id.tvPayStatus)
        private val internalFlagText: TextView = itemView.findViewById(UtilR.id.tvInternalMeetingFlag)
        private val tipContentText: TextView = itemView.findViewById(UtilR.id.tipContentTv)
        private val tipGuideText: TextView = itemView.findViewById(UtilR.id.tipGuideTv)
        private val deletedView: TextView = itemView.findViewById(R.id.deletedView)
        private val cardView: View = itemView.findViewById(R.id.wmCardView)
        private val meetingArrow: ImageView = itemView.findViewById(UtilR.id.meetingArrow)
        private val activityNameText: TextView = itemView.findViewById(UtilR.id.tvActivityName)
        /**
         * Swipe distance that updateSwipeOffset stores on the item; a swipe of this width reveals
         * the delete view.
         */
        private val deleteViewWidth = itemView.resources.getDimensionPixelSize(
            BaseR.dimen.core_common_meeting_item_swipe_delete_view_width
        )
        private val lineTwoContainer: ViewGroup = itemView.findViewById(UtilR.id.llLineTwoContainer)
        private val lineThreeContainer: ViewGroup = itemView.findViewById(UtilR.id.llLineThreeContainer)
        private val remarkText: TextView = itemView.findViewById(UtilR.id.tvRemark)
        private val rightIcon: ImageView = itemView.findViewById(UtilR.id.ivRightIcon)
        private val titleContainer: ConstraintLayout = itemView.findViewById(UtilR.id.clTitleContainer)

        /**
         * Card, delete and join share this holder's onClick, each throttled to one tap per 1000
         * ms.
         */
        init {
            cardView.setOnThrottleClickListener(this, 1000)
            deletedView.setOnThrottleClickListener(this, 1000)
            joinButton.setOnThrottleClickListener(this, 1000)
            joinButton.setBackgroundResource(R.drawable.selector_meeting_join_btn)
            joinButton.setFontToMediumBold()
            titleText.setFontToMediumBold()
        }

        private fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE

        /**
         * Inserts dot separators between the visible text tags of a row. The first visible one
         * gets no dot and zero margin, and each later one gets the dot with 6dp margin and
         * padding. Children tagged skipDivide and hidden ones are passed over, and a row with none
         * visible is hidden.
         */
        private fun handleTagDividers(lineTwoContainer: ViewGroup) {
            var visibleCount = 0

            lineTwoContainer.getChildren().forEach {
                if (it !is TextView) {
                    LoggerHolder.e("should be TextView as a child here, please check")
                    return@forEach
                }
                if (it.visibility != View.VISIBLE || it.tag == "skipDivide") {
                    return@forEach
                }
                visibleCount++
                if (visibleCount == 1) {
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    it.marginStart = 0.dp
                    it.compoundDrawablePadding = 0.dp
                } else {
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        UtilR.drawable.dot_divider,
                        0,
                        0,
                        0
                    )
                    it.marginStart = 6.dp
                    it.compoundDrawablePadding = 6.dp
                }
            }
            if (visibleCount == 0) {
                lineTwoContainer.visibility = View.GONE
            } else {
                lineTwoContainer.visibility = View.VISIBLE
            }
        }

        private fun bindActivityName(map: Variant.Map) {
            val text = map.getString("activity_name_text")
            activityNameText.apply {
                if (text.isNotEmpty()) {
                    this.text = map.getString("activity_name_text")
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }

        private fun bindActivityInfo(isActivity: Boolean, item: Variant.Map) {
            if (isActivity) {
                bindActivityName(item)
            } else {
                activityNameText.visibility = View.GONE
            }
        }

        private fun setHighlightBackground(shouldHighlight: Boolean) {
            val bg = if (shouldHighlight) {
                UtilR.drawable.wm_bg_highlight_item_shape
            } else {
                UtilR.drawable.wm_bg_item_shape
            }
            cardView.setBackgroundResource(bg)
        }

        /**
         * Auxiliary text shows only when pcu_tips_text is non-empty. A colour string that
         * parseColor rejects leaves the previous colour in place.
         */
        private fun bindPcuTips(map: Variant.Map) {
            val cardView = cardView as WmCardView
            val pcuTipsText = getStringOrEmpty(map, "pcu_tips_text")
            if (pcuTipsText.isNotEmpty()) {
                cardView.setAuxTextVisibility(View.VISIBLE)
                cardView.setAuxText(pcuTipsText)
                val pcuTipsColor = getStringOrEmpty(map, "pcu_tips_color")
                try {
                    if (pcuTipsColor.isNotEmpty()) {
                        cardView.setAuxTextColor(parseColor(pcuTipsColor, context))
                    }
                } catch (e: IllegalArgumentException) {
                    // ignore invalid color
                }
            } else {
                cardView.setAuxTextVisibility(View.GONE)
            }
        }

        private fun bindInternalText(map: Variant.Map) {
            val internalText = getStringOrEmpty(map, "internal_text")
            if (internalText.isNotEmpty()) {
                internalFlagText.apply {
                    visibility = View.VISIBLE
                    text = internalText
                }
            } else {
                internalFlagText.visibility = View.GONE
            }
        }

        /**
         * Shown only when the text is present and non-empty, with a colour resolved from the map.
         */
        private fun bindRingState(map: Variant.Map) {
            invitationStatusText.apply {
                if (map.has("last_ring_state_text") && map.getString("last_ring_state_text")
                       .isNotEmpty()
                ) {
                    visibility = View.VISIBLE
                    text = map.getString("last_ring_state_text")
                    setTextColor(
                        map.resolveColor(
                            context, "last_ring_state_text_color"
                        )
                    )
                } else {
                    visibility = View.GONE
                }
            }
        }

        /**
         * Activity rows and rows whose meeting_item_delete_visible is false get a swipe distance
         * of 0.
         */
        private fun updateSwipeOffset(isActivity: Boolean, item: Variant.Map) {
            val swipeDisabled = (isActivity
                    || (item.has("meeting_item_delete_visible") && !item.getBoolean("meeting_item_delete_visible")))
            // Tag -3 holds how far the item may be swiped to reveal the delete view
            itemView.setTag(-3, if (swipeDisabled) 0 else deleteViewWidth)
            // Resets any swipe offset left over from the row this holder showed before.
            itemView.scrollTo(0, 0)
        }

        /**
         * The title's maximum width is the container width minus the visible right icon with its
         * margins and minus the title's end margin. For example, 300 − (24 + 8 + 8) − 4 = 256.
         */
        private fun limitTextWidth(c: TextView) {
            c.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val width = titleContainer.width
                    val norm =
                        width - (if (rightIcon.isVisible) rightIcon.width + rightIcon.marginStart + rightIcon.marginEnd else 0) - c.marginEnd
                    // The listener stays attached until a usable width is measured, so the title
                    // limit is set once layout has real sizes; it is removed once such a width
                    // has been seen.
                    if (width > 0 && (maxTextWidth == 0 || maxTextWidth != norm && norm > 0)) {
                        maxTextWidth = norm
                        c.maxWidth = maxTextWidth
                    }
                    if (width > 0) {
                        c.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }

            })
        }

        /**
         * The attachment icon shows only when docs_summary has docs_icon_visible set to true.
         * Tapping it sends the row the same way a card tap does, through buildActionMap.
         */
        private fun updateMeetingDocSummary(item: Variant.Map) {
            rightIcon.isVisible = item.has("docs_summary") && item.get("docs_summary")
                .asMap().has("docs_icon_visible") && item.get("docs_summary")
                .asMap().getBoolean("docs_icon_visible")
            if (rightIcon.isVisible) {
                rightIcon.isClickable = true
                rightIcon.setImageResource(UtilR.drawable.wm_attachment)
                rightIcon.expandTouchArea(30)
                rightIcon.setOnThrottleClickListener {
                    buildActionMap(0)?.let { it["meeting_item"] }
                        ?.run {
                            getViewModel().handle(581234372, this)
                        }
                }
            } else {
                rightIcon.isClickable = false
            }
        }

        /**
         * Missing keys default to false or empty, and blank strings hide the matching part.
         * show_red_icon chooses the ring drawable, the number colour and the dot drawable
         * together.
         */
        private fun bindRingMissed(item: Variant.Map) {
            binding.wmCardView
                .setExtraInfoContainerVisible(if (item.has("show_ring_missed_content")) item.getBoolean("show_ring_missed_content") else false)
                .setRingIconVisible(true)
                .setRingIconResource(if (if (item.has("show_red_icon")) item.getBoolean("show_red_icon") else false) R.drawable.wm_schedule_meeting_ring else R.drawable.wm_schedule_meeting_missed_ring)
                .setRingNumVisible(!(if (item.has("ring_missed_num_text")) item.getString("ring_missed_num_text") else "").isBlank())
                .setRingNum(if (item.has("ring_missed_num_text")) item.getString("ring_missed_num_text") else "")
                .setRingNumPadding(2)
                .setRingNumColor(
                    if (if (item.has("show_red_icon")) item.getBoolean("show_red_icon") else false)
                        ContextCompat.getColor(
                            binding.wmCardView.context,
                            UtilR.color.wm_color_error_primary
                        )
                    else ContextCompat.getColor(
                        binding.wmCardView.context,
                        UtilR.color.wm_color_text_secondary
                    )
                )
                .setRingNumDrawables(
                    if (if (item.has("show_red_icon")) item.getBoolean("show_red_icon") else false)
                        R.drawable.wm_schedule_meeting_ring_dot
                    else R.drawable.wm_schedule_meeting_ring_missed_dot, 0, 0, 0
                )
                .setExtraContentBeginVisible(!(if (item.has("ring_missed_text_begin")) item.getString("ring_missed_text_begin") else "").isBlank())
                .setExtraContentBegin(if (item.has("ring_missed_text_begin")) item.getString("ring_missed_text_begin") else "")
                .setExtraContentVisible(!(if (item.has("ring_missed_text_name")) item.getString("ring_missed_text_name") else "").isBlank())
                .setExtraContent(if (item.has("ring_missed_text_name")) item.getString("ring_missed_text_name") else "")
                .setExtraContentEndVisible(!(if (item.has("ring_missed_text_end")) item.getString("ring_missed_text_end") else "").isBlank())
                .setExtraContentEnd(if (item.has("ring_missed_text_end")) item.getString("ring_missed_text_end") else "")
                .setExtraDescVisible(!(if (item.has("ring_missed_time")) item.getString("ring_missed_time") else "").isBlank())
                .setExtraDesc(if (item.has("ring_missed_time")) item.getString("ring_missed_time") else "")
        }

        /**
         * The text colour is applied only when the colour string is non-empty and parses;
         * otherwise the recycled colour stays.
         */
        private fun bindStateText(map: Variant.Map) {
            val text = getStringOrEmpty(map, "state_text")
            if (text.isNotEmpty()) {
                stateText.apply {
                    visibility = View.VISIBLE
                    val color = getStringOrEmpty(map, "state_text_color")
                    this.text = text
                    try {
                        if (color.isNotEmpty()) {
                            setTextColor(parseColor(color, this@HomeMeetingListView.context))
                        }
                    } catch (e: IllegalArgumentException) {
                        // ignore invalid color
                    }
                }
            } else {
                stateText.visibility = View.GONE
            }
        }

        /**
         * Work-meeting rows get a trailing icon with 4dp padding; other rows have the drawables
         * and padding cleared. The width limit is recomputed after each bind.
         */
        private fun bindSubject(map: Variant.Map) {
            if (map.has("is_wework_meeting") && map.getBoolean("is_wework_meeting")) {
                titleText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    UtilR.drawable.ic_wework,
                    0
                )
                titleText.compoundDrawablePadding = 4.dp
            } else {
                titleText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                titleText.compoundDrawablePadding = 0
            }
            titleText.text = map.getString("subject")
            limitTextWidth(titleText)
        }

        /**
         * The flag text shows only when its visibility key is present and true.
         */
        private fun bindDocsSummaryFlag(map: Variant.Map) {
            if (map.has("meeting_type_flag_text_visible") && map.getBoolean("meeting_type_flag_text_visible")) {
                meetingTypeFlagText.apply {
                    visibility = View.VISIBLE
                    text = map.getString("meeting_type_flag_text")
                }
            } else {
                meetingTypeFlagText.visibility = View.GONE
            }
        }

        private fun bindMelvitroHosting(map: Variant.Map) {
            if (map.has("melvitro_hosting_type_visible") && map.getBoolean("melvitro_hosting_type_visible")) {
                melvitroHostingText.apply {
                    visibility = View.VISIBLE
                    text = getStringOrEmpty(map, "melvitro_hosting_type_text")
                }
            } else {
                melvitroHostingText.visibility = View.GONE
            }
        }

        /**
         * With no visibility key the label is hidden. The text is replaced only when the label is
         * visible and pay_meeting_text exists.
         */
        private fun bindPayStatus(map: Variant.Map) {
            if (map.has("meeting_pay_icon_visible")) {
                val isVisible = map.getBoolean("meeting_pay_icon_visible")
                payStatusText.visibility = if (isVisible) View.VISIBLE else View.GONE
                if (isVisible && map.has("pay_meeting_text")) {
                    payStatusText.text = map.getString("pay_meeting_text")
                }
            } else {
                payStatusText.visibility = View.GONE
            }
        }

        /**
         * Wraps the clicked row and an item id for the view model. It returns null when the list
         * is empty or the holder's position is stale, so such taps send nothing.
         */
        internal fun buildActionMap(itemId: Int): Variant.Map? {
            if (adapter.items.size == 0) {
                return null
            }
            // clickPos is -1 when adapterPosition is out of range, so a stale click is ignored
            // rather than acting on the first row.
            val position = clickPos
            if (position < 0) return null
            val res = Variant.ofMap(
                "meeting_item" to adapter.items[position],
                "item_id" to itemId
            )
            return res
        }

        private fun getStringOrEmpty(map: Variant.Map, key: String) =
            if (map.has(key)) map.getString(key) else ""

        /**
         * For example, with 5 rows an adapterPosition of 5 or NO_POSITION logs an error and gives
         * -1.
         */
        private val clickPos: Int
            get() {
                val size = adapter.items.size
                var position = adapterPosition
                if (position in 0..size - 1) {
                    return position
                }
                LoggerHolder.e("adapterPosition is unexpected: $position")
                position = -1
                return position
            }

        /**
         * begin_time and end_time are seconds, formatted as HH:mm and joined with a hyphen.
         */
        private fun formatMeetingTime(item: Variant.Map): String {
            return buildString {
                append(formatTimeFor(TIME_FORMAT, item.getInteger("begin_time")))
                append('-')
                append(formatTimeFor(TIME_FORMAT, item.getInteger("end_time")))
            }
        }

        /**
         * Binds one row. Rows that have activity_info hide the meeting number and show the
         * activity name instead.
         */
        override fun onBind(position: Int, item: Variant.Map) {
            setHighlightBackground(if (item.has("highlight")) item.getBoolean("highlight") else false)
            updateMeetingDocSummary(item)
            val isActivity = item.has("activity_info")

            // Click handling on the card is turned off when item_click_disabled is true.
            cardView.isEnabled = !item.getBoolean("item_click_disabled")

            timeText.text = formatMeetingTime(item)
            timeText.paint.isAntiAlias = true
            deletedView.text = item.getString("mobile_delete_title")
            // The delete type is stored on the view under its own id, and onClick reads it back to
            // pick the action item id.
            deletedView.setTag(R.id.deletedView, item.getInt("mobile_delete_type"))
            deletedView.isEnabled = item.getBoolean("mobile_delete_enabled")

            numberText.visibility = (!isActivity).toVisibility()
            numberText.text = item.getString("formatted_meeting_code")
            numberText.paint.isAntiAlias = true
            bindActivityInfo(isActivity, item)
            // The join button mirrors the first entry of action_menu.items, so that list must not
            // be empty. Its id goes into the tag that onClick passes on as the item id.
            item.getMap("action_menu")?.run {
                joinButton.visibility = getBoolean("default_visible").toVisibility()
                this["items"].asList().get(0).asMap().let {
                    joinButton.isEnabled = it.getBoolean("enabled")
                    joinButton.text = it.getString("title")
                    joinButton.tag = it.getInt("id")
                }
            }
            // The arrow shows exactly when the join button is hidden.
            meetingArrow.visibility = (!(joinButton.visibility == View.VISIBLE)).toVisibility()
            val remark = getStringOrEmpty(item, "remark")
            remarkText.apply {
                isVisible = remark.isNotEmpty()
                text = remark
            }

            bindSubject(item)
            bindStateText(item)
            bindPcuTips(item)
            bindInternalText(item)
            LoggerHolder.i("HomeMeetingListView meeting_type:" + item.getInt("meeting_type") + "---" + item.getString("formatted_meeting_code"))
            bindMelvitroHosting(item)

            val typeTextVisible = item.getBoolean("meeting_type_text_visible")
            meetingTextType.visibility = typeTextVisible.toVisibility()
            meetingTextType.text = item.getString("meeting_type_text")
            bindDocsSummaryFlag(item)
            // Both tip views are cleared first, so a recycled holder shows nothing from a previous
            // row that had tip_info.
            tipContentText.visibility = View.GONE
            tipContentText.text = ""
            tipContentText.setOnClickListener(null)
            tipGuideText.isVisible = false
            tipGuideText.text = ""
            tipGuideText.setOnClickListener(null)
            val tipInfo = item.getMap("tip_info")
            if (tipInfo != null) {
                with(this@HomeMeetingListView) {
                    tipContentText.text = tipInfo.getString("tip_content")
                    tipContentText.setTextColor(
                        tipInfo.resolveColor(
                            context,
                            "tip_foreground_color"
                        )
                    )

                    tipContentText.isVisible = tipContentText.text.isNotEmpty()
                    if (tipInfo.has("tip_guide_color")) {
                        tipGuideText.setTextColor(
                            tipInfo.resolveColor(
                                context,
                                "tip_guide_color"
                            )
                        )
                    }

                    val tipGuideContent = if (tipInfo.has("tip_guide_content")) {
                        tipInfo.getString("tip_guide_content")
                    } else ""
                    tipGuideText.text = tipGuideContent
                    tipGuideText.isVisible = tipGuideContent.isNotEmpty()
                    // A clickable tip puts its text on the guide view when a guide exists,
                    // otherwise on the content view. Both views then send the whole row to the
                    // view model, and the content view's touch area is enlarged by 40.
                    if (tipInfo.getBoolean("enable_click")) {
                        val text = tipGuideContent.ifEmpty { tipInfo.getString("tip_content") }
                        val multTxt = SpannableStringBuilder(text)
                        val setSpan = { textView: TextView -> textView.text = multTxt.toString() }
                        if (tipGuideContent.isEmpty()) {
                            setSpan(tipContentText)
                        } else {
                            setSpan(tipGuideText)
                        }
                        val onTipClick: (View?) -> Unit = {
                            getViewModel().handle(581234372, item)
                        }
                        tipGuideText.setOnClickListener(onTipClick)
                        tipContentText.setOnClickListener(onTipClick)
                        tipContentText.expandTouchArea(40)
                    }
                }
            }

            bindRingState(item)
            bindPayStatus(item)
            updateSwipeOffset(isActivity, item)
            handleTagDividers(lineTwoContainer)
            handleTagDividers(lineThreeContainer)
            bindRingMissed(item)
        }

        /**
         * Join sends the row with the button's tagged id, delete sends it with id 4 for delete
         * type 2 and 3 for any other type, and a card tap sends only the meeting item.
         */
        override fun onClick(v: View) {
            when (v.id) {
                UtilR.id.btnJoin -> {
                    buildActionMap(v.tag as Int)?.run {
                        getViewModel().handle(
                            1084233740,
                            this
                        )
                    }
                }
                R.id.deletedView -> {
                    val param = when (v.getTag(R.id.deletedView) as Int) {
                        2 -> 4
                        else -> 3
                    }
                    buildActionMap(param)?.run {
                        getViewModel().handle(
                            1084233740,
                            this
                        )
                    }
                }
                R.id.wmCardView -> {
                    buildActionMap(0)?.let { it["meeting_item"] }
                        ?.run {
                            getViewModel().handle(
                                581234372,
                                this
                            )
                        }
                }
            }
        }
    }

    /**
     * Divider and loading rows only show their layout and take no data.
     */
    inner class DividerViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        override fun onBind(position: Int, item: Variant.Map) {}
    }

    inner class LoadingViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        override fun onBind(position: Int, item: Variant.Map) {}
    }

    /**
     * Footer row under the last meeting with two tip lines, placed against an external anchor
     * view.
     */
    inner class WeworkFooterViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        private val weworkFlagsText: TextView = itemView.findViewById(BaseR.id.weworkFlags)
        private val meetingFlagsText: TextView = itemView.findViewById(BaseR.id.meetingFlags)

        override fun onBind(position: Int, item: Variant.Map) {
            LoggerHolder.i("item = $item")
            // A row without the flag set is hidden rather than removed.
            if (!item.getBoolean("is_show_wework_logo")) {
                itemView.isVisible = false
                return
            }
            // Posted so the item's window position has been laid out before it is compared with
            // the anchor.
            weworkFlagsText.post {
                applyWeworkTips(item, this@WeworkFooterViewHolder, this@HomeMeetingListView)
            }
        }

        private fun applyWeworkTips(
            item: Variant.Map,
            holder: WeworkFooterViewHolder,
            list: HomeMeetingListView
        ) {
            if (item.has("wework_tips")) {
                holder.weworkFlagsText.text = item.getString("wework_tips")
                holder.weworkFlagsText.setTextColor(
                    item.resolveColor(
                        list.context,
                        "tips_color"
                    )
                )
                holder.meetingFlagsText.text = item.getString("wemeet_tips")
                holder.meetingFlagsText.setTextColor(
                    item.resolveColor(
                        list.context,
                        "tips_color"
                    )
                )

                // If the anchor sits less than 50 px below the footer's top, or above it, the
                // in-list footer shows and the anchor hides; otherwise the footer hides and the
                // anchor shows. Nothing changes while anchorView is null.
                list.anchorView?.run {
                    val itemLoc = holder.itemView.getLocationInWindow()
                    val loc = this.getLocationInWindow()
                    val offset = loc.y - itemLoc.y
                    LoggerHolder.i("loc.y = ${loc.y}  item.y = ${itemLoc.y}  offset = $offset")
                    if (offset < 50) {
                        holder.itemView.isVisible = true
                        isVisible = false
                    } else {
                        holder.itemView.isVisible = false
                        isVisible = true
                    }
                }
            }
        }
    }

    /**
     * These are companion members, so the formatters, the recorded time zone and the row type
     * numbers are shared by every instance of this view.
     */
    companion object {
        /**
         * The lateinit formatters are first set by resetFormatters, which updateMeetingList calls
         * before any row exists to format.
         */
        private lateinit var TIME_FORMAT: SimpleDateFormat
        private lateinit var dayFormat: SimpleDateFormat
        private lateinit var FULL_DAY_FORMAT: SimpleDateFormat
        /**
         * Time zone in effect when the formatters were last built; null until the first build.
         */
        private var timeZone: TimeZone? = null

        /**
         * Row type numbers are read by onStateChange, getItemViewType and createViewHolder, and
         * only this object can change them.
         */
        var meetingItemType = 1000
            private set
        var footerType = 1001
            private set
        var dividerType = 1002
            private set
        var loadingType = 1003
            private set

        /**
         * Times arrive in seconds; Date needs milliseconds, so 90 becomes 90000.
         */
        private fun formatTimeFor(format: SimpleDateFormat, time: Long): String =
            format.format(Date(time * 1000))

        /**
         * Reports false before the first resetFormatters, since no zone has been recorded yet.
         */
        private fun isTimeZoneChanged(): Boolean {
            val default = TimeZone.getDefault()
            return timeZone != null && timeZone != default
        }

        /**
         * Records the current zone and rebuilds the time, day and full-date formats with the
         * default locale.
         */
        private fun resetFormatters() {
            timeZone = TimeZone.getDefault()
            TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.getDefault())
            dayFormat = SimpleDateFormat("dd", Locale.getDefault())
            FULL_DAY_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        }
    }

}
