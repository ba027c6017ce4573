package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.ktextensions.getLocationOnScreen
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.schedulemeeting.activity.JoinBeforeAlertActivity
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.wheel.view.BaseWheelView
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.ViewLifecycleHost
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.util.startActivityForResultSafely
import picker.TimePickerBuilder
import timeconfig.DurationConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.properties.ReadWriteProperty
import com.tencent.wemeet.module.schedulemeeting.R as ScheduleR
import com.tencent.wemeet.sdk.util.R as UtilR

@WemeetModule(name = "schedule_meeting")
class ScheduleRefactorView : ConstraintLayout, MVVMViewGroup<ScheduleRefactorView>, ViewLifecycleHost,
    View.OnClickListener {

    companion object {
        private const val DEFAULT_MIN_SELECT_INTERVAL = 5
        private const val WHEEL_VIEW_TEXT_SIZE = 16
        private const val WHEEL_VIEW_LINE_SPACE = 2.5f
        private const val REMIND_DIALOG_REQUEST_CODE = 0x2774
    }

    private var createTime = 0L
    private var membershipType = 0
    private lateinit var timePicker: TimePickerView
    private var extensionView: View? = null
    private lateinit var timeBuilder: TimePickerBuilder
    private var isModify = false
    private var isEndTime = false
    private lateinit var modifyMeetingItem: Variant.Map
    private var endTime = 0L
    private var hasScrolled = false
    private var meetingId: String = ""
    private var modifyType = ViewDefineConstant.ModifyType.NORMAL.type
    private var modifyTypePeriodFrom = ViewDefineConstant.ModifyTypePeriodFrom.HOME.type
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private var beginCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()
    private var currentCalendar: Calendar = Calendar.getInstance()
    private var beginTime = 0L
    private var duration = 0L
    private var endWeekDay: String? = null
    private var periodData: Variant.Map = Variant.newMap()
    private val stubIds: Array<Int>
    private var scrollOver = false

    // Delegates are assigned when the view is constructed.
    private val sdfLazy: Lazy<SimpleDateFormat>
    private val periodCheckedDelegate: ReadWriteProperty<Any?, Boolean>
    private val onScheduleClickListenerLazy: Lazy<View.OnClickListener>
    private val timeSelectLazy: Lazy<DurationConfig>

    private val sdf: SimpleDateFormat
        get() = sdfLazy.value

    private val periodChecked: Boolean
        get() = periodCheckedDelegate.getValue(this, ::periodChecked)

    private val onScheduleClickListener: View.OnClickListener
        get() = onScheduleClickListenerLazy.value

    private val timeSelect: DurationConfig
        get() = timeSelectLazy.value

    private fun getMembershipType(): Int {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "$membershipType", null,
            "ScheduleRefactorView.kt", "getMembershipType", 2310
        )
        return membershipType
    }

    private fun getTimeZoneId(): String {
        // The default time zone is used whenever there is no period data or no "select_index" key,
        // so an empty map never leads to reading "list".
        return if (periodData.isNotEmpty() && periodData.has("select_index")) {
            val selectIndex = periodData.getInt("select_index") ?: 0
            val list = periodData.get("list").asList()
            if (list.sizeDeprecated() > selectIndex) {
                // Reads the zone id of the entry at "select_index" in "list". When "select_index"
                // is missing it falls back to 0, and an out-of-range index falls back to the
                // device's default zone id. A null "id" in the chosen entry also falls back to the
                // default zone.
                list.get(selectIndex)
                    .asMap().getString("id") ?: TimeZone.getDefault().id
            } else {
                TimeZone.getDefault().id
            }
        } else {
            TimeZone.getDefault().id
        }
    }

    private fun handleModifyIntent() {
        // The inverted modify flag is sent on every call, whether or not an intent is present.
        getViewModel(this).handle(616727572, Variant.ofBoolean(!isModify))
        getActivity(this).intent?.let { intent ->
            // 只有修改才会处理额外参数
            if (isModify && intent.hasExtra("modify_type")) {
                getViewModel(this).handle(680462956,
                    Variant.newMap().apply {
                        set("meeting_item", modifyMeetingItem)

                        // These assignments run inside the map builder, so modifyType and
                        // modifyTypePeriodFrom are updated before "modify_scene" is chosen from
                        // modifyType. A missing extra becomes an empty string, which never matches
                        // PERIOD, so the scene falls back to 0.
                        modifyType = intent.getStringExtra("modify_type") ?: ""
                        modifyTypePeriodFrom =
                            intent.getStringExtra("modify_type_period_from") ?: ""
                        if (modifyType == ViewDefineConstant.ModifyType.PERIOD.type) {
                            set("modify_scene", 1)
                        } else {
                            set("modify_scene", 0)
                        }
                    })
                getViewModel(this).handle(954411671,
                    modifyMeetingItem
                )
            }
            // This flag is true only when the view is modifying and the intent carries
            // "modify_type", the same condition that guards the two handle calls above. It is not
            // sent when the activity has no intent.
            getViewModel(this).handle(922448130,
                Variant.ofBoolean(isModify && intent.hasExtra("modify_type"))
            )
        }
    }

    private fun inflateStubViews() {
        binding.apply {
            inviteInternalMembersStub.setLayoutResource(R.layout.core_invitee_internal_schedule_view)
            inviteWeworkMembersStub.setLayoutResource(R.layout.core_invitee_wework_schedule_view)

            inviteInternalMembersStub.inflate()
            inviteWeworkMembersStub.inflate()
        }
    }

    private fun showRemindDialog(vauleCopy: Variant.Map) {
        // The child's position in scheduleMoreContainer is taken from its position in stubIds, so
        // the container's children must stay in the same order as stubIds.
        val index = stubIds.indexOf(ScheduleR.id.stubMeetingSetting)
        if (index != -1) {
            val stubView = binding.scheduleMoreContainer.getChildAt(index)
            extensionView = stubView
            val intent =
                Intent(context, JoinBeforeAlertActivity::class.java)
            val bundle = Bundle()
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "initViewBinding ${stubView.getLocationOnScreen().y}, ${
                    stubView.getLocationInWindow().y
                }, ${ScreenUtil.getStatusBarHeight(context)}",
                null,
                "ScheduleRefactorView.kt",
                "showRemindDialog",
                1453
            )
            // The dialog receives the stub's on-screen Y coordinate, not its in-window Y. The log
            // line above records both values along with the status bar height.
            bundle.putInt("location_y", stubView.getLocationOnScreen().y)
            bundle.putVariant("extra", vauleCopy)
            intent.putExtras(bundle)
            getActivity(this).startActivityForResultSafely(intent, REMIND_DIALOG_REQUEST_CODE)
        } else {
            logInfo("out_of_index mark scrollOver", "ScheduleRefactorView.kt", "showRemindDialog", 1466)
            // When the setting stub is not in stubIds, no dialog is launched and scrollOver is set
            // instead.
            scrollOver = true
        }
        // The scroll listener is cleared on both branches, so this method runs at most once per
        // registered listener. setOnScrollChangeListener on View needs API 23, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollContent.setOnScrollChangeListener(null)
        }
    }

    private fun initBeginTime() {
        //设置初始数据
        val begin = Date(beginTime * 1000)
        // When modifying, beginCalendar keeps its existing value and beginTime is ignored.
        if (!isModify) {
            beginCalendar.time = begin
        }
        binding.apply {
            // Converted back to seconds for the selected-time view.
            timeSelectedView.setBeginTime(beginCalendar.timeInMillis / 1000)
            wmMeetingBeginTime.setOnThrottleClickListener {
                // A new builder is created on every click, so settings never carry over between
                // pickers. showTimePicker reads timeBuilder, so that method must only run after
                // this assignment.
                timeBuilder = TimePickerBuilder(context)
                timeBuilder.setItemsVisibleCount(8)
                timeBuilder.setCenterLabel(true)
                timeBuilder.setLineSpacingMultiplier(WHEEL_VIEW_LINE_SPACE)
                timeBuilder.setWheelType(BaseWheelView.WheelType.ScheduleBeginTime)
                timeBuilder.setDividerType(BaseWheelView.DividerType.RECT)
                // There is one alignment per wheel column, seven in all, matching the seven-entry
                // type arrays in showTimePicker.
                timeBuilder.setAlignModels(
                    arrayListOf(
                        BaseWheelView.AlignModel.AlignEnd,
                        BaseWheelView.AlignModel.AlignEnd,
                        BaseWheelView.AlignModel.AlignEnd,
                        BaseWheelView.AlignModel.AlignEnd,
                        BaseWheelView.AlignModel.AlignStart,
                        BaseWheelView.AlignModel.AlignStart,
                        BaseWheelView.AlignModel.AlignEnd
                    )
                )
                // Minutes are offered in steps of 5.
                timeBuilder.setMinuteInterval(DEFAULT_MIN_SELECT_INTERVAL)
                // Only the hour and minute columns get labels; the other columns are left without
                // one.
                timeBuilder.setLabel(
                    null, null, null,
                    context.getString(R.string.pickerview_hours),
                    context.getString(R.string.pickerview_minutes),
                    null
                )
                timeBuilder.setContentTextSize(WHEEL_VIEW_TEXT_SIZE)
                timeBuilder.setDividerColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_septenary))
                timeBuilder.setTextColorCenter(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
                timeBuilder.setTimeSelectChangeListener(timeSelectListener)
                hideSoftInput()
                // Marking the config as begin time makes showTimePicker pick the seven-column
                // begin layout rather than the duration layout.
                timeSelect.also { date ->
                    date.isBeginTime = true
                    showTimePicker(binding.wmMeetingBeginTime, date)
                }
            }
        }
    }

    private fun handleExtension(vauleCopy: Variant.Map) {
        openReminderAlert(vauleCopy.getString("extension_id"), vauleCopy)
    }

    private fun initHeaderView() {
        binding.scheduleHeaderView.apply {
            val titleSize = DimenUtil.getDimension(R.dimen.schedule_common_text_size)
            setMiddleText(
                if (isModify) R.string.schedule_modify
                else R.string.schedule_succ
            )
            setMiddleTextSize(titleSize)
            setMiddleTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
            setLeftImage(UtilR.drawable.back_normal, UtilR.string.abt_common_back)
            setLeftClickListener {
                getViewModel(this@ScheduleRefactorView).handle(501689579)
            }
            setRightText(
                R.string.done
            )
            setRightTextSize(titleSize)
            setRightTextImage(0)
            // The color state list is used when it resolves. Otherwise a single fixed color is
            // applied.
            ContextCompat.getColorStateList(context, R.color.link_text_color_list)?.let { colors ->
                setRightTextColor(colors)
            } ?: setRightTextColor(ContextCompat.getColor(context, UtilR.color.wm_b3))
            setRightClickListener(onScheduleClickListener)
        }
    }


    private fun showTimePicker(clickedView: View, builder: DurationConfig) {
        // A start date after the end date throws, so no picker is built for an empty range.
        if (builder.startDate > builder.endDate) {
            throw  IllegalArgumentException("illegal date: ${builder.startDate} , ${builder.endDate}")
        }
        // Reuses the builder set up by the begin-time click handler. If this runs before that
        // handler, the lateinit access throws.
        timePicker = this@ScheduleRefactorView.timeBuilder
            .setType(
                if (builder.isBeginTime) {
                    // For begin time, only the last four columns of the seven are shown; the
                    // duration picker shows only columns four and five.
                    booleanArrayOf(false, false, false, true, true, true, true)
                } else {
                    booleanArrayOf(false, false, false, true, true, false, false)
                }
            )
            .setDialogMode(true)
            .setTimeSelectConfig(builder)
            .setDate(Calendar.getInstance())
            .setRangeDate(builder.startDate, builder.endDate)
            .setBgColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_senary))
            .setTitleBgColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_senary))
            .buildScheduleTimeCustomView(
                if (builder.isBeginTime) {
                    ScheduleR.layout.item_timer_picker
                } else {
                    ScheduleR.layout.item_duration_picker
                },
                this@ScheduleRefactorView
            )
        // Only in dialog mode is the content pinned full width to the bottom with zero side
        // margins, then slid in from the bottom.
        timePicker.getDialog()?.let { dialog ->
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            timePicker.getDialogContainerLayout().layoutParams = params
            dialog.window?.let {
                it.setWindowAnimations(R.style.picker_view_slide_anim)
                it.setGravity(Gravity.BOTTOM)
            }
        }
        timePicker.show(clickedView)
    }

    private fun showToast(text: String, time: Int) {
        (getActivity(this) as? BaseActivity)?.apply {
            showToast(text, time)
        }
    }

    private fun updateInviteList(userType: Int, list: Variant.List, isInit: Boolean) {
        val data = Variant.newMap()
        data.set("user_type", userType)
        data.set("invite_list", list)
        data.set("is_init", isInit)
        getViewModel(this).handle(711255042, data)
    }

}
