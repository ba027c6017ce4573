/*
 * Shows a pull-to-refresh list of history meetings grouped under sticky date headers, and sends
 * taps, deletes, selections and refreshes back to a HistoryMeetingActionListener as numeric action
 * codes with a Variant.Map payload. Data enters only through refreshList, which copies the view
 * model's flat Variant.List into `list`, gives each row a section tag, records header selection
 * states and hands the result to the adapter and the header decoration. ItemViewHolder and
 * SectionTitleBinder read `list`, `selectMode` and `selectedStates` from the outer view when they
 * bind. setViewModelActionListener must be called before any refresh or click, because every
 * handler calls `listen`.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setDrawableRes
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.base.widget.list.IntroduceController
import com.tencent.wemeet.sdk.base.widget.list.LivePlayerController
import com.tencent.wemeet.sdk.base.widget.list.SectionHeaderDecoration
import com.tencent.wemeet.sdk.base.widget.list.TabPagerAdapter
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.BaseVideoView
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.MeetingRecyclerView
import com.tencent.wemeet.sdk.uikit.card.WmHistoryCardView
import kotlin.math.min

@WemeetModule(name = "app")
class HistoryMeetingListView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BaseVideoView(context, attrs) {

    /**
     * Lateinit, so a click or pull-to-refresh before setViewModelActionListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listen: HistoryMeetingActionListener
    private val adapter: SingleLayoutListAdapter<Variant.Map>
    /**
     * Only refreshList sets this, and holders and headers read it when they bind, so a mode change
     * shows only after the next refreshList rebinds the rows.
     */
    private var selectMode = false
    private val headerDecoration: SectionHeaderDecoration<Variant.Map>

    // 记录SectionTitle item选择状态的HashMap
    private val selectedStates = hashMapOf<String, Int>()

    /**
     * Set by the pull-to-refresh listener and used up by the next refreshList call with actionType
     * 0.
     */
    private var pendingScrollToTop = false
    /**
     * List size captured when the pull starts, before the new data replaces `list`.
     */
    private var oldListSize = 0

    private var viewCache: HashMap<Int, View?>? = null

    init {
        inflate(context, R.layout.history_meeting_list_layout, this)
        setupSwipeRefresh()
        // Records the current size before sending action 7, so the reply can scroll back near the
        // rows the user was looking at.
        setOnRefreshListener {
            pendingScrollToTop = true
            oldListSize = list.size
            listen.onAction(7, Variant.newMap())
        }

        val recyclerView = findCachedView(R.id.rvHistoryMeetingList) as MeetingRecyclerView

        adapter = SingleLayoutListAdapter({
            ItemViewHolder(it)
        }, R.layout.history_meeing_listview_cell)
        recyclerView.setAdapter(adapter)

        // The header binder calls back into bindSectionTitle, so headers draw from this view's
        // `selectMode` and `selectedStates`.
        headerDecoration = SectionHeaderDecoration.Builder<Variant.Map>(context).applyDefaults()
            .setHeaderBinder(SectionTitleBinder(R.layout.history_meeting_item_title, this, context)).build()
        recyclerView.a(headerDecoration)

        // 选择模式下按分组的group_index发送选择事件
        val controller = IntroduceController(recyclerView, headerDecoration, object : TabPagerAdapter {
            // Header taps send the same action 6 as a row checkbox, but with the section's
            // group_index, and only in select mode; outside it they are ignored.
            override fun onHeaderClick(listIndex: Int) {
                if (selectMode) {
                    listen.onAction(
                        6,
                        Variant.ofMap(
                            "item_index" to list[listIndex].getInt("group_index")
                        )
                    )
                }
            }
        })
        recyclerView.a(controller)
    }

    @WemeetModule(name = "app")
    inner class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Separate from the outer view's cache, because each holder looks up views under its own
         * item view.
         */
        private var viewCache: HashMap<Int, View?>? = null

        private val meetingCode: TextView = itemView.findViewById(R.id.tv_number)
        private val selectIcon: TextView = itemView.findViewById(R.id.tv_select)
        private val title: TextView = itemView.findViewById(R.id.tv_title)
        private val arrow: TextView = itemView.findViewById(R.id.tv_arrow)
        private val period: TextView = itemView.findViewById(R.id.tv_period)
        private val joinTime: TextView = itemView.findViewById(R.id.tv_join_time)
        private val owner: TextView = itemView.findViewById(R.id.tv_owner)
        private val item: ConstraintLayout = itemView.findViewById(R.id.layoutHistoryMeetingItem)
        private val moreTip: ConstraintLayout = itemView.findViewById(R.id.layoutHistoryMeetingMoreTip)
        private val tvMoreTip: TextView = itemView.findViewById(R.id.tvHistoryMeetingMoreTip)
        private val endLine: View = itemView.findViewById(R.id.historyListEndLine)
        /**
         * Read once per holder and stored on the item view as a tag each time a meeting row binds.
         */
        private val deleteWidth =
            itemView.resources.getDimension(R.dimen.history_meeting_list_delete_width).toInt()

        init {
            // item 点击
            val clickableLayout = findCachedViewById(R.id.historyCardView) as WmHistoryCardView
            // An adapterPosition of -1 means the holder is not currently bound to a position, so
            // the click is dropped instead of indexing `list`.
            clickableLayout.setOnClickListener {
                val pos = adapterPosition
                if (pos > -1) {
                    list[pos].let { item ->
                        handleItemTap(pos, item)
                    }
                }
            }

            // 删除
            val deletedTextView = findCachedViewById(R.id.historyDeletedView) as TextView
            // Deleting sends action 2 with the row's item_index in both normal and select mode.
            deletedTextView.setOnClickListener {
                val pos = adapterPosition
                if (pos > -1) {
                    listen.onAction(
                        2,
                        Variant.ofMap(
                            "item_index" to list[pos].getInt("item_index")
                        )
                    )
                }
            }

            // 勾选
            selectIcon.setOnClickListener {
                val pos = adapterPosition
                if (pos > -1) {
                    listen.onAction(
                        6,
                        Variant.ofMap(
                            "item_index" to list[pos].getInt("item_index")
                        )
                    )
                }
            }
        }

        /**
         * The adapter is filled from `list`, so every item here is a Variant.Map.
         */
        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as Variant.Map)
        }

        /**
         * Same path as the card click listener, so both ways of tapping behave alike.
         */
        override fun onItemClick(position: Int, item: Any) {
            handleItemTap(position, item as Variant.Map)
        }

        /**
         * The item_index is read from `list` at the position; in select mode the tap toggles
         * selection (action 6), otherwise it sends action 0.
         */
        fun handleItemTap(position: Int, item: Variant.Map) {
            if (selectMode) {
                listen.onAction(
                    6,
                    Variant.ofMap(
                        "item_index" to list[position].getInt("item_index")
                    )
                )
            } else {
                listen.onAction(
                    0,
                    Variant.ofMap(
                        "item_index" to list[position].getInt("item_index")
                    )
                )
            }
        }

        /**
         * Holders are reused, so each branch resets the visibility and enabled state that the
         * other branch may have changed: type 2 is a guide row that cannot be tapped, and any
         * other type is a meeting card.
         */
        protected fun bindItem(position: Int, item: Variant.Map) {
            val type = item.getInt("item_type")
            if (type == 2) {
                this.item.visibility = View.GONE
                moreTip.visibility = View.VISIBLE
                tvMoreTip.text = item.getString("guid_content")

                // 不可点击
                (findCachedViewById(R.id.historyCardView) as WmHistoryCardView).isEnabled = false

                // 隐藏底部分割线
                endLine.visibility = View.GONE
            } else {
                // 分割线
                endLine.visibility = if (item.getInt("line_type") == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                this.item.visibility = View.VISIBLE
                moreTip.visibility = View.GONE

                // 会议号
                meetingCode.text = item.getString("meeting_code")
                // 主题
                title.text = item.getString("meeting_subject")
                // 时间
                joinTime.text = item.getString("join_time")
                // 创建者
                owner.text = item.getString("meeting_creator")
                // 会议类型
                period.visibility = if (item.getBoolean("meeting_type_visible")) View.VISIBLE else View.GONE
                period.text = item.getString("meeting_type_text")

                // 删除按钮文字
                val deletedText = findCachedViewById(R.id.historyDeletedView) as TextView
                deletedText.text = item.getString("delete_text")

                // Value 1 shows the empty mark and 2 the checked mark; any other value leaves the
                // icon as the last bind set it.
                val selectState = item.getInt("item_selected")
                when (selectState) {
                    1 -> {
                        selectIcon.setDrawableRes(R.drawable.history_meeting_unchoose)
                        selectIcon.visibility = View.VISIBLE
                    }

                    2 -> {
                        selectIcon.setDrawableRes(
                            R.drawable.history_meeting_choosed
                        )
                        selectIcon.visibility = View.VISIBLE
                    }
                }

                // 删除按钮宽度
                itemView.setTag(-3, deleteWidth)

                // The card is only disabled for type 2 rows. Both modes enable it again here for
                // reused holders.
                if (!selectMode) {
                    // In normal mode this hides the checkbox that the select state above may have
                    // shown, so checkboxes appear only in select mode.
                    arrow.visibility = View.VISIBLE
                    selectIcon.visibility = View.GONE

                    // 恢复选择器背景
                    (findCachedViewById(R.id.historyCardView) as WmHistoryCardView)
                        .setBackgroundResource(R.drawable.wm_selector_bg)

                    (findCachedViewById(R.id.historyCardView) as WmHistoryCardView).isEnabled = true
                } else {
                    // In select mode the white background replaces the pressed-state selector.
                    arrow.visibility = View.GONE

                    // 去掉选择器背景
                    (findCachedViewById(R.id.historyCardView) as WmHistoryCardView)
                        .setBackgroundColor(Color.WHITE)

                    (findCachedViewById(R.id.historyCardView) as WmHistoryCardView).isEnabled = true
                }
            }
        }

        /**
         * Only found views are stored, so an id that resolves to null is looked up again on every
         * call.
         */
        override fun findCachedViewById(resId: Int): View? {
            if (viewCache == null) {
                viewCache = hashMapOf()
            }
            return viewCache!!.getOrElse(resId) {
                containerView?.findViewById<View>(resId)?.also {
                    viewCache!![resId] = it
                }
            }
        }
    }

    /**
     * Backing data for both the adapter and the header decoration; holders and header clicks index
     * it by position.
     */
    val list = arrayListOf<Variant.Map>()

    /**
     * Sets this view's own enabled flag.
     */
    fun setSwipeRefreshingEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    /**
     * Rebuilds everything from scratch on each call; the view model's actionType decides whether
     * the list also scrolls.
     */
    fun refreshList(meetingList: Variant.List, actionType: Int, selectMode: Boolean) {
        // 刷新
        setRefreshing(false)
        this@HistoryMeetingListView.selectMode = selectMode
        // Both are cleared first so tags and states from the previous data cannot carry over.
        list.clear()
        selectedStates.clear()
        var sectionTag = ""
        meetingList.forEach {
            // Works on a copy of each map before writing "tag" into it.
            val item = it.asMap().copy()
            // Type 0 entries only feed the header selection states and are not shown as rows. Type
            // 1 starts a new tag and type 2 reuses it: year "Y" and date "D" on a type 1 row give
            // tag "YD" to that row and to each following type 2 row until the next type 1.
            when (item.get("item_type").asInt()) {
                // 对section数据做选择记录
                0 -> recordSelection(item)
                // 按会议日期打上section的tag
                1 -> {
                    sectionTag = "${item.getString("meeting_year")}${item.getString("meeting_date")}"
                    item.set("tag", sectionTag)
                    list.add(item)
                }

                // 沿用上一个section的tag
                2 -> {
                    item.set("tag", sectionTag)
                    list.add(item)
                }
            }
        }
        WeMeetLog.i(
            "Log",
            "newListSize = ${list.size}, oldListSize = $oldListSize " +
                "actionType= $actionType"
        )
        // 刷新列表数据
        adapter.setItems(list)

        // Only actionType 0 repositions. With a pending pull, 10 old rows and 30 new ones scroll
        // to min(12, 29) = 12; with 10 old and 8 new, to min(12, 7) = 7. Otherwise the list
        // scrolls to 0.
        if (actionType == 0) {
            if (pendingScrollToTop && oldListSize > 0) {
                // 下拉刷新后定位到旧数据位置附近
                (findCachedView(R.id.rvHistoryMeetingList) as MeetingRecyclerView)
                    .b(min(oldListSize + 2, list.size - 1))
            } else {
                // 定位到顶部
                (findCachedView(R.id.rvHistoryMeetingList) as MeetingRecyclerView)
                    .b(0)
            }
            // Cleared only on this path, so a pull answered by another actionType still counts as
            // pending for the next type 0 refresh.
            pendingScrollToTop = false
        }

        // 更新分组标题数据
        headerDecoration.setData(list)
    }

    /**
     * Sizes and colors come from dimension and color resources; removing the circle's background
     * leaves only the spinner stroke visible.
     */
    private fun setupSwipeRefresh() {
        // 主题色
        setColorSchemeColors(ContextCompat.getColor(context, R.color.main_theme_blue))
        // stroke宽度
        progressDrawable.a(resources.getDimension(R.dimen.home_refresh_stroke_width))
        // 圆圈半径
        setCenterRadius(resources.getDimension(R.dimen.home_refresh_center_radius))
        // 去掉下拉的背景
        circleView.background = null

        val circleMarginTop = resources.getDimension(R.dimen.home_refresh_circle_margin_top).toInt()
        setDistanceToPullCircleUp(circleMarginTop)

        val bottomOffset = resources.getDimension(R.dimen.home_refresh_space_height).toInt()
        // The negative offset is passed as the end target of the progress circle.
        setProgressViewEndTarget(false, -bottomOffset)
    }

    fun setDragEnabled(enabled: Boolean) {
        (findCachedView(R.id.rvHistoryMeetingList) as MeetingRecyclerView).setDragEnable(enabled)
    }

    /**
     * The header item is a type 1 row, so its "tag" is the same year+date key that recordSelection
     * used, which is how the stored state is found.
     */
    private fun bindSectionTitle(viewHolder: LivePlayerController, item: Variant.Map) {
        val date = viewHolder.getView(R.id.tv_date) as TextView
        val year = viewHolder.getView(R.id.tv_year) as TextView
        val select = viewHolder.getView(R.id.tv_select_title) as TextView
        date.text = item.getString("meeting_date")
        year.text = item.getString("meeting_year")

        // 非选择模式隐藏勾选按钮
        if (selectMode) {
            // 1, 2 and 3 pick the empty, checked and partial marks; a missing tag or another value
            // leaves the icon as the last bind set it.
            when (selectedStates[item.getString("tag")]) {
                1 -> {
                    select.setDrawableRes(R.drawable.history_meeting_unchoose)
                    select.visibility = View.VISIBLE
                }

                2 -> {
                    select.setDrawableRes(
                        R.drawable.history_meeting_choosed
                    )
                    select.visibility = View.VISIBLE
                }

                3 -> {
                    select.setDrawableRes(
                        R.drawable.history_meeting_partial_choose
                    )
                    select.visibility = View.VISIBLE
                }
            }
        } else {
            select.visibility = View.GONE
        }
    }

    /**
     * Must be called before the first user interaction; see `listen`.
     */
    fun setViewModelActionListener(listener: HistoryMeetingActionListener) {
        this.listen = listener
    }

    // 记录section的选择状态
    private fun recordSelection(item: Variant.Map) {
        // Must build the key exactly as refreshList builds type 1 tags; if the two differ, headers
        // find no state.
        val tag = "${item.getString("meeting_year")}${item.getString("meeting_date")}"
        val state = item.getInt("item_selected")
        selectedStates[tag] = state
    }

    @WemeetModule(name = "app")
    private class SectionTitleBinder(
        layout: Int,
        private val view: HistoryMeetingListView,
        private val context: Context
    ) : SectionHeaderDecoration.HeaderBinder<Variant.Map>(
        layout
    ) {
        /**
         * Forwards to the outer view because bindSectionTitle needs its private `selectMode` and
         * `selectedStates`.
         */
        override fun onBindHeader(viewHolder: LivePlayerController, item: Variant.Map) {
            view.bindSectionTitle(viewHolder, item)
        }
    }

    // 按id缓存查找子View
    fun findCachedView(resId: Int): View? {
        // The cache is created on first use; null results are not stored, so missing ids are
        // searched again each time.
        if (viewCache == null) {
            viewCache = hashMapOf()
        }

        return viewCache!!.getOrElse(resId) {
            findViewById<View>(resId)?.also {
                viewCache!![resId] = it
            }
        }
    }
}
