/*
 * Shows a list of past meetings grouped under date headers, with swipe-up load-more,
 * pull-to-refresh, an optional expiry banner as the head item and an optional AI summary guide
 * bubble. The host passes a flat Variant list to updateMeetingList. buildMeetingItems turns group
 * entries (item_type 0) into selectionStates and tags meeting rows (item_type 1) with their
 * group_index. The adapter, the EasyListDecoration that draws the headers, and selectionStates all
 * read that rebuilt list. Banner state sits in bannerShown, bannerData and hasBanner, which the
 * banner methods and updateMeetingList keep in step and detaching resets, and user actions leave
 * through Callback.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import ixlaza.binding.BannerBinding
import ixlaza.binding.HistoryCardItemBinding
import ixlaza.binding.HistoryMeetingListItemsBinding
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.sdk.app.isActivityNotRunning
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.EasyListDecoration
import com.tencent.wemeet.sdk.base.widget.list.ItemViewHolder
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.SwipeUpRefreshLayout
import meeting.ui.binding.HistoryMeetingItemBinding
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.asTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.setDrawablePadding
import com.tencent.wemeet.sdk.view.visible
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@WemeetModule("historical_meetings")
class HistoryMeetingListView(context: Context, attrs: AttributeSet) :
    SwipeUpRefreshLayout(context, attrs) {
    companion object {
        /**
         * Marks the banner head item; removeBanner and isBannerData recognise the banner by this
         * tag value.
         */
        const val TAG_WITHOUT_DECORATION_ITEM = "tag_without_decoration" // 头部item 没有底部分割线
        /**
         * View types come from an item's view_type key, and items without that key render as
         * meeting rows.
         */
        private const val ITEM_VIEW_TYPE_HISTORY_MEETING = 1
        private const val ITEM_VIEW_TYPE_MEETING_BANNER = 2
        /**
         * Values of item_selected and of selectionStates; meeting rows draw only the first two,
         * while group headers also draw PART_SELECTED.
         */
        private const val SELECTION_UNSELECTED = 1
        private const val SELECTION_SELECTED = 2
        private const val SELECTION_PART_SELECTED = 3
    }

    /**
     * Inflated with this view as root, so the list layout is part of this view from construction
     * on.
     */
    val binding: HistoryMeetingListItemsBinding = HistoryMeetingListItemsBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Set by every updateMeetingList; in edit mode card taps select instead of open, select icons
     * show and header tag taps count.
     */
    private var editMode = false
    /**
     * Cleared and refilled by buildMeetingItems on every list update; keys are a group's
     * item_index as a string, which equals the tag given to that group's rows.
     */
    private val selectionStates: HashMap<String, Int> = HashMap()           // tag -> item.selected
    private var callback: Callback? = null
    private var bannerShown: Boolean = false                                // 到期banner显示状态
    /**
     * Armed when a load-more starts; the next updateMeetingList asks it whether the list stayed
     * still since then.
     */
    private val scrollListener = OneShotScrollListener()

    private var bannerData: Variant.Map? = null     // 到期banner数据
    private var hasBanner: Boolean = false  // 到期banner已添加到列表头
    /**
     * Only onChanged is overridden, so only whole-data change notifications reach this observer;
     * it maps the list content to setLoadMoreState and then checks for the guide.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // An empty list sends setLoadMoreState(true, false) and skips the guide check.
            if (adapterCasted.itemCount == 0) {
                // 设置加载更多默认状态
                callback?.setLoadMoreState(true, false)
                return
            }
            // A single item that is the banner means no meetings are listed: it sends (true, true)
            // and skips the guide check.
            if (adapterCasted.itemCount == 1) {
                // 列表中只有banner
                if (isBannerData(adapterCasted.items[0] as Variant.Map)) {
                    callback?.setLoadMoreState(true, true)
                    return
                }
            }
            // Otherwise loading is false and enabled follows bannerShown; meetings plus a visible
            // banner give (false, true).
            callback?.setLoadMoreState(false, bannerShown)

            // AI Summary 引导 tips：列表加载完成后检查是否需要展示
            showAiSummaryGuideIfNeeded()
        }
    }
    private var quickDeleteText = ""

    private val swipeDeleteViewWidth =
        resources.getDimensionPixelSize(com.tencent.wemeet.module.base.R.dimen.core_common_meeting_item_swipe_delete_view_width)
    private val loadingBottomHeight = resources.getDimensionPixelSize(
        com.tencent.wemeet.module.base.R.dimen.core_common_swipe_up_refresh_loading_bottom_height
    )

    // AI Summary 引导 tips 气泡
    private var guideTipsBubble: AiSummaryGuideTipsBubble? = null

    /**
     * 列表数据加载完成后，检测是否需要展示 AI Summary 引导 tips。
     * 通过扫描 adapter 中带 `show_ai_summary_guide=true` 的 item 判断。
     */
    private fun showAiSummaryGuideIfNeeded() {
        val adapter = adapterCasted
        if (adapter.itemCount == 0) return
        // Stops at the first flagged item, so at most one position is targeted per data change; i
        // is an adapter position and counts a banner head item.
        for (i in 0 until adapter.itemCount) {
            val item = adapter.items[i] as Variant.Map
            if (item.has("show_ai_summary_guide") && item.getBoolean("show_ai_summary_guide")) {
                // 列表渲染后滚动到引导 tips 所在的 item
                binding.rvHistoryMeetingList.post {
                    scrollToGuideItem(i)
                }
                return
            }
        }
    }

    /**
     * 滚动到引导 tips 所在的 item：
     * - 如果目标 item 已完整可见，不滚动
     * - 否则滚动使其位于列表顶部
     */
    private fun scrollToGuideItem(position: Int) {
        // Returns without scrolling when the list does not use a LinearLayoutManager.
        val layoutManager = binding.rvHistoryMeetingList.layoutManager as? LinearLayoutManager
            ?: return
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()

        // 如果引导 tips 所在的 item 完全可见，不需要滚动
        if (firstVisible == -1 || lastVisible == -1) return
        // With items 2..6 completely visible, position 4 causes no scroll, while position 9 is
        // moved to the top; -1 (nothing completely visible) also skips scrolling.
        if (position in firstVisible..lastVisible) return

        // item 不完整可见时，滚动使其完全可见
        // 滚动停止后移除监听
        val scrollListener = object : RecyclerView.OnScrollListener() {
            // Removes itself from the list once the scroll state returns to idle.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.rvHistoryMeetingList.removeOnScrollListener(this)
                }
            }
        }
        binding.rvHistoryMeetingList.addOnScrollListener(scrollListener)
        // Offset 0 puts the item's top at the start of the list.
        layoutManager.scrollToPositionWithOffset(position, 0)
        // Also removes the listener on the next posted frame, whichever of the two runs first.
        binding.rvHistoryMeetingList.post { binding.rvHistoryMeetingList.removeOnScrollListener(scrollListener) }
    }

    /**
     * Acts only when the head item carries the banner tag; otherwise the three banner state fields
     * stay as they were.
     */
    private fun removeBanner() {
        LogTag.DEFAULT.i {
            "updateMeetingBanner remove ${bannerData?.getInt("id")}"
        }
        val items = adapterCasted.items
        if (items.isNotEmpty()) {
            val firstItem = items[0] as Variant.Map
            // 判断第一个item是否是到期banner
            if (firstItem.has("tag") && firstItem.getString("tag") == TAG_WITHOUT_DECORATION_ITEM) {
                // 移除头部 banner
                adapterCasted.removeItem(0)
                // The decoration gets the shortened list so its header positions keep matching
                // adapter positions.
                decoration.setData(adapterCasted.items as List<Variant.Map>)
                // Restores the top padding that showBanner set to zero.
                binding.rvHistoryMeetingList.setPadding(
                    0,
                    resources.getDimensionPixelSize(R.dimen.historical_meetings_list_padding_top),
                    0,
                    0
                )
                bannerShown = false
                bannerData = null
                hasBanner = false
            }
        }
    }

    /**
     * Set by the host when the banner is tapped, so that the next hide scrolls the list to the top
     * once.
     */
    private var bannerClicked = false

    fun setBannerClicked(clickState: Boolean) {
        this.bannerClicked = clickState
    }

    /**
     * 到期banner展示
     * bannerClicked 为 true 时，移除banner后列表滚动到顶部
     */
    fun updateMeetingBanner(data: Variant.Map) {
        // A missing visible key counts as hidden.
        bannerShown = data.has("visible") && data.getBoolean("visible")
        if (bannerShown) {
            // showBanner writes view_type and tag into the map it receives, so it gets data.copy()
            // rather than the caller's map.
            showBanner(data.copy())
        } else {
            removeBanner()
            // The flag is cleared right after the scroll, so one banner tap gives one scroll to
            // the top.
            if (bannerClicked) {
                LogTag.DEFAULT.e { "hmKP: banner close click" }
                binding.rvHistoryMeetingList.scrollToPosition(0)
                bannerClicked = false
            }
        }
    }

    // 刷新/加载 会议列表数据
    fun updateMeetingList(meetingList: Variant.List, isEdit: Boolean) {
        // Both the bottom load-more spinner and the top refresh spinner stop whenever a list
        // arrives.
        loadMoreLayout.isRefreshing = false
        refreshLayout.isRefreshing = false
        // Header tag taps only take effect in edit mode.
        decoration.setTapEnabled(isEdit)
        this.editMode = isEdit
        // refresh item selected state
        val displayList = buildMeetingItems(meetingList, selectionStates)
        // 重建列表：banner 在头部 + 会议项
        val newList = ArrayList<Any?>()
        // The stored banner map goes back in as head item, so a refresh keeps the banner; with it
        // the top padding is 0, without it the dimen value.
        val effectivePaddingTop = if (bannerShown && bannerData != null) {
            newList.add(bannerData!!)
            0  // 有banner时顶部不留padding
        } else {
            resources.getDimensionPixelSize(R.dimen.historical_meetings_list_padding_top)
        }
        newList.addAll(displayList)
        binding.rvHistoryMeetingList.setPadding(0, effectivePaddingTop, 0, 0)
        // The decoration receives the same list as the adapter, so both index items the same way.
        adapterCasted.replaceAll(newList)
        decoration.setData(newList as List<Variant.Map>)
        // True only if a load-more was armed and no scroll happened since; the content is then
        // moved by loadingBottomHeight, the same amount setupSwipeRefresh uses for the progress
        // end target.
        if (scrollListener.consumePending(binding.rvHistoryMeetingList)) {
            binding.rvHistoryMeetingList.scrollBy(0, loadingBottomHeight)
        }
    }

    fun setDragEnabled(state: Boolean) {
        binding.rvHistoryMeetingList.setDragEnable(state)
    }

    /**
     * Positions given to onItemClick, onItemDelete and onItemSelect are item_index values from the
     * item data, or a group number for header taps, not adapter positions.
     */
    interface Callback {
        fun onBannerClick()
        fun onBannerClose()
        fun onRefresh()
        fun onLoadMore()
        fun onItemClick(position: Int)
        fun onItemDelete(position: Int)
        fun onItemSelect(position: Int)
        fun setLoadMoreState(isLoading: Boolean, isEnabled: Boolean)
        fun onGuideTipsDismissed()
    }

    /**
     * Assigned in init; every code path that replaces adapter items also passes the new list to
     * setData so header drawing stays in step.
     */
    private val decoration: EasyListDecoration

    init {
        setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary,
                null
            )
        )

        setupSwipeRefresh()
        // The one-shot scroll listener is armed before the host is asked for more data.
        loadMoreLayout.setOnRefreshListener {
            scrollListener.register(binding.rvHistoryMeetingList)
            callback?.onLoadMore()
        }
        refreshLayout.setOnRefreshListener {
            callback?.onRefresh()
        }
        // 列表管理
        binding.rvHistoryMeetingList.let { rvList ->
            rvList.adapter = HistoryMeetingListAdapter()
            // 分割线&标题定制
            decoration = EasyListDecoration.Builder(context)
                .noDivider()
                .setPresenter(object :
                    EasyListDecoration.ItemPresenter(R.layout.historical_meetings_list_item_title) {
                    // Headers are filled by bindItem with date, year and, in edit mode, the group
                    // selection icon.
                    override fun bind(vh: ItemViewHolder, item: Variant.Map) {
                        bindItem(vh, item)
                    }

                    // A header tag tap selects its whole group, through notifySelectedGroup.
                    override fun onTagClick(tag: String) {
                        notifySelectedGroup(tag)
                    }
                })
                .build()
            // Added both as item decoration and as touch listener so header tags can receive taps.
            rvList.addItemDecoration(decoration)
            rvList.addOnItemTouchListener(decoration)
        }
    }

    // HistoryMeetingItem
    inner class MeetingItemViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView),
        View.OnClickListener {
        /**
         * The card layout wraps a content binding exposed by historyCardView.
         */
        private val binding: HistoryCardItemBinding = HistoryCardItemBinding.bind(itemView)
        private val contentBinding: HistoryMeetingItemBinding = binding.historyCardView.binding
        init {
            // One listener handles the delete button, the card and the select icon, and
            // onItemClick tells them apart by view id.
            arrayOf(binding.historyDeletedView, binding.historyCardView, contentBinding.tvSelect)
                .forEach { target -> target.setOnClickListener(this) }
        }

        private fun onItemClick(view: View) {
            // Turns the adapter position into the item_index stored in the data; returns when the
            // holder has no position.
            val itemPosition = getItemIndexAt(adapterPosition) ?: return

            when (view.id) {
                R.id.historyDeletedView -> {
                     this@HistoryMeetingListView.callback?.onItemDelete(itemPosition)
                }
                R.id.historyCardView -> {
                   handleItemTap(itemPosition)
                }
                com.tencent.wemeet.sdk.util.R.id.tvSelect -> {
                   this@HistoryMeetingListView.callback?.onItemSelect(itemPosition)
                }
            }
        }

        override fun onClick(view: View) {
            onItemClick(view)
        }

        /**
         * Space an icon takes in the title row: start margin plus icon width when VISIBLE, 0 for
         * GONE and INVISIBLE.
         */
        private fun getIconWidthIfVisible(icon: View): Int = when(icon.visibility) {
            View.VISIBLE -> resources.getDimensionPixelSize(com.tencent.wemeet.sdk.util.R.dimen.wm_history_meeting_item_icon_margin_start) + resources.getDimensionPixelSize(com.tencent.wemeet.sdk.util.R.dimen.wm_history_meeting_item_icon_width)
            else -> 0
        }

        /**
         * In edit mode a card tap toggles selection; otherwise it opens the meeting.
         */
        private fun handleItemTap(position: Int) {
            if (editMode) {
                this@HistoryMeetingListView.callback?.onItemSelect(position)
            } else {
                this@HistoryMeetingListView.callback?.onItemClick(position)
            }
        }

        /**
         * Screen width minus the item padding on both sides minus the right element: the arrow in
         * normal mode, or the select icon plus its padding on both sides in edit mode.
         */
        private fun getRemarkMaxWidth(): Int {
            val r = resources
            val rightMeasure = if (!editMode) {
                r.getDimensionPixelSize(com.tencent.wemeet.sdk.util.R.dimen.wm_history_meeting_item_arrow_icon_width)
            } else {
                r.getDimensionPixelSize(com.tencent.wemeet.sdk.util.R.dimen.wm_history_meeting_item_select_icon_padding) * 2 +
                r.getDimensionPixelSize(com.tencent.wemeet.sdk.util.R.dimen.wm_history_meeting_item_select_icon_width)
            }
            return context.resources.displayMetrics.widthPixels -
                    r.getDimensionPixelSize(com.tencent.wemeet.sdk.util.R.dimen.wm_history_meeting_item_padding) * 2 -
                    rightMeasure
        }

        /**
         * Starts like the remark width and then subtracts every visible icon plus, if any icon
         * shows, one end margin; screen 1080, padding 48, arrow 60 give 924, and two visible icons
         * of 8+40 with a 16 end margin leave 924-(96+16)=812.
         */
        private fun getTitleMaxWidth(): Int {
            val r = resources
            val rightMeasure = if (!editMode) {
                r.getDimensionPixelSize(com.tencent.wemeet.sdk.util.R.dimen.wm_history_meeting_item_arrow_icon_width)
            } else {
                r.getDimensionPixelSize(com.tencent.wemeet.sdk.util.R.dimen.wm_history_meeting_item_select_icon_padding) * 2 +
                        r.getDimensionPixelSize(com.tencent.wemeet.sdk.util.R.dimen.wm_history_meeting_item_select_icon_width)
            }

            val leftMeasure = context.resources.displayMetrics.widthPixels -
                    r.getDimensionPixelSize(com.tencent.wemeet.sdk.util.R.dimen.wm_history_meeting_item_padding) * 2 -
                    rightMeasure
            val icons = getIconWidthIfVisible(contentBinding.meetingCloudRecordIcon) +
                    getIconWidthIfVisible(contentBinding.minutesIcon) +
                    getIconWidthIfVisible(contentBinding.aiAssistantIcon)

            return leftMeasure - ( icons + if (icons > 0) r.getDimensionPixelSize(com.tencent.wemeet.sdk.util.R.dimen.wm_history_meeting_item_icon_margin_end) else 0)
        }

        private fun getStringOrEmpty(key: String, value: Variant.Map): String {
            return if (value.has(key)) value.getString(key) else ""
        }

        /**
         * 内部类型标识
         */
        private fun bindInternalFlags(item: Variant.Map) {
            // A missing flag hides the badge; a missing text gives an empty label.
            val internalMeetingIconVisible = item.has("internal_meeting_icon_visible") && item.getBoolean("internal_meeting_icon_visible")
            val internalMeetingText = getStringOrEmpty("internal_meeting_text", item)

            contentBinding.tvInternalMeetingFlags.apply {
                visible = internalMeetingIconVisible
                text = internalMeetingText
            }
        }


        override fun onBind(position: Int, data: Any?) {
            bindMeetingItem(position, data as Variant.Map)
        }

        /**
         * A changed-item notification is routed to the tap handler, not to rebinding.
         */
        override fun onItemChanged(position: Int, data: Any?) {
            onItemClickAt(position, data as Variant.Map)
        }

        /**
         * Reads required keys such as line_type, meeting_subject, meeting_time_text, the type
         * flags and item_selected directly, and checks optional ones with has first; items with
         * activity_info hide the code, show the sponsor instead of the creator and use the yellow
         * flag background without drawable padding.
         */
        protected open fun bindMeetingItem(position: Int, item: Variant.Map) {
             val isActivity = item.has("activity_info")
             // user init data
             contentBinding.run {
                 // The end line shows only for line_type 0.
                 historyListEndLine.visible = item.getInt("line_type") == 0
                 historyMeetingItem.visibility = View.VISIBLE
                 tvNumber.text = if (isActivity) "" else item.getString("meeting_code_by_mask")
                 tvTitle.text = item.getString("meeting_subject")
                 tvJoinTime.text = item.getString("meeting_time_text")
                 // 页面ui
                 tvOwner.text = if (isActivity) item.getString("activity_sponsor_text") else item.getString("meeting_creator")
                 tvOwner.visible = if (isActivity) item.getString("activity_sponsor_text").isNotEmpty() else item.getString("meeting_creator").isNotEmpty()
                 tvMeetingTypeFlags.visibility = if (item.getBoolean("meeting_type_flags_visible")) View.VISIBLE else View.GONE
                 tvMeetingTypeFlags.text = item.getString("meeting_type_flags_text")
                 tvMeetingTypeFlags.setDrawablePadding(if(isActivity) 0 else DensityUtil.dpToPx(13))
                 tvMeetingTypeFlags.background = ContextCompat.getDrawable(this@HistoryMeetingListView.context, if (isActivity) com.tencent.wemeet.sdk.util.R.drawable.wm_shape_activity_yellow else com.tencent.wemeet.sdk.util.R.drawable.wm_shape_period_green)
                 tvPeriod.visibility = if (item.getBoolean("meeting_type_visible")) View.VISIBLE else View.GONE
                 tvPeriod.text = item.getString("meeting_type_text")

                 tvPayMeetingIcon.visibility = if (item.has("meeting_pay_icon_visible") && item.getBoolean("meeting_pay_icon_visible")) View.VISIBLE else View.GONE
                 tvPayMeetingIcon.text = if (item.has("pay_meeting_text")) item.getString("pay_meeting_text") else ""

                 tvRemark.apply {
                     val remarkText = if (item.has("meeting_remark")) item.getString("meeting_remark") else ""
                     visible = remarkText.isNotEmpty()
                     text = remarkText
                     maxWidth = getRemarkMaxWidth()
                 }
                 //企业内部图标
                 bindInternalFlags(item)

                 // When one of these optional keys is absent, the icon keeps the visibility from
                 // the holder's previous bind, because RecyclerView reuses holders.
                 if (item.has("show_record_icon")) {
                     meetingCloudRecordIcon.visibility = if (item.getBoolean("show_record_icon")) View.VISIBLE else View.GONE
                 }
                 if (item.has("show_ai_assistant_icon")) {
                     aiAssistantIcon.visibility = if (item.getBoolean("show_ai_assistant_icon")) View.VISIBLE else View.GONE
                     GlideImageLoader.loadImage(context, item.getString("ai_assistant_icon_path"), ImageViewTarget(aiAssistantIcon, 0))
                 }
                 if (item.has("has_ai_summary")) {
                     minutesIcon.visible = item.getBoolean("has_ai_summary")
                 }

                 // AI Summary 引导 tips：标记展示时显示气泡
                 if (item.has("show_ai_summary_guide") && item.getBoolean("show_ai_summary_guide")) {
                     // The bubble anchors to the AI summary icon, and the auto dismiss time is
                     // read as an integer and widened to Long.
                     val guideText = item.getString("show_ai_summary_guide_content")
                     val autoDismissTime = item.getInteger("show_ai_summary_guide_auto_dismiss_time").toLong()
                     showGuideTips(guideText, autoDismissTime, minutesIcon)
                 }

                 // Computed after the icon visibilities above are set, because getTitleMaxWidth
                 // measures those icons.
                 tvTitle.maxWidth = getTitleMaxWidth()
                 // item快速删除
                 binding.historyDeletedView.text = quickDeleteText
                 // 多选刷新
                 val selected = item.getInt("item_selected")
                 // Values other than 1 and 2 leave tvSelect as it was; in normal mode it is hidden
                 // below in any case.
                 when (selected) {
                     SELECTION_UNSELECTED -> {
                         tvSelect.setRightCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_historical_meetings_item_unchoose)
                         tvSelect.visibility = View.VISIBLE
                     }

                     SELECTION_SELECTED -> {
                         tvSelect.setRightCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_historical_meetings_item_choosed)
                         tvSelect.visibility = View.VISIBLE
                     }

                 }
             }
             itemView.apply {
                 // Stores the swipe-delete width on the row view as a tag.
                 setTag(-3, swipeDeleteViewWidth)
             }
            // Normal mode shows the arrow, hides the select icon and uses the pressed-state
            // background; edit mode hides the arrow, uses a white background and keeps the card
            // enabled.
            if (!editMode) {
                contentBinding.run {
                    tvArrow.visibility = View.VISIBLE
                    tvSelect.visibility = View.GONE
                    binding.historyCardView.setBackgroundResource(com.tencent.wemeet.sdk.util.R.drawable.wm_selector_bg)
                }
            } else {
                contentBinding.run {
                    tvArrow.visibility = View.GONE
                    binding.historyCardView.setBackgroundColor(Color.WHITE)
                    binding.historyCardView.isEnabled = true
                }
            }
        }

        /**
         * Ignores a position that cannot be mapped to an item_index.
         */
        open fun onItemClickAt(position: Int, data: Variant.Map) {
            val itemPos = getItemIndexAt(position)
            if (itemPos != null) {
                handleItemTap(itemPos)
            }
        }
    }

    /**
     * banner view type
     */
    inner class MeetingItemBannerViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = BannerBinding.bind(itemView)
        override fun onBind(position: Int, data: Any?) {
            bindBanner(position, data as Variant.Map)
        }
        /**
         * Reads the holder's bound data; the banner shows only with a non-empty local background
         * image path, otherwise the container is hidden.
         */
        protected open fun bindBanner(position: Int, item: Variant.Map) {
            if ((data as Variant.Map).has("visible")) {
                binding.container.visible = (data as Variant.Map).getBoolean("visible")
            }
            if ((data as Variant.Map).has("background_img_local_path") && (data as Variant.Map).getString("background_img_local_path").isNotEmpty()) {
                // Int.MIN_VALUE marks a missing close_button_position, in which case both close
                // buttons keep their previous visibility.
                val position = if ((data as Variant.Map).has("close_button_position")) (data as Variant.Map).getInt("close_button_position") else Int.MIN_VALUE
                val showClose = if ((data as Variant.Map).has("show_close_btn")) (data as Variant.Map).getBoolean("show_close_btn") else false
                val bitmapPath = (data as Variant.Map).getString("background_img_local_path")
                // Runs as a coroutine on the main dispatcher; if the banner has no measured width
                // yet, or the path is blank, the whole row is hidden.
                MainScope.launch(Dispatchers.Main) {
                    val bannerViewWidth = binding.banner.measuredWidth
                    if (bannerViewWidth <= 0 || bitmapPath.isBlank()) {
                        itemView.visible = false
                        return@launch
                    }
                    // A bounds-only decode fills outWidth and outHeight without loading pixels,
                    // which is all the scaling below needs.
                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    BitmapUtil.decodeFileAsync(bitmapPath, options)

                    // 按图片比例缩放
                    val scale = bannerViewWidth.toFloat() / options.outWidth
                    LogTag.DEFAULT.e { "history meeting list view update banner width:${bannerViewWidth} bitmap width:${(options.outWidth * scale).toInt()} height:${(options.outHeight * scale).toInt()} scale:${scale}" }

                    // 页面未销毁时加载图片
                    if (!context.isActivityNotRunning()) {
                        // Glide loading is skipped once the activity has stopped running, but the
                        // click and close handlers below are still set.
                        val glide = Glide.with(context)
                        // Requests the image scaled to the banner width: a 750x200 image in a 1050
                        // px banner gives scale 1.4 and a 1050x280 target.
                        val request = glide.load(File(bitmapPath)).override((options.outWidth * scale).toInt(), (options.outHeight * scale).toInt())
                        request.into(
                            ImageViewTarget(binding.banner, 0).asTarget()
                        )
                    }
                    binding.banner.setOnThrottleClickListener {
                        this@HistoryMeetingListView.callback?.onBannerClick()
                    }
                    // close_button_position 2 selects the second close button and any other value
                    // the first; both get a larger touch area and both report onBannerClose.
                    if (position != Int.MIN_VALUE) {
                        if (showClose) {
                            // show close button
                            if (position == 2) {
                                binding.closeSecond.visible = true
                                binding.close.visible = false
                            } else {
                                binding.close.visible = true
                                binding.closeSecond.visible = false
                            }
                            binding.close.expandTouchArea(40)
                            binding.closeSecond.expandTouchArea(40)
                            binding.close.setOnThrottleClickListener {
                                this@HistoryMeetingListView.callback?.onBannerClose()
                            }
                            binding.closeSecond.setOnThrottleClickListener {
                                this@HistoryMeetingListView.callback?.onBannerClose()
                            }
                        } else {
                            // not show close button
                            binding.closeSecond.visible = false
                            binding.close.visible = false
                        }
                    }

                }
            } else {
                binding.container.visible = false
            }
        }
    }

    // adapter for list datasource
    inner class HistoryMeetingListAdapter() : BaseListAdapter<Any?>() {
        /**
         * Items without view_type are meeting rows.
         */
        override fun getItemViewType(position: Int): Int {
            val containsKey = (items[position] as Variant.Map).has("view_type")
            return if (containsKey) (items[position] as Variant.Map).getInt("view_type") else ITEM_VIEW_TYPE_HISTORY_MEETING
        }


        /**
         * Unknown view types fall back to the meeting row layout.
         */
        override fun createHolder(inflate: Inflater, viewType: Int): BindableViewHolder<*> = when (viewType) {
            ITEM_VIEW_TYPE_MEETING_BANNER -> MeetingItemBannerViewHolder(inflate.inflate(R.layout.wm_historical_meetings_list_item_banner))
            ITEM_VIEW_TYPE_HISTORY_MEETING -> MeetingItemViewHolder(inflate.inflate(R.layout.historical_meetings_list_cell))
            else -> MeetingItemViewHolder(inflate.inflate(R.layout.historical_meetings_list_cell))
        }
    }

    /**
     * Cast on each access; the adapter is set once in init.
     */
    private val adapterCasted
        get() = binding.rvHistoryMeetingList.adapter as HistoryMeetingListAdapter
    /**
     * Load-more is driven by this layout itself, while pull-to-refresh is the inner
     * swipeRefreshContainer.
     */
    private val loadMoreLayout
        get() = this as SwipeUpRefreshLayout
    private val refreshLayout
        get() = binding.swipeRefreshContainer

    /**
     * Registers dataObserver when inflated from XML and marks it registered, so onAttachedToWindow
     * does not register it a second time.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.rvHistoryMeetingList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // 监听数据变化更新加载更多状态
        adapterCasted.registerAdapterDataObserver(dataObserver)
        scrollListenerAttached = true

    }

    /**
     * Tracks whether dataObserver is registered, so the attach and detach callbacks register and
     * unregister it at most once each.
     */
    private var scrollListenerAttached = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!scrollListenerAttached) {
            adapterCasted.registerAdapterDataObserver(dataObserver)
            scrollListenerAttached = true
        }
    }

    /**
     * Detaching unregisters the observer and forgets the banner; after re-attaching, the banner
     * returns only through updateMeetingBanner.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (scrollListenerAttached) {
            adapterCasted.unregisterAdapterDataObserver(dataObserver)
            scrollListenerAttached = false
        }
        bannerShown = false
        bannerData = null
        hasBanner = false
    }

    override fun canChildScrollDown(): Boolean {
        return binding.rvHistoryMeetingList.canScrollVertically(1)
    }

    /**
     * Styles the bottom spinner of this layout and the top spinner of swipeRefreshContainer.
     */
    private fun setupSwipeRefresh() {
        setColorSchemeColors(
            ContextCompat.getColor(context, com.tencent.wemeet.module.base.R.color.main_theme_blue)
        )
        progressDrawable.setStrokeWidth(
            resources.getDimension(com.tencent.wemeet.module.base.R.dimen.core_common_swipe_up_refresh_stroke_width)
        )
        centerRadius = resources.getDimension(com.tencent.wemeet.module.base.R.dimen.core_common_swipe_up_refresh_center_radius)
        circleView.background = null
        distanceToPullCircleUp =
            resources.getDimensionPixelSize(com.tencent.wemeet.module.base.R.dimen.core_common_swipe_up_refresh_circle_margin_top)
        // Uses the same loadingBottomHeight that updateMeetingList scrolls by after a pending
        // load-more.
        setProgressViewEndTarget(false, -loadingBottomHeight)
        binding.swipeRefreshContainer.apply {
            setColorSchemeColors(
                ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary)
            )
            setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    context,
                    com.tencent.wemeet.sdk.util.R.color.wm_color_background_fourteenth
                )
            )
        }
    }

    fun setLoadMoreEnabled(isEnable: Boolean) {
        loadMoreLayout.isEnabled = isEnable
    }

    fun setRefreshEnabled(isEnable: Boolean) {
        refreshLayout.isEnabled = isEnable
    }

    /**
     * Returns null for NO_POSITION, otherwise the item_index read from that item's data.
     */
    private fun getItemIndexAt(pos: Int): Int? {
        val adapter = adapterCasted
        if (pos == RecyclerView.NO_POSITION) return null
        if (pos in 0..adapter.itemCount) {
            val itemData = adapter.getItem(pos) as Variant.Map
            return getItemIndex(itemData)
        }
        return null
    }

    private fun getItemIndex(map: Variant.Map): Int = map.getInt("item_index")

    /**
     * Header tags are group numbers as strings; a tag that is not a number, such as the banner
     * tag, is ignored.
     */
    private fun notifySelectedGroup(tag: String) {
        if (!editMode) return
        tag.toIntOrNull()?.let {
            callback?.onItemSelect(it)
        }
    }

    /**
     * Fills date and year; in edit mode the icon comes from selectionStates by the item's tag, and
     * a tag with no entry leaves the icon as it was.
     */
    private fun bindItem(vh: ItemViewHolder, item: Variant.Map) {
        val dateText = vh.getView<TextView>(R.id.tvDate) as TextView
        val yearText = vh.getView<TextView>(R.id.tvYear) as TextView
        val tvSelectTitle = vh.getView<TextView>(R.id.tvSelectTitle) as TextView
        dateText.text = item.getString("meeting_date")
        yearText.text = item.getString("meeting_year")
        // 切换编辑模式，年份选择隐藏
        if (!editMode) {
            tvSelectTitle.visibility = View.GONE
        } else {
            val state = selectionStates[item.getString("tag")]
            when (state) {
                SELECTION_SELECTED -> {
                    tvSelectTitle.let {
                        it.setRightCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_historical_meetings_item_choosed)
                        it.visibility = View.VISIBLE
                    }
                }
                SELECTION_UNSELECTED -> {
                    tvSelectTitle.let {
                        it.setRightCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_historical_meetings_item_unchoose)
                        it.visibility = View.VISIBLE
                    }
                }
                SELECTION_PART_SELECTED -> {
                    tvSelectTitle.let {
                        it.setRightCompoundDrawablesWithIntrinsicBounds(R.drawable.historical_meetings_item_partial_choose)
                        it.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * Both the banner tag and the banner view_type must match; showBanner sets both.
     */
    private fun isBannerData(item: Variant.Map): Boolean {
        val isTagMatches =
            item.has("tag") && item.getString("tag") == TAG_WITHOUT_DECORATION_ITEM
        val isViewTypeMatches =
            item.has("view_type") && item.getInt("view_type") == ITEM_VIEW_TYPE_MEETING_BANNER
        return isTagMatches && isViewTypeMatches
    }

    /**
     * Zeroes the top padding and marks the map as banner; with no banner, items [A, B] become
     * [banner, A, B], and with a banner head the head is overwritten and the current items are
     * replaced as a whole.
     */
    private fun showBanner(data: Variant.Map) {
        LogTag.DEFAULT.i { "updateMeetingBanner show ${data.getInt("id")}" }
        // banner 显示时列表顶部 padding 归零
        binding.rvHistoryMeetingList.setPadding(
            0,
            0, 0, 0
        )
        // 标记为 banner 类型
        data.set("view_type", ITEM_VIEW_TYPE_MEETING_BANNER)
        data.set("tag", TAG_WITHOUT_DECORATION_ITEM)

        // 构建新列表：替换或添加 banner 到头部
        val newList = ArrayList<Any?>()
        val currentList = adapterCasted.items
        if (hasBanner && currentList.isNotEmpty()) {
            val firstItem = currentList[0] as Variant.Map
            // In the overwrite case the adapter's own list is written directly, then copied into
            // newList by the addAll below before replaceAll.
            if (isBannerData(firstItem)) {
                // 已有 banner 在头部，原地替换
                (currentList as MutableList<Any>)[0] = data
            } else {
                newList.add(data)
            }
        } else {
            // 添加 banner 到头部
            newList.add(data)
        }
        // 添加已有列表项
        newList.addAll(adapterCasted.items)

        // 全量更新
        adapterCasted.replaceAll(newList)
        decoration.setData(adapterCasted.items as List<Variant.Map>)
        bannerShown = true
        bannerData = data
        hasBanner = true
    }

    /**
     * Clears the given map first, so it reflects only this list; entries of item_type 0 only add
     * selection state, entries of item_type 1 are copied, tagged and shown, and other types are
     * dropped. [{type 0, index 3, selected 2}, {type 1, group 3}] gives one row tagged "3" and
     * {"3": 2}, so its header draws as selected.
     */
    private fun buildMeetingItems(
        meetingList: Variant.List,
        selectionState: HashMap<String, Int>
    ): List<Any> {
        selectionState.clear()
        val newList = mutableListOf<Any>()
        meetingList.forEach {
            val data = it.asMap().copy()

            when (data["item_type"].asInt()) {
                0 -> {
                    selectionState[data.getInt("item_index").toString()] = data.getInt("item_selected")
                }
                1 -> {
                    data.set("tag",data.getInt("group_index").toString())
                    newList.add(data)
                }
            }
        }
        return newList
    }

    /**
     * A one-shot listener: register arms it, and consumePending returns the flag, resets it and
     * detaches the listener.
     */
    private class OneShotScrollListener : RecyclerView.OnScrollListener() {
        private var scrollPending = false

        /**
         * Any scroll after register clears the pending flag, so the nudge in updateMeetingList
         * only happens if the list did not move while loading.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollPending = false
        }

        fun consumePending(recyclerView: RecyclerView): Boolean {
            val shouldScroll = scrollPending
            scrollPending = false
            recyclerView.removeOnScrollListener(this)
            return shouldScroll
        }

        fun register(recyclerView: RecyclerView) {
            scrollPending = true
            recyclerView.addOnScrollListener(this)
        }
    }



    /**
     * Passing null stops every callback from this view.
     */
    fun setCallback(cb: Callback?) {
        callback = cb
    }

    /**
     * Used the next time each row binds; rows already on screen keep their old text until then.
     */
    fun setItemQuickDeleteText(text: String) {
        quickDeleteText = text
    }

    // ==================== AI Summary 引导 tips ====================

    /**
     * 显示或更新 AI Summary 引导 tips 气泡。
     *
     * @param tipsText 引导文案
     * @param autoDismissTime 自动关闭时间
     * @param anchor 锚点 View
     */
    private fun showGuideTips(tipsText: String, autoDismissTime: Long, anchor: View) {
        // 避免重复显示
        if (guideTipsBubble?.isShowing() == true) {
            // A bubble that is already showing only moves to the new anchor, so rebinding flagged
            // rows does not stack bubbles.
            guideTipsBubble?.updateAnchor(anchor)
            return
        }

        // 构建气泡
        guideTipsBubble = AiSummaryGuideTipsBubble(
            context = context,
            autoDismissDelay = autoDismissTime
        ).apply {
            // Tapping the bubble dismisses it; the dismiss listener clears the field and informs
            // the host.
            text = tipsText
            setOnClickListener {
                dismissGuideTips()
            }
            setOnDismissListener {
                guideTipsBubble = null
                callback?.onGuideTipsDismissed()
            }
        }

        // 延迟到布局完成后显示，确保 anchor 有正确的坐标
        val showBubble = Runnable {
            // The bubble may have been dismissed or replaced before this runs; a finishing or
            // destroyed activity drops it without showing.
            val bubble = guideTipsBubble ?: return@Runnable
            // 再次校验：上下文是否有效
            val activity = context.asActivity()
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                guideTipsBubble = null
                return@Runnable
            }
            bubble.show(activity, anchor)
        }

        // 如果 anchor 已经有有效尺寸且已 attach，直接显示
        if (anchor.width > 0 && anchor.height > 0 && anchor.isAttachedToWindow) {
            // The anchor is already laid out and attached, so the bubble is shown at once.
            showBubble.run()
        } else {
            // 否则等待布局完成
            anchor.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // One-shot listener removed on the first layout; if the anchor is still detached
                // or has no size then, the bubble is dropped.
                override fun onGlobalLayout() {
                    anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (anchor.isAttachedToWindow && anchor.width > 0 && anchor.height > 0) {
                        showBubble.run()
                    } else {
                        guideTipsBubble = null
                    }
                }
            })
        }
    }

    /**
     * 关闭 AI Summary 引导 tips 气泡。
     */
    private fun dismissGuideTips() {
        // Clears the field even if dismiss did not reach the dismiss listener.
        guideTipsBubble?.dismiss()
        guideTipsBubble = null
    }

}
