/*
 * A toolbar icon view that relays its events to a StatefulViewModel through numeric handle calls
 * and reacts to calls and properties pushed from it. It shows an arrow tip bubble on request,
 * reports red-dot exposure as a SweetSheet opens or closes, and posts or cancels a notification
 * that relaunches the app. It also updates its label and red-dot path from pushed data. The
 * binding is created in onFinishInflate, so every method that touches binding depends on inflation
 * having finished first.
 */
package com.tencent.wemeet.module.appbox.view

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import appbox.binding.RestIconBinding
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet2.Delegate
import com.tencent.wemeet.sdk.base.widget.actionsheet2.SweetSheet
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.util.NotificationSettingsHelper
import com.tencent.wemeet.sdk.util.createNotificationBuilder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "appbox")
class RestIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMView<StatefulViewModel>, Delegate.StatusListener {

    companion object {
        /**
         * The same id is used to post and to cancel, so cancelBackToMeetingNotification removes
         * exactly the notification posted by showBackToMeetingNotification.
         */
        private const val notificationId = 6
        /**
         * A fixed request code, combined with FLAG_UPDATE_CURRENT, makes each post update the same
         * PendingIntent rather than add a new one.
         */
        private const val pendingIntentRequestCode = 60606
        private const val notificationChannelId = "rest_web_app.channel_id"
    }

    /**
     * Reading this before onFinishInflate has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RestIconBinding

    /**
     * Used as the bubble's dismiss listener. Dismissing and clicking both send the same code,
     * 1011346, to the view model.
     */
    private fun onTipsShown() {
        doOnAttach { viewModel.handle(1011346) }
    }

    private fun onTipsClicked(view: View) {
        doOnAttach {
            viewModel.handle(1011346)
            // A click also closes the bubble if it is still showing for this view.
            if (ToolBarTipsHelper.isBubbleShowing(this)) {
                ToolBarTipsHelper.dismissPopupWindows()
            }
        }
    }

    @VMCall(name = 1221140360)
    fun showTips(params: Variant.Map): Boolean {
        // Continues only when tips_type is present and equals 32 and tips_show is true. For
        // example, tips_type 32 with tips_show false falls through to return false.
        if (params.has("tips_type") && params.getInt("tips_type") == 32 && params.getBoolean(
                "tips_show"
            )
        ) {
            // ToolBarTipsHelper must also approve the params, and the view itself must be shown on
            // screen.
            if (ToolBarTipsHelper.shouldShowTips(this, params) && ViewUtils.isViewShown(this)) {
                LoggerHolder.d(LogTag.DEFAULT, "[rest app] show rest icon tips, params=$params")
                ToolBarTipsHelper.setupArrowTipsBubble(ToolBarTipsHelper.createArrowTipsBubbleToolbar(
                    params, dismissListener = {
                        onTipsShown()
                    }, onClickListener = { view ->
                        onTipsClicked(view)
                    }), this)
                // The result of showPopupWindowsAfterPanelShown is returned as the outcome of the call.
                return ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
            }
        }
        // Returned for every request that fails either check, so no bubble is built.
        return false
    }

    override fun onStatusChange(oldValue: SweetSheet.Status, newValue: SweetSheet.Status) {
        // Only the two transitions below are handled; any other status pair is ignored.
        when {
            // 处于显示，即将显示的时候
            oldValue == SweetSheet.Status.SHOWING && newValue == SweetSheet.Status.SHOW -> {
                LoggerHolder.d(
                    LogTag.DEFAULT,
                    "[rest app] red dot exposure $visibility ${binding.redDot.isRedDotShow()}"
                )
                // Exposure goes to the red dot's own view model, and only when both this icon and
                // its dot are visible.
                if (visibility == View.VISIBLE && binding.redDot.isRedDotShow()) {
                    binding.redDot.viewModel.handle(3)
                }
            }
            // 处于显示，即将隐藏的时候
            oldValue == SweetSheet.Status.SHOW && newValue == SweetSheet.Status.DISMISSING -> {
                LoggerHolder.d(
                    LogTag.DEFAULT,
                    "[rest app] red dot update more icon red dot $visibility ${binding.redDot.isRedDotShow()}"
                )
                // On dismissal, the event goes to this view's model instead, under the same
                // visibility conditions.
                if (visibility == View.VISIBLE && binding.redDot.isRedDotShow()) {
                    viewModel.handle(226368)
                }
            }
        }
    }

    @VMProperty(name = 288778)
    fun cancelBackToMeetingNotification() {
        LoggerHolder.d(LogTag.DEFAULT, "cancelBackToMeetingNotification")
        val notificationManager =
            AppGlobals.application.getSystemService(Context.NOTIFICATION_SERVICE)
        // The type check skips the cancel silently if the service lookup returns null or another
        // type.
        if (notificationManager is NotificationManager) {
            try {
                notificationManager.cancel(notificationId)
            } catch (ex: NullPointerException) {
                LoggerHolder.i(
                    LogTag.DEFAULT,
                    "getOpPackageName is invalid in cancel method, device bug"
                )
            }
        }
    }

    @VMProperty(name = 876674)
    fun showBackToMeetingNotification(value: Variant.Map) {
        LoggerHolder.d(LogTag.DEFAULT, "showBackToMeetingNotification")
        val title = value.getString("RestIconNotificationFields_kStringTitle")
        val desc = value.getString("RestIconNotificationFields_kStringDesc")
        val channelName = value.getString("RestIconNotificationFields_kStringName")

        val notificationBuilder: Notification.Builder = NotificationSettingsHelper
            .createNotificationBuilder(notificationChannelId, channelName)
        // FLAG_IMMUTABLE is added only on API 23 (M) and later; older versions get just
        // FLAG_UPDATE_CURRENT.
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val intent = InstalledAppListMonitor.getLaunchIntentForPackage(
            context.packageManager, context.packageName
        )
        // Without a launch intent there is nothing for a tap to open, so no notification is
        // posted.
        if (intent == null) {
            LoggerHolder.e(
                LogTag.DEFAULT,
                "system compat error, launch intent is null, no need to send notification."
            )
            return
        }

        // The package is cleared and the launcher category and task flags are added, so a tap
        // targets the app's launcher entry from outside an activity.
        val pendingIntent = PendingIntent.getActivity(
            context,
            pendingIntentRequestCode,
            intent.setPackage(null).addCategory(Intent.CATEGORY_LAUNCHER).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            ),
            pendingIntentFlags,
        )

        val notificationManager =
            AppGlobals.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder.apply {
            setSmallIcon(R.mipmap.notification_small_icon)
            setContentIntent(pendingIntent)
            setContentTitle(title)
            setContentText(desc)
            // Tapping the notification dismisses it.
            setAutoCancel(true)
        }
        val notification = notificationBuilder.build()
        // Posting again with the same id replaces any notification already showing.
        notificationManager.notify(notificationId, notification)
    }

    @VMProperty(name = 191533)
    fun onReceiveUiDate(date: Variant.Map) {
        // The same text fills both the label and the view's contentDescription.
        val text = date.getString("RestIconUiDataFields_kStringText")
        val redDotPath = date.getString("RestIconUiDataFields_kStringRedDotPath")
        binding.redDot.setRedDotPath(redDotPath)
        binding.tv.text = text
        contentDescription = text
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = RestIconBinding.bind(this)
        // Clicks are throttled and forwarded as a single handle code. The listener is registered
        // after binding is set.
        setOnThrottleClickListener {
            viewModel.handle(191979)
        }
    }

    /**
     * A fixed constant that this view reports as its MVVMView view model type.
     */
    override val viewModelType: Int
        get() = 310243391
}
