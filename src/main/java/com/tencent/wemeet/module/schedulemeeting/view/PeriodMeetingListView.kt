/*
 * Shows the occurrences of one recurring meeting as a scrolling list under a header with the
 * subject, recurrence, end rule and optional time zone. Once the view model attaches, the view
 * sends it the meeting info read from the launching intent. After that, the view model pushes
 * header data, list pages, a has-more flag, action sheet entries and action results through the
 * annotated property methods. When the user scrolls to the end, the view asks for the next page.
 * Each new page rebuilds the adapter data and restores the previous scroll position, so the list
 * does not jump back to the top.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import schedule.binding.PeriodMeetingListBinding
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.BundleOptions
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.meeting.premeeting.home.Constant
import com.tencent.wemeet.sdk.util.IntentDataHelper
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import app.schedule.navigateWithVariantMap

// 定期会议列表是单个定期（重复）会议的所有子会议。
@WemeetModule(
    name = "schedule_meeting"
)
/**
 * Every tap, scroll and action is forwarded to the view model as a numeric command; the view keeps
 * only paging flags and a saved scroll position.
 */
class PeriodMeetingListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {
    val binding: PeriodMeetingListBinding
    private val adapter = PeriodListAdapter()
    /**
     * Filled from the intent in parseMeetingInfo and replaced by onMeetingInfoUpdate; it must be
     * set before requestMeetingInfo runs.
     */
    private lateinit var meetingInfo: Variant.Map

    private lateinit var clickListener: OnClickListener

    /**
     * Starts true, so the first page already ends with a loading row until the view model reports
     * there are no more meetings.
     */
    private var hasMore = true
    /**
     * Stops repeated next-page requests while one is pending; cleared when a page arrives or when
     * hasMore becomes false.
     */
    private var loadingMore = false
    private var lastVisiblePosition = 0

    /**
     * Holds the IntArray from saveScrollState, taken just before the adapter data is replaced.
     */
    private var scrollState: Any? = null

    init {
        binding = PeriodMeetingListBinding.inflate(LayoutInflater.from(context), this)

        adapter.setContext(context)
        adapter.setListener(object : PeriodListAdapter.ItemClickListener {
            override fun onItemClick(position: Int, item: Variant.Map) {
                // The tapped adapter item is passed unchanged to the view model.
                getViewModel().handle(455693, item)
            }
        })

        clickListener = OnClickListener {
            when (it.id) {
                R.id.ivPeriodListMore -> {
                    getViewModel().handle(862731)
                }
                R.id.ivPeriodListBack -> {
                    getActivity().finish()
                }
                R.id.btnPeriodListJoinMeeting -> getViewModel().handle(365156)
            }
        }

    }

    private fun requestMeetingInfo() {
        getViewModel().handle(926315, meetingInfo)
    }

    private fun showMoreActionSheet(list: Variant.List) {
        // Returns without showing anything if no holder can be created for this view.
        val actionSheet = ActionSheetHolder.create(this) ?: return
        repeat(list.sizeDeprecated()) {
            val action = list[it].asMap().copy()
            // A destructive entry gets style 1; an entry whose "enable" is present and false gets
            // style 6, which overrides the destructive style.
            var style = if (action.getBoolean("destructive")) 1 else 0
            if (action.has("enable") && !action.getBoolean("enable")) {
                style = 6
            }
            // Each button captures its own copied action map, so the view model receives the exact
            // entry that was tapped.
            actionSheet.addButton(action.getString("title"), 0, style, 0) { _, _, _ ->
                getViewModel().handle(925426, action)
            }
        }
        // Applies to every button, so the sheet dismisses itself after any choice.
        actionSheet.setOnButtonClickListener { _, _, _ -> actionSheet.dismissAnimated() }

        actionSheet.addCancelButton(com.tencent.wemeet.module.base.R.string.cancel)
        actionSheet.showAnimated()
    }

    private fun parseMeetingInfo(intent: Intent) {
        val args = intent.getBundleExtra("meeting_info")
        // A missing "meeting_info" extra gives an empty map, so meetingInfo is still initialized.
        meetingInfo = args?.toVariant() ?: Variant.CREATOR.newMap()
    }

