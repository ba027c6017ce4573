package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.applyPropertiesToViews
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.CalendarAppResolver
import com.tencent.wemeet.sdk.util.ScheduleMoreHelper
import com.tencent.wemeet.sdk.util.ViewLifecycleHost
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.view.showOrHide
import java.util.Calendar
import java.util.Date
import schedule.binding.ScheduleRefactorBinding

@WemeetModule(name = "schedule_meeting")
class ScheduleRefactorView(context: Context) : ConstraintLayout(context),
    MVVMViewGroup<ScheduleRefactorView>, ViewLifecycleHost, View.OnClickListener {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(243295470)

    private var durationTime: Long = 0
    private var inviteWeworkView: View? = null
    private var extensionView: View? = null

    private val stubIds: Array<Int>
    private val touchListener: View.OnTouchListener
    private var defaultSubject: String = ""
    private var scheduleModifyType: String = ViewDefineConstant.ModifyType.NORMAL.type

    private var beginCalendar: Calendar = Calendar.getInstance()
    private var beginCalendar2: Calendar = Calendar.getInstance()
    private var beginMaxCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()
    private var endCalendar2: Calendar = Calendar.getInstance()
    private var durationCalendar: Calendar = Calendar.getInstance()

    private var beginTime: Long = 0
    private var beginMinTime: Long = 0
    private var beginMaxTime: Long = 0
    private var beginMinTimeAlt: Long = 0
    private var endTime: Long = 0
    private var durationMillis: Long = 0
    private var endMaxTime: Long = 0

    private var beginWeekDay: String? = null
    private var endWeekDay: String? = null
    private var periodData: Variant.Map? = null
    private var lastRepeatDes: String? = null
    private var inviteTitle: String? = null
    private var endDate: String? = null
    private var hostSelectedOpenIds: ArrayList<String>
    private var memberSelectedOpenIds: ArrayList<String>

    private var expanded = false
    private var isCalendarMode = false

    private var childViewItems: List<ExtensionViewItem>? = null

    val viewWeChatPrivateMeetView: Boolean
        get() {
            return expanded
        }

    @VMProperty(name = 560736)
    fun handleAuthData(data: Variant.Map) {
        LogTag.DEFAULT.info("wework receive selected open ids from vm ")
        // Both lists are cleared first, even when a key is absent, so a missing key leaves that
        // list empty rather than stale.
        hostSelectedOpenIds.clear()
        memberSelectedOpenIds.clear()
        inviteTitle = data.getString("wework_session_key")
        endDate = data.getString("wework_open_userid")
        // 参会人
        if (data.has("host_selected_tickets")) {
            val allOpenIdsJson = data.get("host_selected_tickets").asList()
            allOpenIdsJson.indices.forEach { index ->
                hostSelectedOpenIds.add(allOpenIdsJson[index].asString())
            }
            LogTag.DEFAULT.info("wework receive selected open ids from vm  , host , size = ${allOpenIdsJson.sizeDeprecated()}")
        }
        // 旁听
        if (data.has("member_selected_tickets")) {
            val allOpenIdsJson = data.get("member_selected_tickets").asList()
            allOpenIdsJson.indices.forEach { index ->
                memberSelectedOpenIds.add(allOpenIdsJson[index].asString())
            }
            LogTag.DEFAULT.info("wework receive selected open ids from vm  , member , size = ${allOpenIdsJson.sizeDeprecated()}")
        }
    }

    @VMProperty(name = 560812)
    fun handleUpdateOpenIds(data: Variant.Map) {

        // Only user_type 2 updates the member list; every other value, including a missing one,
        // replaces the host list.
        if (data.getInt("user_type") == 2) { // 旁听
            memberSelectedOpenIds.clear()
            val timeBeginJsonArray = data.get("list").asList()
            timeBeginJsonArray.indices.forEach { index ->
                memberSelectedOpenIds.add(timeBeginJsonArray[index].asString())
            }
        } else { // 与会者
            hostSelectedOpenIds.clear()
            val timeBeginJsonArray = data.get("list").asList()
            timeBeginJsonArray.indices.forEach { index ->
                hostSelectedOpenIds.add(timeBeginJsonArray[index].asString())
            }
        }
    }

    private var currentModifyType = 0

    @VMProperty(name = 560739)
    fun modifyType(value: Int) {
        LogTag.DEFAULT.info(value.toString())
        if (value == 1) {
            binding.scheduleSubject.isVisible = false
            binding.tvScheduleSubject.isVisible = true
            // Tapping the read-only subject opens the subject detail screen with the current
            // subject and a fade transition.
            binding.tvScheduleSubject.setOnThrottleClickListener {
                val intent = ModuleBase.getMeetingSubjectDetailIntentBuilder()(getActivity())
                intent.putExtra(
                    "meeting_subject",
                    meetingInfo.getString("subject")
                )
                ContextCompat.startActivity(getActivity(), intent, null)
                getActivity().transitionWithVersionCheck(TransitionType.OPEN, android.R.anim.fade_in, android.R.anim.fade_out)
            }
            binding.headerPeriodType.isVisible = true
            binding.headerPeriodTime.isVisible = true
            // The header is anchored below the read-only subject text here, while the other branch
            // anchors it below the editable field. Each branch adds its own BELOW rule, which
            // replaces the earlier anchor.
            binding.headerPeriodType.layoutParams = (binding.headerPeriodType.layoutParams as RelativeLayout.LayoutParams).apply {
                addRule(RelativeLayout.BELOW, binding.tvScheduleSubject.id)
            }
            binding.repeatFrequencySetting.isVisible = false
            binding.repeatFrequencySetting.isVisible = false
            binding.endRepeatSetting.isVisible = false
            binding.periodSubTips.isVisible = true
            updateTipViewsAfterModify()
        } else {
            binding.scheduleSubject.isVisible = true
            binding.tvScheduleSubject.isVisible = false
            // The click listener is removed so the hidden read-only subject no longer opens the
            // detail screen.
            binding.tvScheduleSubject.setOnClickListener(null)
            binding.headerPeriodType.layoutParams = (binding.headerPeriodType.layoutParams as RelativeLayout.LayoutParams).apply {
                addRule(RelativeLayout.BELOW, binding.scheduleSubject.id)
            }
            binding.headerPeriodType.isVisible = false
            binding.headerPeriodTime.isVisible = false
        }
        // The mode is stored before updateZoneTimeEnabled runs, which allows that call to read the
        // new value.
        currentModifyType = value
        updateZoneTimeEnabled()
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super<MVVMViewGroup>.onActivityLifecycleEvent(event)
    }

    @VMProperty(name = 307238)
    fun onBannerDataUpdate(data: Variant.Map) {
        // A hidden banner returns early, so the close button and text keep their previous values
        // until it is shown again.
        if (!data.getBoolean("ScheduleBannerDataFields_kBooleanBannerDataVisible")) {
            binding.warningBanner.root.showOrHide(false)
            return
        }
        binding.warningBanner.root.showOrHide(true)

        binding.warningBanner.closeButton.isVisible = data.getBoolean("ScheduleBannerDataFields_kBooleanBannerDataShowCloseBtn")

        binding.warningBanner.bannerText.text = data.getString("ScheduleBannerDataFields_kStringBannerDataNormalText")
    }

    @VMProperty(name = 560792)
    fun onBindExpanded(expanded: Boolean) {
        LogTag.DEFAULT.info(expanded.toString())
        updateMoreContainer(expanded)
    }

    @VMProperty(name = 560828)
    fun onBindSubTitle(text: String) {
        binding.scheduleHeaderView.apply {
            setMiddleBottomSubText(text)
            getMiddleContainerParams().apply {
                // The middle container is switched from fully centred to horizontally centred, so
                // the sub-text below it has room.
                removeRule(RelativeLayout.CENTER_IN_PARENT)
                addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
            }.also {
                setMiddleContainerParams(it)
            }
        }
    }

    @VMProperty(name = 560709)
    fun onBtnConfirmEnableUpdate(enable: Boolean) {
        LogTag.DEFAULT.info("ConfirmEnable = $enable")
        binding.scheduleHeaderView.setRightEnable(enable)
    }

    @VMProperty(name = 560754)
    fun onButtonTextUpdate(params: String) {
        binding.buttonNext.text = params
    }

    @VMProperty(name = 560703)
    fun onCalendarEnable(switchOn: Boolean) {
        binding.clCalendar.setChecked(switchOn, false)
    }

    @VMProperty(name = 560748)
    fun onCalendarVisible(visible: Boolean) {
        // The calendar row appears only when the view model asks for it and a calendar app is
        // available on the device.
        binding.clCalendar.showOrHide(
            visible && CalendarAppResolver.isCalendarAvailable(
                context
            )
        )
    }

    @VMProperty(name = 560775)
    fun onCapacityCardSelectorTextUpdate(data: Variant.Map) {
        binding.clCardList.apply {
            setDescText(data.getString("desc"))
            setDescColor(data.resolveColorWithDefault(this@ScheduleRefactorView.context, "desc_color_token"))
        }
    }

    @VMProperty(name = 560774)
    fun onCapacityCardSelectorUiDataUpdate(data: Variant.Map) {
        val clickable = data.getBoolean("clickable")

        ScheduleMoreHelper.onViewVisibleChanged(
            binding.clCardList, data.getBoolean("visible")
        )
        binding.clCardList.setClickable(clickable)

        binding.clCardList.setRightArrowVisible(clickable)
        // A non-clickable card selector uses the fixed description colour, overriding the token
        // colour set by onCapacityCardSelectorTextUpdate.
        if (!clickable) {
            binding.clCardList.setDescColor(
                ResourcesCompat.getColor(
                    resources,
                    com.tencent.wemeet.module.base.R.color.schedule_desc_text_color,
                    null
                )
            )
        }
    }

    override fun onChildViewAdd(item: ExtensionViewItem) {
        super<MVVMViewGroup>.onChildViewAdd(item)
    }

    override fun onChildViewRemove(item: ExtensionViewItem) {
        super<MVVMViewGroup>.onChildViewRemove(item)
    }

    override fun onChildViewTake(item: ExtensionViewItem) {
        super<MVVMViewGroup>.onChildViewTake(item)
    }

    override fun onChildViewUpdate(item: ExtensionViewItem) {
        super<MVVMViewGroup>.onChildViewUpdate(item)
    }

    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
        LogTag.DEFAULT.info("onChildViewsChanged $childrenItems")
        applyPropertiesToViews(childrenItems)
        // Each child goes into the stub at the same index, so the list must never have more items
        // than stubIds, or the lookup throws.
        childrenItems.forEachIndexed { index, child ->
            replaceStub(stubIds[index], child)
        }
        // The list is stored only after every stub has been replaced, so a failure part-way leaves
        // the earlier list in place.
        childViewItems = childrenItems
    }

    override fun onChildViewsChangedEnd() {
        super<MVVMViewGroup>.onChildViewsChangedEnd()
    }

    override fun onChildViewsChangedStart() {
        super<MVVMViewGroup>.onChildViewsChangedStart()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.clCardList -> requestMeetingRefresh()
            R.id.ibClearMeetingTheme -> {
                binding.scheduleSubject.setText("")
                getViewModel().handle(325657624)
            }
            R.id.clRepeatFrequencySetting -> {
                // In calendar mode the repeat setting shows the last repeat description as a tip
                // instead of sending an event to the view model.
                if (isCalendarMode) {
                    showTip(lastRepeatDes)
                } else {
                    getViewModel().handle(609304373)
                }
            }
            R.id.clEndRepeatSetting -> {
                getViewModel().handle(612775466)
            }
            R.id.clZoneTime -> {
                // The stored time-zone data goes back to the view model with the event; it may be
                // null if onGetTimeZoneList has not run yet.
                getViewModel().handle(241269719, periodData)
            }
            R.id.clMeetingType -> {
                getViewModel().handle(661542267)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshForConfiguration()
    }

    @VMProperty(name = 560720)
    fun onDateInfoUpdate(info: Variant.Map) {

        // 会议日期信息
        beginTime = info.getInteger("begin_time")
        beginMinTime = info.getInteger("begin_min_time")
        beginMaxTime = info.getInteger("begin_max_time")
        // This holds the same "begin_min_time" value as beginMinTime, read a second time into a
        // separate field.
        beginMinTimeAlt = info.getInteger("begin_min_time")
        endTime = info.getInteger("end_time")
        // 结束日选择设限对应的最小时间
        durationMillis = info.getInteger("end_min_time")
        endMaxTime = info.getInteger("end_max_time")
        beginWeekDay = info.getString("begin_week_day")
        endWeekDay = info.getString("end_week_day")
        val tips = info.getString("err_tips")
        // The tip appears only when "err_tips" is non-empty, so an empty string clears nothing and
        // shows nothing.
        if (tips.isNotEmpty()) {
            showTip(tips)
        }
        // The view model sends times in epoch seconds, while Date takes milliseconds, so every
        // timestamp here is multiplied by 1000L.
        val begin = Date(beginTime * 1000L)
        updateBeginDate(begin)

        beginCalendar.setTime(begin)
        beginCalendar2.setTime(Date(beginMinTime * 1000L))
        beginMaxCalendar.setTime(Date(beginMaxTime * 1000L))

        val end = Date(endTime * 1000L)
        setDurationText(info.getString("duration"))
        durationTime = info.getInteger("duration_time")

        endCalendar.setTime(end)
        // The end-date picker's lower bound comes from "end_min_time", despite the field's name;
        // the seconds are converted to milliseconds like the other bounds.
        endCalendar2.setTime(Date(durationMillis * 1000L))
        // The end picker's upper bound sits 299 seconds before "end_max_time". With end_max_time =
        // 1000000, the limit is 999701 seconds, or 999701000 ms.
        durationCalendar.setTime(Date((endMaxTime - 299) * 1000L))

        LogTag.DEFAULT.info(
            "on date info update begin=[" + beginTime + "]"
                + " beinmin=[" + beginMinTime + "] beinmax=[" + beginMaxTime + "]"
        )
        LogTag.DEFAULT.debug(
            "on date info update end=[" + endTime + "]"
                + " endmin=[" + durationMillis + "] endmax=[" + endMaxTime + "]" + " endmin2 =[" + (endMaxTime - 299) + "]"
        )
        LogTag.DEFAULT.debug("on date info update duration=[${info.getString("duration")}] duration_time=[$durationTime]")
    }

    @VMProperty(name = 560706)
    fun onDefaultSubject(scheduleSubject: String) {
        defaultSubject = scheduleSubject
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must exist before the stub and header setup that follow, which read views
        // through it.
        binding = ScheduleRefactorBinding.bind(this)
        inflateStubViews()
        initFromIntent()
        initHeaderView()
        bindClickListeners()
    }

    @VMProperty(name = 560734)
    fun onGetTimeZoneList(data: Variant.Map) {
        // A copy is kept so the map can be passed back later in the click handler for the
        // time-zone row.
        periodData = data.copy()
        val show = data.getBoolean("show")
        binding.zoneTime.isVisible = show
        if (show) {
            // Time information is set up only when the time-zone row is shown; hiding it leaves
            // the fields untouched.
            initTimeInfo()
        }
    }

}
