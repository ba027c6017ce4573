/*
 * Shows a grouped list of meetings for a recurring meeting and keeps it in step with a
 * StatefulViewModel. User actions go out through handle with numeric codes: item taps, the more,
 * back and join buttons, action sheet choices and scrolling to the end. The view model pushes data
 * back through the VMProperty-annotated methods, which fill the header, button text and list, show
 * the action sheet or open another screen by scheme. meetingInfo is read from the launch intent,
 * replaced on every meeting info update and sent again on each attach. Paging relies on
 * hasMoreMeetings and loadingMore, and each list refresh saves and restores the scroll position
 * around the adapter update.
 */
package com.tencent.wemeet.module.periodmeeting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetFactory
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import schedule.binding.PeriodMeetingListBinding
import list.PeriodMeetingItemDecoration
import list.PeriodMeetingListAdapter
import modify.ModifyFrom
import modify.ModifyType
import router.openScheme
import source.SchemeSource

@WemeetModule(name = "period_meeting")
class PeriodMeetingListView : ConstraintLayout, MVVMView<StatefulViewModel> {

    /**
     * Inflated during construction with this layout as the parent, so every later binding access,
     * including in onFinishInflate, sees the same views.
     */
    val binding: PeriodMeetingListBinding = PeriodMeetingListBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = PeriodMeetingListAdapter()

    // 滚动状态
    private var hasMoreMeetings = true
    /**
     * Set when a load-more request is sent and cleared by onUpdateMeetingList or by
     * hasRemainingMeetings(false); while it is true, further scrolls to the end send no request.
     */
    private var loadingMore = false
    /**
     * Last completely visible adapter position, refreshed on every scroll; it becomes -1 when no
     * item fits fully on screen, since that is what LinearLayoutManager returns then.
     */
    private var lastVisiblePosition = 0

    // 滚动定位锚定
    private var savedScrollState: Any? = null