    /**
     * Entries with type 0 are section headers and are dropped; their title and subtitle are
     * stamped onto each following entry. For example, [header A, m1, m2, header B, m3] becomes
     * three rows: m1 and m2 carry A, and m3 carries B.
     */
    fun updateMeetingList(list: Variant.List) {
        var lastTitle = ""
        var lastSubtitle = ""
        val newList = mutableListOf<Variant.Map>()
        repeat(list.sizeDeprecated()) {
            val item = list[it].asMap().copy()
            if (item.get("type").asInt() == 0) {
                lastTitle = item.get("title").asString()
                lastSubtitle = item.get("subtitle").asString()
            } else {
                item.set("title", lastTitle)
                item.set("subtitle", lastSubtitle)
                newList.add(item)
            }
        }

        // The trailing "more" row reuses the last header's title and subtitle, so it stays in the
        // same section.
        if (hasMore) {
            val loadingItem = Variant.CREATOR.newMap()
            loadingItem.set("title", lastTitle)
            loadingItem.set("subtitle", lastSubtitle)
            loadingItem.set("more", true)
            newList.add(loadingItem)
        }

        adapter.setData(newList)
        // Uses the position that onUpdateMeetingList saved before the data changed.
        restoreScrollState(scrollState)
    }

    // 更新完定期会议列表后滚动至原位置
    fun restoreScrollState(s: Any?) {
        // Ignores anything other than an IntArray holding at least a position and an offset.
        if (s !is IntArray) return
        if (s.size < 2) return

        val position = s[0]
        val offset = s[1]
        (binding.infoList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            position, offset
        )
    }

    // 记录当前第一个可见项的位置和偏移
    fun saveScrollState(): Any? {
        val layoutManager = binding.infoList.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleItem = layoutManager.findViewByPosition(firstVisibleItemPosition)
        val firstVisibleItemOffset =
            if (firstVisibleItem != null) firstVisibleItem.top else 0
        return intArrayOf(firstVisibleItemPosition, firstVisibleItemOffset)
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
    }

    override val viewModelType: Int get() = 483920131
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Asks for the meeting details as soon as a view model exists, using the map parsed in
        // onFinishInflate.
        requestMeetingInfo()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Without an intent, the list is never wired up and no click listeners are set.
        val intent = getActivity().intent ?: return

