/*
 * Shows a pull-to-refresh list of meetings that is driven by a stateful view model. Snapshots
 * reach onStateChange and are passed to updateList, which copies each entry and tags it with a
 * yyyy-MM-dd string. The tagged list then goes both to the adapter and to the section decoration,
 * whose headers bindItem fills in. User actions go back through viewModel.handle with integer
 * commands, and handleActionResult receives navigation requests. The date formatters and the last
 * applied time zone live in the shared companion object, so applyTimeSettings must run before any
 * row or header is formatted.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setOnSingleClickListener
import com.tencent.wemeet.ktextensions.toColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ItemViewHolder
import com.tencent.wemeet.sdk.base.widget.list.SectionDecoration
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.MeetingInfoView
import app.navigation.navigateWithBundle
import com.tencent.wemeet.sdk.util.TypefaceUtil
import kotlinx.android.synthetic.main.home_meeting_list_layout.view.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min

@WemeetModule(name = "app")
class HomeMeetingListView(
    context: Context, attrs: AttributeSet
) : SwipeUpRefreshLayout(
    context, attrs
), MVVMView<StatefulViewModel> {

    /**
     * Edit-mode previews get the default typeface. Otherwise the bold face from TypefaceUtil is
     * loaded once per view and used only for the day number in section headers.
     */
    private val typeface = if (isInEditMode) Typeface.DEFAULT else TypefaceUtil.getTypeface(TypefaceUtil.getDINNextBold())

    /**
     * The rows are the tagged copies built in updateList. MeetingViewHolder is an inner class so
     * that it can read this adapter's items and reach viewModel.
     */
    private val adapter = SingleLayoutListAdapter<Variant.Map>(
        { itemView -> MeetingViewHolder(itemView) }, R.layout.item_home_meeting_list
    )

    /**
     * The header layout is filled by bindItem with whatever item the decoration hands it, and the
     * decoration's items must be kept in step with the adapter's.
     */
    private val itemDecoration = SectionDecoration.Builder<Variant.Map>(context).setBackgroundColorRes(android.R.color.transparent)
        .setSpacingRes(R.dimen.conference_conf_code_padding_bottom).setBinder(object :
            SectionDecoration.Binder<Variant.Map>(
                R.layout.home_meeting_item_title
            ) {
            override fun bind(
                viewHolder: ItemViewHolder, item: Variant.Map
            ) {
                bindItem(viewHolder, item)
            }

        }).build()

    init {
        // Inflation has to come first, because rvMeetingList is resolved from the inflated layout
        // through synthetic accessors.
        inflate(context, R.layout.home_meeting_list_layout, this)
        setupRefreshLayout()
        setOnRefreshListener {
            queryMeetingList()
        }
        rvMeetingList.run {
            adapter = this@HomeMeetingListView.adapter
            addItemDecoration(itemDecoration)
        }
    }

    override val viewModelType: Int get() = 14

    /**
     * State 1 clears the list and states 2 and 3 change nothing. State 5 only stops the spinner,
     * so the current rows stay. Any other value reads data.meeting_list as the new list.
     */
    override fun onStateChange(value: Variant.Map) {
        val state = value.getInt("state")
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "meeting list vm state: $state")
        }
        when (state) {
            1 -> {
                WeMeetLog.w("Log", "query TableState list is empty!")
                updateList(Variant.newList())
            }
            2, 3 -> {
                //no-op
            }
            5 -> {
                WeMeetLog.e("Log", "query meeting list error!")
                isRefreshing = false
            }
            else -> {
                updateList(
                    value["data"].asMap()["meeting_list"].asList()
                )
            }
        }
    }

    // 加载会议列表
    private fun queryMeetingList() {
        // Sends command 2 with an empty map. It is called only from the pull-to-refresh listener.
        viewModel.handle(2, Variant.newMap())
    }

    /**
     * If the default time zone differs from the one recorded by applyTimeSettings, the formatters
     * are rebuilt and every row is rebound before the focus flag (command 3) and the time zone
     * (command 4) are sent.
     */
    override fun onViewModelVisibilityChanged(visible: Boolean) {
        if (!isViewModelAttached()) return
        if (isTimeZoneChanged()) {
            WeMeetLog.i("Log", "TimeZone changed")
            applyTimeSettings()
            adapter.notifyDataSetChanged()
        }
        viewModel.handle(
            3, Variant.ofMap(
                "focused" to visible
            )
        )
        syncTimeZone()
    }

    @VMProperty(name = 340086)
    fun setSwipeRefreshingEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
    
    @VMProperty(name = 340089)
    fun handleActionResult(result: Variant.Map) {
        val param = result["param"].asMap()
        val schemeUrl = result["scheme_url"].asString()
        when (result.getInt("action")) {
            1 -> {
                context.navigateWithBundle(schemeUrl, Bundle().also {
                    it.putVariant("meetingItem", param.getMap("meeting_item")!!)
                    it.putString("nickname", param.getString("nickname"))
                })
            }
            0 -> {
                context.navigateWithBundle(schemeUrl, Bundle().also {
                    it.putString("scheme_url", MeetingInfoView.Companion.FromPage.HOME_LIST.type)
                    it.putLong("meeting_id", param.getInteger("meeting_id"))
                })
            }
        }
    }

    /**
     * Called for every list snapshot, including the empty one for state 1, so the spinner is
     * stopped on each path that changes data.
     */
    private fun updateList(list:  Variant.List) {
        isRefreshing = false

        // The formatters are rebuilt here, so the tags below and the rows bound afterwards use the
        // current default zone and locale.
        applyTimeSettings()
        val newListSize = list.sizeDeprecated()
        val newList = mutableListOf<Variant.Map>()
        for (index in 0 until newListSize) {
            // Each entry goes through copy() before tag is added. begin_time is in seconds and is
            // multiplied by 1000 because format on a Number takes epoch milliseconds.
            val data = list[index].asMap().copy()
            val beginTime = data.getInteger("begin_time")
            val date = FULL_DAY_FORMAT.format(beginTime * 1000L)
            data["tag"] = date
            newList += data
        }

        val oldListSize = adapter.getItems().size
        // This local reads the parent's refresh flag when the parent is a SwipeUpRefreshLayout and
        // is false otherwise. It does not read this view's own flag, which was cleared above.
        val isRefreshing = ((parent as? SwipeUpRefreshLayout)?.isRefreshing() ?: false)
        WeMeetLog.i("Log", "newListSize = $newListSize, oldListSize = $oldListSize, isRefreshing = $isRefreshing")
        adapter.setItems(newList)
        // The index is min(old + 2, new - 1). With 5 old and 12 new items it is 7, and with 5 old
        // and 4 new it is 3. An empty new list gives -1.
        if (isRefreshing && oldListSize > 0) {
            rvMeetingList.b(min(oldListSize + 2, newList.size - 1))
        }
        // The decoration gets the same list object as the adapter, so its tags line up with
        // adapter positions.
        itemDecoration.setItems(newList)
    }

    private fun setupRefreshLayout() {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.home_refresh_circle_color))
        val circleDrawable = progressDrawable
        circleDrawable.setStrokeWidth(resources.getDimension(R.dimen.home_refresh_stroke_width))
        setCenterRadius(resources.getDimension(R.dimen.home_refresh_center_radius))
        circleView.background = null
        setDistanceToPullCircleUp(resources.getDimension(R.dimen.home_refresh_circle_margin_top).toInt())
        // The end target is the negated space-height dimension, and circleView loses its
        // background above.
        setProgressViewEndTarget(false, -resources.getDimension(R.dimen.home_refresh_space_height).toInt())
    }

    // 同步时区信息给vm
    private fun syncTimeZone() {
        val tz = TimeZone.getDefault()
        // Both names use standard time (false), so daylight saving is not reflected.
        val displayName = tz.getDisplayName(false, TimeZone.LONG)
        val nameShort = tz.getDisplayName(false, TimeZone.SHORT)
        // The short zone name is wrapped by the big_brackets string resource before it is sent.
        val nameShortWithBrackets = activity.getString(R.string.big_brackets, nameShort)
        val id = tz.id
        // rawOffset is in milliseconds and becomes minutes as a string, so 28800000 is sent as
        // "480". Daylight saving is not included.
        val offset = (tz.rawOffset / 60000).toString()

        WeMeetLog.i("Log", "setTimezone $displayName | $nameShortWithBrackets | $id | $offset")

        viewModel.handle(
            4, Variant.ofMap(
                "time_zone" to nameShortWithBrackets, "time_zone_id" to id, "time_zone_offset" to offset
            )
        )
    }

    private fun bindItem(
        viewHolder: ItemViewHolder, item: Variant.Map
    ) {
        // Both views must exist in home_meeting_item_title, or the !! throws.
        val dayText: TextView = viewHolder.getView(R.id.tv_day)!! as TextView
        val weekText: TextView = viewHolder.getView(R.id.tv_mon_week)!! as TextView
        // The typeface is left unset only on API 28.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            dayText.typeface = typeface
        }
        // The day number uses the shared DAY_FORMAT. The month below uses a fresh MMM formatter
        // with the default locale and zone, while the weekday text comes from the item's week
        // field.
        val date = Date(item.getInteger("begin_time") * 1000)
        val calendar = GregorianCalendar()
        calendar.time = date
        dayText.text = DAY_FORMAT.format(date)
        dayText.setTextColor(ContextCompat.getColor(dayText.context, R.color.main_theme_deep_blue_black_light))

        val month = SimpleDateFormat("MMM").format(calendar.time)
        val week = item.getString("week")
        val dateTitle = "$month $week"
        weekText.text = dateTitle
        weekText.setTextColor(ContextCompat.getColor(weekText.context, R.color.main_theme_deep_blue_black_light))
    }

    companion object {
        /**
         * These formatters are shared by every instance. Reading them before the first
         * applyTimeSettings call throws UninitializedPropertyAccessException.
         */
        private lateinit var TIME_FORMAT: SimpleDateFormat
        private lateinit var DAY_FORMAT: SimpleDateFormat
        private lateinit var FULL_DAY_FORMAT: SimpleDateFormat
        private var timeZone: TimeZone? = null

        private fun formatTime(format: SimpleDateFormat, seconds: Long): String {
            return format.format(Date(seconds * 1000))
        }

        private fun isTimeZoneChanged(): Boolean {
            // Returns false while no zone has been recorded, so a visibility change before the
            // first updateList never triggers a rebind.
            val zoneDate = TimeZone.getDefault()
            return timeZone?.run {
                this != zoneDate
            } ?: false
        }

        private fun applyTimeSettings() {
            // Records the zone that isTimeZoneChanged compares against, then rebuilds all three
            // formatters for the default locale.
            timeZone = TimeZone.getDefault()

            // 设置日历格式
            TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.getDefault())
            DAY_FORMAT = SimpleDateFormat("dd", Locale.getDefault())
            FULL_DAY_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        }
    }

    /**
     * Binds one meeting row and turns taps on the card, the join button and deletedView into
     * view-model commands for the item at the holder's current position.
     */
    @WemeetModule(name = "app")
    inner class MeetingViewHolder constructor(itemView: View) :
        BaseViewHolder<Variant.Map>(itemView),
        View.OnClickListener {
        private val timeView: TextView = itemView.findViewById(R.id.tv_time)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val numberView: TextView = itemView.findViewById(R.id.tv_number)
        private val stateView: TextView = itemView.findViewById(R.id.tv_state)
        private val joinButton: TextView = itemView.findViewById(R.id.btn_join)
        private val periodView: TextView = itemView.findViewById(R.id.tv_period)
        private val deletedView: TextView = itemView.findViewById(R.id.deletedView)
        private val cardView: View = itemView.findViewById(R.id.wmCardView)
        /**
         * This width is stored on itemView under tag key -3 at every bind.
         */
        private val deletedViewWidth = itemView.resources.getDimension(R.dimen.home_meeting_list_deleted_view_width).toInt()
        private val wechatView: TextView = itemView.findViewById(R.id.tvWeChat)

        init {
            cardView.setOnSingleClickListener(this)
            deletedView.setOnSingleClickListener(this)
            joinButton.setOnSingleClickListener(this)
            joinButton.setBackgroundResource(R.drawable.selector_meeting_join_btn)
        }

        /**
         * An out-of-range adapter position is logged and returned as -1, so a click on a stale
         * holder is ignored.
         */
        private fun getCurrentPosition(): Int {
            val listSize = adapter.getItems().size
            val pos = adapterPosition
            if (pos < 0 || listSize <= pos) {
                WeMeetLog.fault("Log", "adapterPosition is unexpected: $adapterPosition")
                return -1
            }
            return adapterPosition
        }

        private fun buildClickVariant(itemId: Int): Variant.Map? {
            // Returns null for a stale holder. Otherwise it pairs the current item with itemId so
            // that command 1 knows which action was chosen.
            val pos = getCurrentPosition()
            if (pos < 0) return null

            val mapping = Variant.ofMap(
                "meeting_item" to adapter.getItems()[pos],
                "item_id" to itemId
            )

            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "onClick meeting: pos = $pos")
            }
            return mapping
        }

        override fun bind(
            position: Int, item: Variant.Map
        ) {
            timeView.text = formatTimeRange(item)
            deletedView.text = item.getString("mobile_delete_title")
            deletedView.setTag(R.id.deletedView, item.getInt("mobile_delete_type"))
            numberView.text = item.getString("formatted_meeting_code")
            titleView.text = item.getString("subject")
            // When action_menu is present, the button label comes from items[0], so the list must
            // have at least one entry. Default_visible uses INVISIBLE so that the button keeps its
            // space.
            val actionMenu = item.getMap("action_menu")
            actionMenu?.also {
                // 视觉占位
                joinButton.visibility = if (it.getBoolean("default_visible")) View.VISIBLE else View.INVISIBLE
                val items = it["items"].asList()
                val firstItem = items[0].asMap()
                joinButton.text = firstItem.getString("title")
            }
            val stateText =
                if (item.has("state_text")) item.getString("state_text") else ""
            val stateTextColor =
                if (item.has("state_text_color")) item.getString("state_text_color") else ""
            stateView.text = stateText
            // The color string goes through toColor. A value it cannot parse throws
            // IllegalArgumentException, which is swallowed, leaving the previous color in place.
            try {
                if (stateTextColor.isNotEmpty())
                    stateView.setTextColor(stateTextColor.toColor())
            } catch (e: IllegalArgumentException) {
                // no-op
            }
            WeMeetLog.i("Log", "HomeMeetingListView meeting_type:${item.getInt("meeting_type")}---${item.getString("formatted_meeting_code")}")
            // Type 1 shows periodView only when meeting_type_text_visible is set, and type 2 shows
            // wechatView with the same text field. Other values leave both views as the previous
            // bind left them.
            when (item.getInt("meeting_type")) {
                0 -> {
                    wechatView.visibility = View.GONE
                    periodView.visibility = View.GONE
                }
                1 -> {
                    //周期性会议
                    val showTypeText = item.getBoolean("meeting_type_text_visible")
                    periodView.visibility = if (showTypeText) View.VISIBLE else View.GONE
                    wechatView.visibility = View.GONE
                    periodView.text = item.getString("meeting_type_text")
                }
                2 -> {
                    //视频号会议
                    periodView.visibility = View.GONE
                    wechatView.visibility = View.VISIBLE
                    wechatView.text = item.getString("meeting_type_text")
                }
            }
            itemView.setTag(-3, deletedViewWidth)
        }

        private fun formatTimeRange(item: Variant.Map): String {
            // Produces "HH:mm-HH:mm" from two second timestamps, for example "09:30-10:15".
            return "${formatTime(TIME_FORMAT, item.getInteger("begin_time"))}-${
                formatTime(
                    TIME_FORMAT, item.getInteger("end_time")
                )
            }"
        }

        override fun onClick(v: View) {
            // The join button sends item id 1. deletedView sends 4 when the tag stored at bind is
            // 2 and 3 otherwise. A card tap sends command 0 with only meeting_id.
            when (v.id) {
                R.id.btn_join -> {
                    buildClickVariant(1)?.also {
                        viewModel.handle(
                            1, it
                        )
                    }
                }
                R.id.deletedView -> {
                    buildClickVariant(
                        if (v.getTag(R.id.deletedView) as Int == 2) 4 else 3
                    )?.also {
                        viewModel.handle(
                            1, it
                        )
                    }
                }
                R.id.wmCardView -> {
                    val pos = getCurrentPosition()
                    if (pos < 0) return
                    viewModel.handle(0, Variant.ofInteger(adapter.getItems()[pos].getInteger("meeting_id")))
                }
            }
        }
    }

}
