/*
 * Shows a share sheet for a scheduled meeting that lists apps for one channel (calendar, email or
 * SMS) and passes the user's pick to a MeetingSharingViewModel. Construction binds the view model
 * to the host activity, passes the receivers and registers a property handler. When that property
 * arrives, the handler picks a channel from the installed apps, fills the sheet and shows it.
 * Tapping an item dismisses the sheet and calls the view model's matching share method. Tapping or
 * dismissing can then detach the view model and finish a MeetingSharingActivity host.
 */
package com.tencent.wemeet.module.invite.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.AdapterView
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.activity.MeetingSharingActivity
import com.tencent.wemeet.module.invite.viewmodel.MeetingSharingViewModel
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.util.CalendarAppResolver
import com.tencent.wemeet.sdk.util.isCalendarAvailable
import com.tencent.wemeet.sdk.util.queryCalendarApps
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.EmailAppResolver
import com.tencent.wemeet.sdk.util.MessageAppResolver
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.torvirio.MVVMViewUtils

class ScheduleShareActionSheet(
    view: MVVMView<*>,
    meetingItem: Variant.Map,
    ss: Array<String>?,
    i: Int
) : ShareActionSheet(view, false, false) {
    companion object {
        /**
         * Each item's count holds the channel code that transformToItems stamped on it, so 24, 25
         * and 26 choose the share call. Any other count skips sharing but still reaches the finish
         * step.
         */
        private fun onItemClick(
            sheet: ScheduleShareActionSheet,
            meetingItem: Variant.Map,
            activity: BaseActivity,
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            val tag = view?.tag
            // A click without a view tag or parent is ignored entirely, and the host activity
            // stays open.
            if (tag != null && parent != null) {
                // Dismissing also fires the dismiss listener, which runs
                // finishMeetingSharingActivity before the share call below.
                if (sheet.isShowing()) {
                    sheet.dismiss()
                }
                val item = (tag as ShareActionSheet.ActionSheetItemViewHolder).item!!
                when (item.count) {
                    24 -> {
                        sheet.viewModel.setStyle(item)
                        sheet.viewModel.handleShareToCalendar(meetingItem, "1")
                    }
                    25 -> {
                        sheet.viewModel.setStyle(item)
                        sheet.viewModel.handleShareToEmail(meetingItem, "1")
                    }
                    26 -> {
                        sheet.viewModel.setStyle(item)
                        sheet.viewModel.handleShareToSms(meetingItem, "1")
                    }
                }

                sheet.finishMeetingSharingActivity(activity)
            }
        }
    }

    private val viewModel = MeetingSharingViewModel(view.getActivity(), 0)

    // 24: calendar, 25: email, 26: SMS, 0: none available
    private var selectedChannel = 24

    init {
        val b = view.getActivity() as BaseActivity
        BaseActivity.bindViewModel(b, viewModel)
        viewModel.setReceivers(ss)

        val sheet = this
        setOnItemClickListener { parent, view, position, id ->
            onItemClick(
                sheet,
                meetingItem,
                b,
                parent,
                view,
                position,
                id
            )
        }
        setOnDismissListener { finishMeetingSharingActivity(b) }


        // The changed value is read as whether the share plugin is supported. Each change queries
        // the apps again, refills the items and shows the sheet again.
        viewModel.bindProp(421619, StatefulViewModel.PrimitivePropChangedHandler { newValue, _ ->
            selectedChannel = resolveDefaultChannel(b, newValue.asBoolean())
            when (selectedChannel) {
                24 -> {
                    setTitle(b.getString(R.string.schedule_calendar_application))
                    setItems(
                        CommonUtil.transformToItems(
                            b,
                            CalendarAppResolver.queryCalendarApps(b),
                            24
                        )
                    )
                }
                25 -> {
                    setTitle(b.getString(R.string.schedule_email_application))
                    setItems(
                        CommonUtil.transformToItems(
                            b,
                            EmailAppResolver.queryEmailActivities(b),
                            25
                        )
                    )
                }
                else -> {
                    setTitle(b.getString(R.string.schedule_sms_application))
                    setItems(
                        CommonUtil.transformToItems(
                            b,
                            MessageAppResolver.queryMessageActivities(b),
                            26
                        )
                    )
                }
            }
            show()
        })
        // The navigator context is attached only after the property handler is bound.
        viewModel.thisMethodIsOnlyForLegacyCodeAttached(MVVMViewUtils.getBaseActivity(view).navigatorContext)
        // The source is reported as the decimal text of i, so 3 becomes "3".
        viewModel.handleReportSourceData(i.toString())
    }

    /**
     * 结束页面
     * @param activity Activity
     */
    private fun finishMeetingSharingActivity(activity: Activity) {
        // Detaching always happens, even when the early return below skips finishing.
        viewModel.detachViewModel()
        // Only a MeetingSharingActivity that is not already finishing is closed, so a second call
        // from the dismiss listener does not finish it twice.
        if (activity !is MeetingSharingActivity || activity.isFinishing) {
            return
        }
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "[Share_SDK]: finish share activity",
            null,
            "ScheduleShareActionSheet.kt",
            "finishMeetingSharingActivity",
            46
        )
        activity.finish()
    }

    /**
     * Channels are tried in priority order, and the first one with an available app wins.
     * sp_need_calendar is stored as true only when calendar is chosen. For example, with plugin
     * support, no calendar and an email app, the result is 25 and false is stored. When 0 is
     * returned, the preference is left unchanged.
     */
    private fun resolveDefaultChannel(context: Context, supportSharePlugin: Boolean): Int {
        return if (supportSharePlugin) {
            if (CalendarAppResolver.isCalendarAvailable(context)) {
                context.appSettingsPrefs.edit().putBoolean("sp_need_calendar", true).apply()
                24
            } else if (EmailAppResolver.queryEmailActivities(context).isNotEmpty()) {
                context.appSettingsPrefs.edit().putBoolean("sp_need_calendar", false).apply()
                25
            } else if (MessageAppResolver.queryMessageActivities(context).isNotEmpty()) {
                context.appSettingsPrefs.edit().putBoolean("sp_need_calendar", false).apply()
                26
            } else {
                0
            }
        } else {
            // Without plugin support, calendar is never considered, so the result is only 25, 26
            // or 0.
            if (EmailAppResolver.queryEmailActivities(context).isNotEmpty()) {
                context.appSettingsPrefs.edit().putBoolean("sp_need_calendar", false).apply()
                25
            } else if (MessageAppResolver.queryMessageActivities(context).isNotEmpty()) {
                context.appSettingsPrefs.edit().putBoolean("sp_need_calendar", false).apply()
                26
            } else {
                0
            }
        }
    }
}