        // Restores the intent's stored data before the "meeting_info" bundle is read from it.
        IntentDataHelper.restoreBigData(intent)
        parseMeetingInfo(getActivity().intent)
        binding.infoList.addItemDecoration(StickyHeaderDecoration(context))
        binding.infoList.layoutManager = LinearLayoutManager(context)
        binding.infoList.adapter = adapter
        binding.infoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Only fully visible rows count, so a partly shown last row does not trigger
                // paging.
                lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0) {
                    // Requests the next page only when scrolling stops with the last row fully
                    // visible. For example, with 21 rows (20 meetings plus the loading row),
                    // lastVisiblePosition 20 is at least 21 − 1, so one request is sent.
                    if (lastVisiblePosition >= totalItemCount - 1 && hasMore && !loadingMore) {
                        loadingMore = true
                        getViewModel().handle(936701)
                    }
                }
            }
        })

        binding.moreIcon.setOnClickListener(clickListener)
        binding.backIcon.contentDescription = context.getString(com.tencent.wemeet.sdk.util.R.string.abt_common_back)
        binding.backIcon.setOnClickListener(clickListener)
        binding.joinMeetingButton.setOnClickListener(clickListener)
    }

    @VMProperty(name = 1075999)
    fun onMeetingInfoUpdate(data: Variant.Map) {
        LogTag.DEFAULT.i("onMeetingInfoUpdate:$data")
        // Replaces the map sent on attach, so later requests use the view model's version.
        meetingInfo = data
        val timezone = data.getString("time_zone_text")
        if (timezone.isNotEmpty()) {
            binding.timeZone.text = timezone
            binding.timeZone.visibility = View.VISIBLE
        } else {
            binding.timeZone.visibility = View.GONE
        }
        binding.title.text = data.getString("subject")
        binding.recurse.text = data.getString("recurring_rule_text")
        binding.endTime.text = data.getString("until_rule_text")
        // 定期会议详情更多的展示状态支持动态配置
        binding.moreIcon.visibility = if (data.getBoolean("more_button_hidden")) View.GONE else View.VISIBLE
        binding.moreIcon.contentDescription = context.getString(R.string.wm_schedule_meeting_info_more_button_desc)
        // 根据 recurring_type / recurring_frequency 设置适配器的定期标记
        val recurring = data.getInt("recurring_type") == 4 || if (data.has("recurring_frequency")) {
            (data.getInt("recurring_frequency") == 2)
        } else {
            false
        }
        adapter.setCompactMode(recurring)
    }

    @VMProperty(name = 252942)
    fun onUiDataUpdate(data: Variant.Map) {
        LogTag.DEFAULT.i("onUiDataUpdate:$data")
        binding.joinMeetingButton.text = data.getString("join_button_text")
    }

    @VMProperty(name = 901090)
    fun onShowMoreActionSheet(list: Variant.List) {
        showMoreActionSheet(list)
    }

    @VMProperty(name = 1092966)
    fun onUpdateMeetingList(list: Variant.List) {
        // Clears the paging lock and saves the scroll position before rebuilding, so the next
        // scroll-to-end can request again and the view does not jump.
        loadingMore = false
        scrollState = saveScrollState()
        // Works on a copy, so stamping titles onto items leaves the view model's list unchanged.
        updateMeetingList(list.copy())
    }

    @VMProperty(name = 216090)
    fun hasRemainingMeetings(has: Boolean) {
        LogTag.DEFAULT.i("hasRemainingMeetings:$has")
        hasMore = has
        // With no more pages, the lock is released, and the end-of-list check fails on hasMore
        // anyway.
        if (!hasMore) loadingMore = false
    }

    @VMProperty(name = 955743)
    fun handleActionResult(result: Variant.Map) {
        val item = result.get("meeting_item").asMap()
        val scheme = result.get("scheme").asString()
        // Only actions 1, 0 and 3 are handled; any other value does nothing.
        when (result.getInt("action")) {
            // 修改定期会议
            1 -> {
                val args = Bundle().apply {
                    putBoolean("schedule_modify", true)
                    // The meeting_id is read as a long integer and travels with the whole item
                    // bundle, so the target screen can modify the recurring meeting from this
                    // list.
                    putLong("meeting_id", item.getInteger("meeting_id"))
                    putString("modify_type", ViewDefineConstant.ModifyType.PERIOD.type)
                    putString("modify_type_period_from", ViewDefineConstant.ModifyTypePeriodFrom.PERIOD_LIST.type)
                    putBundle("meetingItem", item.toBundle())
                }
                context.navigateWithVariantMap(scheme, args.toVariant())
            }
            // 按 scheme 跳转并带上会议项
            0 -> {
                val args = Bundle().apply {
                    // The item is converted with BundleOptions(true), unlike the modify path, and
                    // the nickname is also sent at the top level.
                    putBundle("meetingItem", item.toBundle(BundleOptions(true)))
                    putString("nickname", item.getString("nickname"))
                }
                context.navigateWithVariantMap(scheme, args.toVariant())
            }
            // 会议项点击
            3 -> {
                // Both keys must be present before the meeting_id and meeting_type are forwarded;
                // otherwise, only an error is logged.
                if (item.has("meeting_id") && item.has("meeting_type")) {
                    getViewModel().handle(
                        987242, Variant.CREATOR.ofMap(
                            "scheme_url" to Constant.FromWhere.PERIOD_LIST.type,
                            "meeting_id" to item.getInteger("meeting_id"),
                            "meeting_type" to item.getInt("meeting_type"),
                            "meeting_item" to item
                        )
                    )
                } else {
                    LogTag.DEFAULT.e("invalid meeting_id and meeting_type")
                }
            }
        }
    }
}
