/*
 * Lets the user pick a day, an hour range and a problem description for a log upload, then shows
 * upload progress, failure or success. The view model drives the screen through onStateChange,
 * using numeric states 2 to 6 and keyed data maps. The view sends each user action back through
 * viewModel.handle with a numeric id. dateCalendar, startCalendar and endCalendar are shared by
 * the three pickers, updateTimeRange and onSubmitClick. currentState limits each state's layout
 * setup to the moment that state is entered, and decides which action the cancel and action
 * buttons send.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import layouts.UploadLogBinding
import callbacks.DateClickListener
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.account.activity.AppAboutActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.DebugUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.box.setOnTextLimitExceededListener
import com.tencent.wemeet.uikit.widget.box.setShowCount
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import picker.ScheduleCallback
import com.tencent.wemeet.module.account.R as AccountR
import com.tencent.wemeet.sdk.util.R as UtilR

@WemeetModule(name = "account")
class UploadLogView : ConstraintLayout, MVVMView<StatefulViewModel> {

    /**
     * Inflated during construction with this view as parent, so every child the binding refers to
     * exists before onFinishInflate wires them up.
     */
    private val binding = UploadLogBinding.inflate(LayoutInflater.from(context), this)
    /**
     * All three calendars start at midnight today. dateCalendar always holds a day at midnight;
     * onSubmitClick reads only startCalendar's hour and the gap between endCalendar and
     * startCalendar.
     */
    private var dateCalendar: Calendar = getCalendarWithOffset()
    private var startCalendar: Calendar = getCalendarWithOffset()
    private var endCalendar: Calendar = getCalendarWithOffset()
    /**
     * Starts at 1, which no branch handles, so the first state 2 to 5 that arrives always runs its
     * one-time setup.
     */
    private var currentState = 1

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    override val viewModelType: Int
        get() = 990736948

    /**
     * Wires the header and buttons once the layout is complete; every click is turned into a view
     * model action or a picker.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.uploadLogHeaderView.apply {
            setLeftImage(UtilR.drawable.back_normal, UtilR.string.abt_common_back)
            // Turns off the question input's character counter while the header is being
            // configured.
            binding.questionInput.setShowCount(false)
            setLeftClickListener { onHeaderBackClick() }
            setRightImage(true, R.drawable.icon_share_normal)
            setRightClickListener { onHeaderShareClick() }
            setMiddleTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
        }


        binding.submitButton.setOnClickListener { onSubmitClick() }
        binding.cancelButton.setOnClickListener { onCancelClick() }
        binding.actionButton.setOnClickListener { onReuploadClick() }

        binding.dateItem.setOnClickListener { showDatePicker() }
        binding.startTimeItem.setOnClickListener { showStartTimePicker() }
        binding.endTimeItem.setOnClickListener { showEndTimePicker() }
        binding.questionInput.setOnTextLimitExceededListener { _, _ -> onTextLimitExceeded() }
    }

    /**
     * Lets the host send a system back press down the same path as the header back arrow, so the
     * view model decides what happens next.
     */
    fun onBackRequested() {
        onHeaderBackClick()
    }

    @VMProperty(name = 182560)
    fun onBindShareButton(data: Boolean) {
        binding.uploadLogHeaderView.setRightImageVisible(data)
    }

    /**
     * The view model pushes a file path here; shareLog treats an empty path as a failed share.
     */
    @VMProperty(name = 636965)
    fun onBindShareLog(data: String) {
        shareLog(context, data)
    }

    @VMProperty(name = 483315)
    fun onBindTitle(data: String) {
        binding.uploadLogHeaderView.setMiddleText(data)
    }


    /**
     * States 2, 4 and 5 rebuild the layout only when first entered and ignore repeated pushes of
     * the same state. State 3 sets up its layout once, then refreshes progress on every push.
     * State 6 closes the activity.
     */
    override fun onStateChange(value: StatefulData) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "new state: ${value.state}", null, "UploadLogView.kt", "onStateChange", 273)
        super.onStateChange(value)
        val data = value.data.asMap()
        when (value.state) {
            // editing
            2 -> if (currentState != value.state) {
                binding.editContainer.visibility = VISIBLE
                binding.progressContainer.visibility = GONE
                binding.progressText.visibility = GONE
                binding.statusIcon.visibility = GONE
                binding.editActions.visibility = VISIBLE
                binding.uploadLogHeaderView.setRightImageVisible(false)

                binding.dateItem.tableTitleText = data["ActiveUploadLogStateEditingFields_kStringEditingInfoDateLabel"].asString()
                binding.startTimeItem.tableTitleText = data["ActiveUploadLogStateEditingFields_kStringEditingInfoStartLabel"].asString()
                binding.endTimeItem.tableTitleText = data["ActiveUploadLogStateEditingFields_kStringEditingInfoEndLabel"].asString()
                binding.questionLabel.setText(data["ActiveUploadLogStateEditingFields_kStringEditingInfoQuestionLabel"].asString())

                // The view model sends times in seconds and the calendars work in milliseconds, so
                // 3600 becomes 3,600,000.
                updateTimeRange(
                    data["ActiveUploadLogStateEditingFields_kIntegerEditingInfoStartTime"].asInteger().toLong() * 1000L,
                    data["ActiveUploadLogStateEditingFields_kIntegerEditingInfoEndTime"].asInteger().toLong() * 1000L
                )

                binding.wordingText.setText(data["ActiveUploadLogStateEditingFields_kStringEditingInfoWording"].asString())
                binding.questionInput.hintText = data["ActiveUploadLogStateEditingFields_kStringEditingInfoQuestionWording"].asString()
                // Caps the description length; going past it calls onTextLimitExceeded.
                binding.questionInput.maxTextLength = data["ActiveUploadLogStateEditingFields_kIntegerEditingInfoQuestionCharLimit"].asInt()
                binding.submitButton.setText(data["ActiveUploadLogStateEditingFields_kStringEditingInfoUploadBtn"].asString())
            }

            // uploading
            3 -> {
                if (currentState != value.state) {
                    binding.editContainer.visibility = GONE
                    binding.progressContainer.visibility = VISIBLE

                    binding.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(
                        resources, AccountR.drawable.account_progress_bar_log_uploading, context.theme
                    ))
                    binding.progressText.visibility = VISIBLE
                    binding.detailText.visibility = VISIBLE
                    binding.statusIcon.visibility = GONE
                    binding.editActions.visibility = GONE
                    binding.actionButton.visibility = GONE
                    binding.cancelButton.visibility = VISIBLE


                    binding.statusText.setText(data["ActiveUploadLogStateUploadingFields_kStringUploadingInfoWording"].asString())
                    binding.cancelButton.setText(data["ActiveUploadLogStateUploadingFields_kStringUploadingInfoCancelBtn"].asString())
                }

                // Progress arrives as a double and is rounded for the bar, so 42.6 shows as 43.
                val progress = data["ActiveUploadLogStateUploadingFields_kDoubleUploadingInfoProgress"].asDouble().roundToInt()
                binding.progressBar.setProgress(progress)
                binding.progressText.setText(data["ActiveUploadLogStateUploadingFields_kStringUploadingInfoProgressText"].asString())
                binding.detailText.setText(data["ActiveUploadLogStateUploadingFields_kStringUploadingInfoProgressWording"].asString())
            }

            // failed
            4 -> if (currentState != value.state) {
                binding.editContainer.visibility = GONE
                binding.progressContainer.visibility = VISIBLE

                binding.detailText.visibility = GONE
                binding.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(
                    resources, AccountR.drawable.account_progress_bar_log_upload_fail, context.theme
                ))
                binding.progressText.visibility = GONE
                binding.statusIcon.visibility = VISIBLE
                binding.statusIcon.setImageResource(AccountR.drawable.wm_account_log_upload_fail)
                binding.editActions.visibility = GONE
                binding.actionButton.visibility = VISIBLE          // 重新上传
                binding.cancelButton.visibility = VISIBLE          // 取消


                binding.statusText.setText(data["ActiveUploadLogStateFailedFields_kStringFailedInfoWording"].asString())
                binding.progressBar.setProgress(data["ActiveUploadLogStateFailedFields_kDoubleFailedInfoProgress"].asDouble().roundToInt())
                binding.progressText.setText(data["ActiveUploadLogStateFailedFields_kStringFailedInfoProgressText"].asString())

                binding.actionButton.setText(data["ActiveUploadLogStateFailedFields_kStringFailedInfoReuploadBtn"].asString())
                binding.cancelButton.setText(data["ActiveUploadLogStateFailedFields_kStringFailedInfoCancelBtn"].asString())
            }

            // succeeded
            5 -> if (currentState != value.state) {
                binding.editContainer.visibility = GONE
                binding.progressContainer.visibility = VISIBLE
                binding.detailText.visibility = VISIBLE

                binding.uploadLogHeaderView.setRightEnable(true)          // 上传成功后分享按钮可点
                binding.progressBar.setProgress(100)
                binding.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(
                    resources, AccountR.drawable.account_progress_bar_log_upload_ok, context.theme
                ))
                binding.progressText.visibility = GONE
                binding.statusIcon.visibility = VISIBLE
                binding.statusIcon.setImageResource(AccountR.drawable.wm_account_log_upload_success)
                binding.editActions.visibility = GONE
                binding.actionButton.visibility = VISIBLE // 复制按钮
                binding.cancelButton.visibility = GONE


                binding.statusText.setText(data["ActiveUploadLogStateSucFields_kStringSucInfoWording"].asString())
                binding.detailText.setText(data["ActiveUploadLogStateSucFields_kStringSucInfoUniid"].asString())

                binding.actionButton.setText(data["ActiveUploadLogStateSucFields_kStringSucInfoCopyBtn"].asString())
            }

            // leaving
            6 -> {
                // currentState is still set to 6 below, so later clicks match none of the cancel
                // or action branches.
                activity.finish()
            }
        }
        // Recorded after the branch runs, so the next push compares against this state.
        currentState = value.state
    }


    private fun onHeaderBackClick() {
        viewModel.handle(469142)
    }


    private fun onHeaderShareClick() {
        viewModel.handle(800709)
    }


    /**
     * Builds the submitted range from three sources: the day from dateCalendar, the hour from
     * startCalendar, and the length endCalendar minus startCalendar. For example, day 5 at
     * midnight, start 14:00 and end 16:00 give day 5 at 14:00 to 16:00. An end of 00:00 on the
     * next day keeps its full length.
     */
    private fun onSubmitClick() {
        KeyboardUtil.hideSoftInput(activity)
        val startTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        startTime.timeInMillis = dateCalendar.timeInMillis
        // Only the hour is copied. Minutes, seconds and milliseconds stay zero because
        // dateCalendar is always at midnight.
        startTime[Calendar.HOUR_OF_DAY] = startCalendar[Calendar.HOUR_OF_DAY]
        endTime.timeInMillis = startTime.timeInMillis + (endCalendar.timeInMillis - startCalendar.timeInMillis)

        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "submit start time: ${startTime.time}, end time: ${endTime.time}",
            null,
            "UploadLogView.kt",
            "onFinishInflate\$lambda\$3",
            84
        )
        // Times go back to the view model in seconds, the same unit they arrived in.
        val params = Variant.CREATOR.ofMap(
            mapOf(
                Pair("ActiveUploadLogClickUploadOnStateEditingFields_kIntegerUploadInfoStartTime", startTime.timeInMillis / 1000L),
                Pair("ActiveUploadLogClickUploadOnStateEditingFields_kIntegerUploadInfoEndTime", endTime.timeInMillis / 1000L),
                Pair("ActiveUploadLogClickUploadOnStateEditingFields_kStringUploadInfoDescription", binding.questionInput.text.toString())
            )
        )
        viewModel.handle(694037, params)
    }


    /**
     * The cancel button means cancel upload in state 3 and cancel after failure in state 4; in any
     * other state it does nothing.
     */
    private fun onCancelClick() {
        when (currentState) {
            3 -> {
                viewModel.handle(1001807)
            }

            4 -> {
                viewModel.handle(786288)
            }
        }
    }


    /**
     * The action button means re-upload in state 4 and copy in state 5; in any other state it does
     * nothing.
     */
    private fun onReuploadClick() {
        when (currentState) {
            4 -> {
                viewModel.handle(840300)
            }

            5 -> {
                viewModel.handle(513023)
            }
        }
    }


    /**
     * The selectable days run from midnight ten days ago to midnight today. The picked date is
     * reset to midnight so onSubmitClick can set the hour on a clean day.
     */
    private fun showDatePicker() {
        KeyboardUtil.hideSoftInputFromView(this)
        ScheduleCallback(context, object : DateClickListener {
            override fun onDateClicked(date: Date, v: View) {
                dateCalendar.time = date
                resetToDayStart(dateCalendar)
                binding.dateItem.descText = formatDate(date)
            }
        }).setCyclic(false).setDate(dateCalendar)
            .setRangeDate(getCalendarWithOffset(-10L * 24L * 60L * 60L * 1000L), getCalendarWithOffset())
            .setTitleText(binding.dateItem.tableTitleText).setDecorView(this)
            .setTitleBgColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_senary))
            .setBgColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_senary))
            .setDividerColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_septenary))
            .setCancelColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
            .setSubmitColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
            .build(UploadLogTimerPicker::class.java)
            .show(binding.dateItem)
    }


    /**
     * The wheel has only the fourth column enabled, labelled ":00", so whole hours are picked.
     */
    private fun showStartTimePicker() {
        KeyboardUtil.hideSoftInputFromView(this)
        // Today at 23:00; later picks are clamped to it, so the start hour can be at most 23.
        val maxDate = getCalendarWithOffset(23L * 60L * 60L * 1000L).time
        ScheduleCallback(context, object : DateClickListener {
            override fun onDateClicked(date: Date, v: View) {
                if (date.time > maxDate.time) {
                    date.time = maxDate.time
                }
                startCalendar.time = date
                binding.startTimeItem.descText = formatTime(date)
                // 检测startTime再前endTime再后
                val endLimit = date.time + 1L * 60L * 60L * 1000L
                if (endCalendar.timeInMillis < endLimit) {
                    endCalendar.timeInMillis = endLimit
                    binding.endTimeItem.descText = formatEndTime(endCalendar.time)
                }
            }
        }).setType(booleanArrayOf(false, false, false, true, false, false, false))
            .setLabel(null, null, null, ":00", null, null)
            .setCyclic(false).setDate(startCalendar)
            .setTitleText(binding.startTimeItem.tableTitleText).setDecorView(this)
            .setTitleBgColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_senary))
            .setBgColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_senary))
            .setDividerColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_septenary))
            .setCancelColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
            .setSubmitColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
            .build(UploadLogTimerPicker::class.java)
            .show(binding.startTimeItem)
    }


    /**
     * The end wheel shows the hour before the end, and formatHourItem labels each row one hour
     * later. So the wheel opens on end minus one hour: an end of 16:00 sits on row 15, labelled
     * "16".
     */
    private fun showEndTimePicker() {
        KeyboardUtil.hideSoftInputFromView(this)
        val minDataCalendar = Calendar.getInstance()
        minDataCalendar.timeInMillis = endCalendar.timeInMillis - 1L * 60L * 60L * 1000L
        ScheduleCallback(context, object : DateClickListener {
            override fun onDateClicked(date: Date, v: View) {
                val startTimeMills = date.time
                // The picked row's hour plus one hour becomes the end. For example, row 14, shown
                // as "15", gives an end of 15:00.
                date.time = date.time + 1L * 60L * 60L * 1000L
                endCalendar.time = date
                binding.endTimeItem.descText = formatEndTime(date)
                // If the start is later than the picked row's hour, the start is pulled back to
                // that hour. For example, start 15:00 and picked row 14 set the start to 14:00,
                // one hour before the new end.
                if (startCalendar.timeInMillis > startTimeMills) {
                    startCalendar.timeInMillis = startTimeMills
                    binding.startTimeItem.descText = formatTime(startCalendar.time)
                }
            }
        }).setType(booleanArrayOf(false, false, false, true, false, false, false)).setItemFormatter {
            formatHourItem(it)
        }.setLabel(null, null, null, ":00", null, null)
            .setCyclic(false).setDate(minDataCalendar)
            .setTitleText(binding.endTimeItem.tableTitleText).setDecorView(this)
            .setTitleBgColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_senary))
            .setBgColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_senary))
            .setDividerColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_septenary))
            .setCancelColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
            .setSubmitColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
            .build(UploadLogTimerPicker::class.java)
            .show(binding.endTimeItem)
    }


    /**
     * Labels the end wheel's rows one hour ahead, padded to two digits, so 0 shows "01" and 23
     * shows "24". A non-Int item gives null.
     */
    private fun formatHourItem(item: Any): String? {
        return if (item is Int) String.format(Locale.getDefault(), "%02d", item + 1) else null
    }


    /**
     * Changes the given calendar in place and returns the same instance so calls can be chained.
     */
    private fun resetToDayStart(calendar: Calendar): Calendar {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }


    /**
     * Expects milliseconds. The date row shows the start's day, and the end label goes through
     * formatEndTime so midnight shows as 24:00.
     */
    private fun updateTimeRange(startTime: Long, endTime: Long) {
        dateCalendar.timeInMillis = startTime
        resetToDayStart(dateCalendar)
        startCalendar.timeInMillis = startTime
        endCalendar.timeInMillis = endTime
        binding.dateItem.descText = formatDate(dateCalendar.time)
        binding.startTimeItem.descText = formatTime(startCalendar.time)
        binding.endTimeItem.descText = formatEndTime(endCalendar.time)
    }


    /**
     * Dismisses the loading indicator only when the host is AppAboutActivity. An empty path shows
     * a failure toast. If the context yields no activity, nothing is opened.
     */
    private fun shareLog(context: Context, path: String) {
        val activity = context.asActivity()

        if (activity is AppAboutActivity) {
            activity.dismissLoading()
        }

        if (path.isEmpty()) {
            WmToast.makeText(context, R.string.profile_about_share_log_fail).show()
            return
        }

        activity?.let {
            DebugUtil.openFileByOtherApps(it, path)
        }
    }


    /**
     * Combines the localized year, month and day unit strings with the numeric date fields,
     * formatted with the Chinese locale.
     */
    private fun formatDate(date: Date): String {
        val yearStr = AppGlobals.application.getString(R.string.date_year)
        val monthStr = AppGlobals.application.getString(R.string.date_month)
        val dayStr = AppGlobals.application.getString(R.string.date_day)
        val format = "yyyy${yearStr} MM${monthStr} dd${dayStr}"
        return SimpleDateFormat(format, Locale.CHINESE).format(date)
    }


    /**
     * Shows an end at midnight as "24:00", so a range from 23:00 to the next day's 00:00 reads
     * 23:00 to 24:00.
     */
    private fun formatEndTime(date: Date): String {
        val time = formatTime(date)
        return if (time == "00:00") "24:00" else time
    }


    private fun formatTime(date: Date): String {
        return SimpleDateFormat("HH:mm", Locale.CHINESE).format(date)
    }


    /**
     * Midnight today plus offset milliseconds. For example, 23 hours gives today at 23:00, and
     * minus ten days gives midnight ten days ago.
     */
    private fun getCalendarWithOffset(offset: Long = 0L): Calendar {
        val current = resetToDayStart(Calendar.getInstance())
        current.timeInMillis = current.timeInMillis + offset
        return current
    }


    /**
     * Only reports the overflow to the view model; the view shows no message itself.
     */
    private fun onTextLimitExceeded() {
        viewModel.handle(374407)
    }
}
