/*
 * Shows the occurrences of a recurring meeting as a scrollable list driven by a view model. On
 * inflation it reads the 'meeting_info' bundle from the hosting activity's intent and wires up the
 * list and buttons. Once the view model attaches, that map is sent with code 0. The view model
 * pushes back header text, list data, a has-more flag, action-sheet choices and action results
 * through the @VMProperty methods. Clicks, item taps and scroll-to-end send codes back through
 * viewModel.handle. hasMoreMeetings and savedScrollState are shared between these callbacks and
 * the list renderer, so each list update is drawn with whichever has-more value arrived last.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.getActionSheet
import com.tencent.wemeet.module.schedulemeeting.view.PeriodListAdapter
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.ScheduleItemDecoration
import com.tencent.wemeet.sdk.modules.openScheme

@WemeetModule(name = "app")
class PeriodMeetingListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMView<StatefulViewModel> {
    companion object {
        private const val TAG = "Log"
    }

    override val viewModelType: Int get() = 150
    private val adapter = PeriodListAdapter()

    /**
     * Routes the three header and footer buttons: back closes the hosting activity, and the other
     * two forward codes 3 and 6 to the view model; clicks from any other id are ignored.
     */
    private val clickListener =
        OnClickListener {
            when (it.id) {
                R.id.ivPeriodListMore -> {
                    viewModel.handle(3)
                }
                R.id.ivPeriodListBack -> {
                    activity.finish()
                }
                R.id.btnPeriodListJoinMeeting -> {
                    viewModel.handle(6)
                }
            }
        }

    /**
     * Starts true, so the first rendered list ends with a 'more' row and scrolling may request
     * more until the view model reports otherwise through hasRemainingMeetings.
     */
    private var hasMoreMeetings: Boolean = true

    /**
     * Set from the intent in parseMeetingInfo and replaced by onMeetingInfoUpdate;
     * requestMeetingInfo reads it, so it must be set before the view model attaches or the
     * lateinit read throws.
     */
    private lateinit var meetingInfo: Variant.Map

    override fun onFinishInflate() {
        super.onFinishInflate()
        //初始化页面数据
        parseMeetingInfo(activity.intent)
        // The list gets the shared adapter and the scroll listener that drives paging.
        findViewById<RecyclerView>(R.id.listPeriodListInfoList).apply {
            addItemDecoration(ScheduleItemDecoration(this@PeriodMeetingListView.context))
            layoutManager = LinearLayoutManager(this@PeriodMeetingListView.context)
            adapter = this@PeriodMeetingListView.adapter
            addOnScrollListener(scrollListener)
        }
        findViewById<ImageView>(R.id.ivPeriodListMore).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.ivPeriodListBack).setOnClickListener(clickListener)
        findViewById<Button>(R.id.btnPeriodListJoinMeeting).setOnClickListener(clickListener)
    }

    /**
     * Paging trigger: onScrolled keeps currentPosition up to date, and when the scroll state
     * changes the listener compares it with values from the layout manager.
     */
    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                currentPosition = (recyclerView.layoutManager as LinearLayoutManager).s()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val lm = (recyclerView.layoutManager as LinearLayoutManager)
                val firstVisibleItem = lm.B()
                val lastVisibleItem = lm.L()
                // Ask the view model for more meetings once scrolling stops near the end of the list
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstVisibleItem > 0 && currentPosition >= lastVisibleItem - 1 && hasMoreMeetings ) {
                    // Example: with currentPosition 9 and L() returning 10, the test is 9 >= 9, so
                    // code 1 is sent as long as the list is idle, B() is above 0 and
                    // hasMoreMeetings is still true.
                    viewModel.handle(1)
                }
            }
        }

    /**
     * Configures the adapter created above; Kotlin runs property initializers and init blocks in
     * source order, so the adapter must stay declared before this block.
     */
    init {
        adapter.setContext(context)
        adapter.setOnItemClickListener(object : PeriodListAdapter.PeriodListItemClickListener {
            override fun onItemClick(position: Int, item: Variant.Map) {
                // The tapped row's map, including the title and subtitle that renderMeetingList
                // stamped onto it, is passed with code 4.
                viewModel.handle(4, item)
            }
        })
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The first request is sent only after attach, because viewModel is needed to deliver it.
        requestMeetingInfo()
    }

    private fun parseMeetingInfo(intent: Intent?) {
        // Returns without setting meetingInfo when the intent is null; otherwise the
        // 'meeting_info' bundle must be present, because !! throws when it is missing.
        intent ?: return
        val m = intent.getBundleExtra("meeting_info")?.toVariant()!!
        meetingInfo = m
    }

    private fun requestMeetingInfo() {
        viewModel.handle(0, meetingInfo)
    }

    private var currentPosition: Int = 0

    private var savedScrollState: Any? = null

    @VMProperty(name = 370157)
    fun hasRemainingMeetings(hasRemaining: Boolean) {
        WeMeetLog.i(TAG, "hasRemainingMeetings:$hasRemaining")
        // Only stored for the next render and the next scroll check; the current list is not
        // redrawn, so the 'more' row changes only when onUpdateMeetingList next runs.
        hasMoreMeetings = hasRemaining
    }

    @VMProperty(name = 370153)
    fun onUiDataUpdate(data: Variant.Map) {
        WeMeetLog.i(TAG, "onUiDataUpdate:$data")
        // The join button's label comes straight from the view model's 'join_button_text'.
        findViewById<Button>(R.id.btnPeriodListJoinMeeting).apply {
            text = data.getString("join_button_text")
        }
    }

    @VMProperty(name = 370154)
    fun onMeetingInfoUpdate(data: Variant.Map) {
        WeMeetLog.i(TAG, "onMeetingInfoUpdate:$data")
        // Replaces the map read from the intent, so any later requestMeetingInfo call sends this
        // map instead.
        this.meetingInfo = data
        findViewById<TextView>(R.id.tvPeriodListTitle).apply {
            text = data.getString("subject")
        }
        findViewById<TextView>(R.id.tvPeriodListRecurse).apply {
            text = data.getString("recurring_rule_text")
        }
        findViewById<TextView>(R.id.tvPeriodListEndTime).apply {
            text = data.getString("until_rule_text")
        }
        findViewById<ImageView>(R.id.ivPeriodListMore).apply {
            // The more button is removed from layout (GONE) when 'more_button_hidden' is true and
            // shown otherwise.
            visibility = if (data.getBoolean("more_button_hidden")) GONE else VISIBLE
        }

        // The adapter's recurring flag is set only when recurring_type equals 4; any other value
        // clears it.
        adapter.setRecurringFlag(data.getInt("recurring_type") == 4)
    }

    @VMProperty(name = 370156)
    fun onUpdateMeetingList(list: Variant.List) {
        WeMeetLog.i(TAG, "onUpdateMeetingList:$list")
        // Scroll position is captured before the adapter gets new data, so renderMeetingList can
        // put the list back where it was.
        savedScrollState = saveScrollState()
        //把meeting_list渲染出来
        renderMeetingList(list.copy())
    }

    @VMProperty(name = 370159)
    fun onShowMoreActionSheet(list: Variant.List) {
        showMoreActions(list)
    }

    @VMProperty(name = 370160)
    fun handleActionResult(result: Variant.Map) {
        val meetingMap = result["meeting_item"].asMap()
        val scheme = result["scheme"].asString()
        // The item map and scheme are read before branching. Action 0 opens the scheme with the
        // item and its nickname, 1 opens ScheduleActivity in modify mode, 3 opens the scheme for
        // meeting details, and any other action does nothing.
        when (result.getInt("action")) {
            0 -> {
                val bundle = Bundle()
                bundle.putVariant("meetingItem", meetingMap)
                bundle.putString("nickname", meetingMap.getString("nickname"))
                context.openScheme(scheme, bundle)
            }
            1 -> {//编辑会议
                val intent = Intent(activity, ScheduleActivity::class.java)
                intent.putExtra("schedule_modify", true)
                intent.putExtra("meeting_id", meetingMap.getInteger("meeting_id"))
                val meetingType = ScheduleView.Companion.ItemType.PERIOD
                intent.putExtra("modify_type", meetingType.value)
                intent.putExtra(
                    "modify_type_period_from",
                    ScheduleView.Companion.PeriodFrom.PERIOD_LIST.type
                )
                // Started for a result with request code 10000; the item map is attached as an
                // extra through Variant.CREATOR.putExtra.
                activity.startActivityForResult(
                    Variant.CREATOR.putExtra(intent, "meetingItem", meetingMap),
                    10000
                )
            }
            3 -> {//会议详情
                context.openScheme(
                    scheme, Bundle().apply {
                        putString(
                            "scheme_url",
                            MeetingInfoView.Companion.FromPage.PERIOD_LIST.type
                        )
                        putLong("meeting_id", meetingMap.getInteger("meeting_id"))
                        putVariant("meeting_item", meetingMap)
                    }
                )
            }
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        if("publish_release" != "publish_release"){
            WeMeetLog.d(TAG,"onStateChange $value")
        }
    }

    private fun showMoreActions(data: Variant.List) {
        // Adds one action-sheet button per entry; if getActionSheet returns null, nothing is
        // shown.
        val actionSheet = getActionSheet(this)
        actionSheet?.apply {
            for (i in 0 until data.sizeDeprecated()) {
                val item = data[i].asMap().copy()
                // The boolean 'destructive' is passed to addButton as 1 or 0.
                val destructive = if (item.getBoolean("destructive")) 1 else 0
                val titleColor = 0
                addButton(
                    item.getString("title"), titleColor, destructive,
                    0,
                    object : ActionSheet.ActionSheetButtonListener {
                        override fun onClick(
                            view: View?,
                            position: Int,
                            actionSheetItem: ActionSheet.ActionSheetItem?
                        ) {
                            // Each button's listener holds its own entry, so a click sends code 5
                            // with the map of that button's entry.
                            viewModel.handle(
                                5,
                                item
                            )
                        }
                    })
            }
            // Any button press also dismisses the sheet.
            setOnButtonClickListener(object :
                ActionSheet.ActionSheetButtonListener {
                override fun onClick(
                    view: View?,
                    position: Int,
                    actionSheetItem: ActionSheet.ActionSheetItem?
                ) {
                    dismissAnimated()
                }
            })
            addCancelButton(R.string.cancel)
            showAnimated()
        }
    }

    /**
     * Flattens the view model's list. Header entries (type 0) do not become rows; they set the
     * title and subtitle stamped onto each following row. For example, [header A, item, item,
     * header B, item] gives three rows tagged A, A, B, plus a 'more' row tagged B when
     * hasMoreMeetings is true. Rows before any header get empty strings.
     */
    fun renderMeetingList(list: Variant.List) {
        val renderList = mutableListOf<Variant.Map>()
        val size = list.sizeDeprecated()
        var title = ""
        var subTitle = ""
        for (i in 0 until size) {
            val map = list[i].asMap().copy()
            if (map.get("type").asInt() == 0) {//header
                title = map.get("title").asString()
                subTitle = map.get("subtitle").asString()
            } else {
                map.set("title", title)
                map.set("subtitle", subTitle)
                renderList.add(map)
            }
        }
        if (hasMoreMeetings) {
            renderList.add(
                Variant.newMap()
                    .apply {
                        set("title", title)
                        set("subtitle", subTitle)
                        set("more", true)
                    }
            )
        }
        adapter.setData(renderList)
        // Restores whatever saveScrollState last stored. If renderMeetingList is called without
        // onUpdateMeetingList, this is either null, in which case nothing happens, or an older
        // position.
        restoreScrollState(savedScrollState)
    }

    /**
     * Packs the position from p() and the top of the view c() returns for it into a two-int array,
     * using 0 for the top when c() returns null.
     */
    fun saveScrollState(): Any {
        val state = findViewById<RecyclerView>(R.id.listPeriodListInfoList)
        val layoutManager = state.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.p()
        val firstChildView =
            layoutManager.c(firstVisiblePosition)
        val firstChildTop = firstChildView?.top ?: 0
        return intArrayOf(firstVisiblePosition, firstChildTop)
    }

    fun restoreScrollState(scrollState: Any?) {
        // Ignores null and anything other than an IntArray of at least two ints; otherwise passes
        // the stored position and offset to b().
        scrollState ?: return
        if (scrollState is IntArray && scrollState.size >= 2) {
            val state = findViewById<RecyclerView>(R.id.listPeriodListInfoList)
            (state.layoutManager as LinearLayoutManager).apply {
                b(scrollState[0], scrollState[1])
            }
        }
    }
}
