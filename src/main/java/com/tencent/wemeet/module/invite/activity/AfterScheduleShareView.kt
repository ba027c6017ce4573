/*
 * Shows the post-scheduling action sheet when the view model pushes UI data, and reports the
 * user's choices back to the view model as events. initUiData builds the AfterScheduleActionSheet,
 * wires its two callbacks to view-model events, and closes the host activity when the sheet is
 * dismissed. onAddToSysCalendar checks or requests calendar permission and reports the outcome
 * along with the meeting data. onShareToWeChat forwards to the sheet that initUiData built, so it
 * does nothing if called before initUiData.
 */
package com.tencent.wemeet.module.invite.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.util.PackageUtil

@WemeetModule(name = "invite")
class AfterScheduleShareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : FrameLayout(context, attrs), MVVMView<StatefulViewModel> {

    override val viewModelType: Int = 383957620

    /**
     * Stays null until initUiData runs, so the safe calls below are no-ops before then.
     */
    private var actionSheet: AfterScheduleActionSheet? = null

    @VMProperty(name = 653800452)
    fun initUiData(newValue: Variant.Map) {
        actionSheet = AfterScheduleActionSheet(activity, this).apply {
            // The first callback receives the selected row index; the second takes no argument and
            // sends an empty map.
            setData(activity, newValue, { scheduleInfoIndex ->
                // 将选中的行号通知视图模型
                val vmParam = Variant.newMap().apply {
                    set("row_index", scheduleInfoIndex)
                }
                this@AfterScheduleShareView.viewModel.handle(179762693, vmParam)
            }, {
                this@AfterScheduleShareView.viewModel.handle(311190546, Variant.newMap())
            })
        }
        // Dismissing the sheet ends the hosting activity; the isFinishing check skips finish when
        // the activity is already closing.
        actionSheet?.setDismissListener {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        actionSheet?.show()
    }

    @VMProperty(name = 657748422)
    fun onAddToSysCalendar(newValue: Variant.Map) {
        // 通知视图模型，获取日历权限的处理结果
        val meetingInfo = newValue.copy()
        val resultParam = Variant.ofMap().apply {
            set("meeting", meetingInfo)
        }

        // When permission is already held, the result is sent at once with granted true and no
        // dialog; otherwise the same event goes out later from the request callback with the
        // user's answer.
        if (CalendarManager.hasCalendarPermission()) {
            resultParam.set("granted", true)
            viewModel.handle(295562905, resultParam)
            return
        }

        // The permission request is given this exact activity type, so the view must be hosted by
        // AfterScheduleShareActivity or the cast throws.
        val afterScheduleShareActivity = activity as AfterScheduleShareActivity

        val appName = PackageUtil.getAppName(afterScheduleShareActivity)
        // The rationale string is formatted with the app name.
        val rationale = afterScheduleShareActivity.getString(R.string.use_calendar_permission_setting_rationale, appName)
        val negativeButtonText = afterScheduleShareActivity.getString(R.string.use_calendar_permission_setting)
        CalendarManager.requestCalendarPermission(afterScheduleShareActivity, rationale, negativeButtonText) { granted ->
            resultParam.set("granted", granted)
            viewModel.handle(295562905, resultParam)
        }
    }

    @VMProperty(name = 192396763)
    fun onShareToWeChat(newValue: Variant.Map) {
        val shareType = newValue.copy()
        actionSheet?.shareToWeChat(shareType)
    }
}
