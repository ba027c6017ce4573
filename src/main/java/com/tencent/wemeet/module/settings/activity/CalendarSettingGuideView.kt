/*
 * Connects the calendar setting guide view model to an action sheet and to the calendar permission
 * flow. When the view model sets the data property, initUiData builds a sheet from the map and
 * sends the go-to-setting click back to the view model. It also finishes the host activity when
 * the sheet is dismissed. The dismiss property closes the current sheet, if there is one.
 * requestPermission reports a granted flag to the view model through one event. It does so at once
 * when permission is already held, or later from the permission request's callback.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.util.PackageUtil

@WemeetModule(name = "settings")
class CalendarSettingGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 411471250

    var calendarSettingGuideActionSheet: CalendarSettingGuideActionSheet? = null

    @VMProperty(name = 102402)
    fun dismiss() {
        calendarSettingGuideActionSheet?.dismiss()
    }

    @VMProperty(name = 102400)
    fun initUiData(newValue: Variant.Map) {
        calendarSettingGuideActionSheet = CalendarSettingGuideActionSheet(activity, this)
        calendarSettingGuideActionSheet?.setContent(newValue) {
            // 跳转设置
            viewModel.handle(217677306, Variant.NULLPTR)
        }
        calendarSettingGuideActionSheet?.setDismissListener {
            if (!activity.isFinishing){
                activity.finish()
            }
        }
        calendarSettingGuideActionSheet?.show()
    }

    @VMProperty(name = 102401)
    fun requestPermission() {
        if (CalendarManager.hasCalendarPermission()) {
            val map = Variant.ofMap()
            map.set("granted", true)
            viewModel.handle(653033432, map)
        } else {
            // The cast throws ClassCastException if this view is hosted in any other activity, so
            // it must live inside CalendarSettingGuideActivity.
            val activity = this.activity as CalendarSettingGuideActivity
            val appName = PackageUtil.getAppName(activity)
            val denyToastContent = activity.getString(
                R.string.use_calendar_permission_setting_rationale,
                appName
            )
            val rejectGoToPermissionSettingMessage = activity.getString(
                R.string.use_calendar_permission_setting
            )

            // Both granted and denied outcomes go through the same event as the one above, with
            // the callback's result as the granted flag.
            CalendarManager.requestCalendarPermission(
                activity,
                denyToastContent,
                rejectGoToPermissionSettingMessage
            ) { granted: Boolean ->
                val map = Variant.ofMap()
                map.set("granted", granted)
                viewModel.handle(653033432, map)
            }
        }
    }
}