    // 会议详情 map
    private lateinit var meetingInfo: Variant.Map

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        adapter.setContext(context)
        // Tapping a list item sends that item's map to the view model, which is looked up at click
        // time rather than captured here.
        adapter.setOnItemClickListener(object : PeriodMeetingListAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, item: Variant.Map) {
                this@PeriodMeetingListView.getViewModel<StatefulViewModel>().handle(455693, item)
            }
        })
    }

    private fun handleButtonClick(view: View) {
        // Routes clicks by view id: the more and join buttons only notify the view model, back
        // finishes the host activity, and any other id is ignored.
        when (view.id) {
            // more 菜单
            R.id.ivPeriodListMore -> this.getViewModel<StatefulViewModel>().handle(862731)

            // 返回按钮
            R.id.ivPeriodListBack -> this.getActivity().finish()

            // 加入会议
            R.id.btnPeriodListJoinMeeting -> this.getViewModel<StatefulViewModel>().handle(365156)
        }
    }

    /**
     * meetingInfo is lateinit, so it must already be set from the intent or by
     * onMeetingInfoUpdate, otherwise Kotlin throws UninitializedPropertyAccessException here.
     */
    private fun requestMeetingInfo() {
        val vm = this.getViewModel<StatefulViewModel>()
        vm.handle(926315, meetingInfo)
    }

    private fun showMoreActionSheet(data: Variant.List) {
        // create may return null, in which case no sheet is shown at all.
        ActionSheetFactory.create(this)?.run {
            for (i in 0 until data.sizeDeprecated()) {
                // Each entry is copied so its click lambda keeps its own map to send back to the
                // view model; a true destructive flag selects style 1 instead of 0.
                val item = data[i].asMap().copy()
                addButton(
                    item.getString("title"),
                    0,
                    if (item.getBoolean("destructive")) 1 else 0,
                    0
                ) { _, _, _ ->
                    this@PeriodMeetingListView.getViewModel<StatefulViewModel>().handle(925426, item)
                }
            }

            // Adds a shared listener so that a button tap also closes the sheet with animation.
            setOnButtonClickListener(DismissActionSheetListener(this))

            addCancelButton(R.string.cancel)
            showAnimated()
        }
    }

    private fun readMeetingInfoFromIntent(intent: Intent?) {
        // A null intent leaves meetingInfo unset.
        intent ?: return
        meetingInfo = intent.getBundleExtra("meeting_info")?.toVariant()!!
    }

    override val viewModelType: Int get() {
        return 647823877
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LogTag.DEFAULT
    }

    override fun onViewModelCreated(model: StatefulViewModel) {
        super.onViewModelCreated(model)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Meeting info is requested on every attach, so the view model receives the latest map
        // this view holds each time.
        requestMeetingInfo()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    override fun onStatelessInit(stateless: Variant.Map) {
        super.onStatelessInit(stateless)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override val viewParams: Variant get() {
        return super.getViewParams()
    }


    override fun onFinishInflate() {
        super.onFinishInflate()

        // Fills meetingInfo from the launch intent's meeting_info bundle, which requestMeetingInfo
        // later sends.
        readMeetingInfoFromIntent(this.getActivity().intent)

        binding.rvPeriodList.addItemDecoration(PeriodMeetingItemDecoration(context))
        binding.rvPeriodList.layoutManager = LinearLayoutManager(context)
        binding.rvPeriodList.adapter = adapter
        // onScrolled tracks the last visible position and onScrollStateChanged asks for more when
        // the list comes to rest at the end.
        binding.rvPeriodList.addOnScrollListener(scrollListener)
        binding.moreIcon.setOnClickListener(clickListener)
        binding.backIcon.setOnClickListener(clickListener)
        binding.joinMeetingButton.setOnClickListener(clickListener)
    }

    /**
     * Declared below onFinishInflate but still initialised during construction, before
     * onFinishInflate can run on this instance.
     */
    private val clickListener = OnClickListener { handleButtonClick(it) }

    @Suppress("UNUSED")
    @VMProperty(name = 1075999)
    fun onMeetingInfoUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onMeetingInfoUpdate:$data", null, "PeriodMeetingListView.kt", "onMeetingInfoUpdate", 141)
        // Kept so the next requestMeetingInfo sends the map last received here.
        meetingInfo = data

        // 时区
        data.getString("time_zone_text").apply {
            // An empty time zone text hides the row rather than showing a blank line.
            if (length > 0) {
                binding.timeZone.text = this
                binding.timeZone.visibility = View.VISIBLE
            } else {
                binding.timeZone.visibility = View.GONE
            }
        }

        // 会议名称
        binding.tvPeriodListSubject.text = data.getString("subject")

        //循环规则
        binding.tvPeriodListRecurringRule.text = data.getString("recurring_rule_text")

        // 结束循环规则
        binding.tvPeriodListUntilRule.text = data.getString("until_rule_text")

        // 更多操作
        binding.moreIcon.visibility = if (!data.getBoolean("more_button_hidden")) View.VISIBLE else View.GONE

        // For example recurring_type 4 is endless whatever the frequency; type 3 with
        // recurring_frequency 2 is endless; type 3 with no recurring_frequency key is not.
        val isEveryDay = data.getInt("recurring_type") == 4
        val isEndlessly = if (data.has("recurring_frequency")) {
            isEveryDay || data.getInt("recurring_frequency") == 2
        } else isEveryDay
        adapter.setEndlessly(isEndlessly)
    }

    @Suppress("UNUSED")
    @VMProperty(name = 252942)
    fun onUiDataUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUiDataUpdate:$data", null, "PeriodMeetingListView.kt", "onUiDataUpdate", 135)

        // 加入会议 button
        binding.joinMeetingButton.text = data.getString("join_button_text")
    }


    /**
     * 设置items
     * @param list type 为 0 的是分组头（title、subtitle），其余为会议项
     **/
    @Suppress("UNUSED")
    @VMProperty(name = 1092966)
    fun onUpdateMeetingList(list: Variant.List) {
        // Any arriving list ends the pending load, so the next scroll to the end may request
        // another page.
        loadingMore = false

        // 保存滚动位置
        savedScrollState = saveScrollState()

        // 组装 items
        buildAndSubmitItems(list.copy())
    }

    @Suppress("UNUSED")
    @VMProperty(name = 901090)
    fun onShowMoreActionSheet(list: Variant.List) {
        showMoreActionSheet(list)
    }

    /**
     * 会议操作返回
     */
    @Suppress("UNUSED")
    @VMProperty(name = 955743)
    fun handleActionResult(result: Variant.Map) {
        val meetingItem = result.get("meeting_item").asMap()
        val url = result.get("scheme").asString()

        // Actions 0, 1 and 3 each open the scheme with their own bundle, converted to a Variant;
        // any other value, including 2, does nothing.
        when (result.getInt("action")) {
            0 -> context.openScheme(url, Bundle().apply {
                putVariant("meetingItem", meetingItem)
                putString("nickname", meetingItem.getString("nickname"))
            }.toVariant())

            1 -> context.openScheme(url, Bundle().apply {
                putBoolean("schedule_modify", true)
                // The meeting id is read as an integer and stored as a long, next to flags marking
                // a period modify started from the period list.
                putLong("meeting_id", meetingItem.getInteger("meeting_id"))
                putString("modify_type", ModifyType.PERIOD.value())
                putString("modify_type_period_from", ModifyFrom.PERIOD_LIST.value())
                putBundle("meetingItem", meetingItem.toBundle())
            }.toVariant())

            3 -> context.openScheme(url, Bundle().apply {
                putString("scheme_url", SchemeSource.PERIOD_LIST.value())
                putLong("meeting_id", meetingItem.getInteger("meeting_id"))
                putBundle("meeting_item", meetingItem.toBundle())
            }.toVariant())
        }
    }

    @Suppress("UNUSED")
    @VMProperty(name = 216090)
    fun hasRemainingMeetings(has: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "hasRemainingMeetings:$has", null, "PeriodMeetingListView.kt", "hasRemainingMeetings", 126)
        // Also decides whether buildAndSubmitItems appends the more sentinel, so it shapes the
        // next list built.
        hasMoreMeetings = has
        // 没有更多列表，重置loading状态
        if (!has) loadingMore = false
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // With 20 items, loading is requested only when scrolling reaches idle, the last
            // completely visible position is 19 or more, at least one child is laid out, more data
            // exists and no request is pending.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val childCount = layoutManager.childCount
            val totalCount = layoutManager.itemCount

            // 检查是否滚动到底部
            if (newState == RecyclerView.SCROLL_STATE_IDLE && 
                childCount > 0 && 
                lastVisiblePosition >= totalCount - 1 && 
                hasMoreMeetings && 
                !loadingMore) {
                // 滚动到底部，且还有更多数据，触发加载更多
                loadingMore = true
                this@PeriodMeetingListView.getViewModel<StatefulViewModel>().handle(936701)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // 更新最后可见位置
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Completely visible, so a half-shown last row does not yet count as reaching the end.
            lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
        }
    }

    fun buildAndSubmitItems(list: Variant.List) {
        // Flattens the grouped list: given [head A, m1, m2, head B, m3] it yields m1 and m2
        // stamped with A's title and subtitle and m3 with B's. Headers themselves are dropped, and
        // items before any header get empty strings.
        val items = ArrayList<Variant.Map>()
        // type=0 为分组头（标题 + 副标题），其后的 data item 使用最近一个分组头的 title/subtitle
        var headTitle = ""
        var headTimeZoneText = ""
        for (i in 0 until list.sizeDeprecated()) {
            // Copied so stamping title and subtitle leaves the incoming list unchanged.
            val item = list[i].asMap().copy()
            if (item.get("type").asInt() == 0) {
                headTitle = item.get("title").asString()
                headTimeZoneText = item.get("subtitle").asString()
            } else {
                item.set("title", headTitle)
                item.set("subtitle", headTimeZoneText)
                items.add(item)
            }
        }
        // 有更多数据时追加一个 more 哨兵项
        if (hasMoreMeetings) {
            // The sentinel carries the last header's title and subtitle plus more=true; as the
            // final row it is what reaching the end in scrollListener means while more data
            // exists.
            items.add(Variant.CREATOR.newMap().apply {
                set("title", headTitle)
                set("subtitle", headTimeZoneText)
                set("more", true)
            })
        }
        adapter.setItems(items)
        // Reapplies the position saved in onUpdateMeetingList so the refresh does not jump; a
        // direct call reuses whatever state was saved last.
        restoreScrollState(savedScrollState)
    }

    /**
     * 保存当前滚动位置，返回 IntArray = [firstVisibleItemPosition, offset]。
     * 在刷新数据前调用，配合 restoreScrollState 使用可实现滚动定位锚定。
     */
    fun saveScrollState(): Any {
        val layoutManager = binding.rvPeriodList.layoutManager as LinearLayoutManager
        // When nothing is visible this is RecyclerView.NO_POSITION, no view is found and the
        // offset falls back to 0.
        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePos)
        // top is relative to the RecyclerView, so a first row scrolled 40 px off screen gives
        // offset -40, which scrollToPositionWithOffset reapplies.
        val offset = firstVisibleView?.top ?: 0
        return intArrayOf(firstVisiblePos, offset)
    }

    /**
     * 恢复滚动位置。
     * @param state 上一次 saveScrollState() 返回的值；传 null 则不滚动。
     */
    fun restoreScrollState(state: Any?) {
        // Anything that is not an IntArray, including null, or an array with fewer than two
        // entries, leaves the scroll position unchanged.
        val pair = state as? IntArray ?: return
        if (pair.size < 2) return
        val target = pair[0]
        val offset  = pair[1]
        val lm = binding.rvPeriodList.layoutManager as LinearLayoutManager
        lm.scrollToPositionWithOffset(target, offset)
    }

    companion object
}
