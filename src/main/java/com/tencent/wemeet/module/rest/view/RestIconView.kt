/*
 * Binds a rest icon layout to a view model. The view model pushes in the title text and a red dot
 * path, and asks the view to post or cancel a system notification. The view sends clicks, red dot
 * transitions and tips actions back through handle calls. onFinishInflate must run before
 * onReceiveUiDate or any red dot event, because both read the binding created there. Posting and
 * cancelling share one fixed notificationId, so a second post replaces the first and a single
 * cancel removes it.
 */
package com.tencent.wemeet.module.rest.view

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.rest.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.NotificationBuilders
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import reddot.RedDot
import reddot.RedDotListeners
import restbinding.RestIconBinding
import tips.VoteTipsManager
import com.tencent.wemeet.sdk.app.AppGlobals as AppContextHolder

/**
 * 休息应用（rest）图标组件，展示文案与红点，点击时通知 VM；
 * 同时负责“返回会议”系统通知的展示与取消，以及图标提示气泡的展示。
 */
@WemeetModule(name = "rest")
class RestIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), MVVMView<StatefulViewModel>, RedDotListeners.RedDotListener {

    /**
     * Assigned in onFinishInflate; reading it earlier, from onStatusChange or onReceiveUiDate,
     * throws because it is lateinit.
     */
    private lateinit var binding: RestIconBinding

    override val viewModelType: Int
        get() = 362003327

    /**
     * 红点状态变化时回调。
     *
     * - 从 SHOWING -> SHOW：红点已曝光，交由红点自身的 VM 处理。
     * - 从 SHOW -> DISMISSING：通知 VM 更新更多图标的红点。
     *
     * 只有当组件当前可见（[getVisibility] == VISIBLE）且红点可见时才派发 VM 命令。
     */
    override fun onStatusChange(oldValue: RedDot.RedDotStatus, newValue: RedDot.RedDotStatus) {
        // Only two transitions are handled here; every other old/new pair passes through the when
        // with no effect.
        when {
            oldValue == RedDot.RedDotStatus.SHOWING && newValue == RedDot.RedDotStatus.SHOW -> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "[rest app] red dot exposure ${getVisibility()} ${binding.redDot.isRedDotVisible()}",
                    null, "RestIconView.kt", "onStatusChange", 140
                )
                // If this view is not VISIBLE or the dot itself is hidden, the transition is still
                // logged but no command is sent.
                if (getVisibility() == VISIBLE && binding.redDot.isRedDotVisible()) {
                    // This command goes to the red dot's own view model, not to this view's.
                    binding.redDot.viewModel.handle(3)
                }
            }
            oldValue == RedDot.RedDotStatus.SHOW && newValue == RedDot.RedDotStatus.DISMISSING -> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "[rest app] red dot update more icon red dot ${getVisibility()} ${binding.redDot.isRedDotVisible()}",
                    null, "RestIconView.kt", "onStatusChange", 145
                )
                if (getVisibility() == VISIBLE && binding.redDot.isRedDotVisible()) {
                    // Unlike the SHOWING to SHOW branch, this command goes to this view's view
                    // model.
                    viewModel.handle(226368)
                }
            }
        }
    }

    protected override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is created before the click listener is set, so every later callback finds
        // it in place.
        binding = RestIconBinding.bind(this)

        // The listener is on the whole layout, so a tap anywhere on the icon sends the click
        // command.
        setOnThrottleClickListener {
            viewModel.handle(191979)
        }
    }

    /**
     * 接收图标文案与红点路径数据。
     */
    @VMProperty(name = 191533)
    fun onReceiveUiDate(date: Variant.Map) {
        val text = date.getString("RestIconUiDataFields_kStringText")
        val redDotPath = date.getString("RestIconUiDataFields_kStringRedDotPath")
        // Each update replaces both the red dot path and the title text.
        binding.redDot.setRedDotPath(redDotPath)
        binding.title.setText(text)
    }

    /**
     * 展示“返回会议”系统通知（标题、正文与渠道名由 VM 下发），
     * 点击通知后打开应用的启动页。
     */
    @VMProperty(name = 876674)
    fun showBackToMeetingNotification(value: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "showBackToMeetingNotification", null, "RestIconView.kt",
            "showBackToMeetingNotification", 94
        )
        val title = value.getString("RestIconNotificationFields_kStringTitle")
        val desc = value.getString("RestIconNotificationFields_kStringDesc")
        val name = value.getString("RestIconNotificationFields_kStringName")
        // The channel id is a fixed constant, while the channel name comes from the view model.
        val builder = NotificationBuilders.create(channelId, name)
        // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
        // FLAG_UPDATE_CURRENT makes a repeat post update the existing PendingIntent for
        // requestCode.
        val flags =
            PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0
        // Reuses the app's launch intent with the launcher category and task flags, so a tap acts
        // like opening the app from the launcher and brings an existing task to the front.
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.setPackage(null)
                ?.addCategory(Intent.CATEGORY_LAUNCHER)
                ?.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                        Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                ),
            flags
        )

        // Uses the application context, so posting does not depend on the context this view was
        // created with.
        val manager =
            AppContextHolder.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Auto-cancel removes the notification once the user taps it.
        builder.setSmallIcon(R.mipmap.notification_small_icon).setContentIntent(pendingIntent).setContentTitle(title)
            .setContentText(desc).setAutoCancel(true)

        val notification = builder.build()
        // Posting again with the same notificationId replaces any notification shown by an earlier
        // call.
        manager.notify(notificationId, notification)
    }

    /**
     * 取消此前展示的“返回会议”系统通知。
     */
    @VMProperty(name = 288778)
    fun cancelBackToMeetingNotification() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "cancelBackToMeetingNotification", null, "RestIconView.kt",
            "cancelBackToMeetingNotification", 131
        )
        val manager = AppContextHolder.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels by the same notificationId used when posting.
        manager.cancel(notificationId)
    }

    /**
     * These values are shared by show and cancel; changing notificationId changes which
     * notification cancel removes.
     */
    companion object {
        private val channelId = "rest_web_app.channel_id"
        private val notificationId = 6
        private val requestCode = 60606
    }

    @VMCall(name = 390069759)
    fun showTips(params: Variant.Map): Boolean {
        // Null when the map has no tips_type key, so such calls fail the check below and return
        // false.
        val tipsType = params.takeIf { it.has("tips_type") }?.getInt("tips_type")
        // All four checks must pass: type 31, tips_show true, VoteTipsManager.canShow agreeing,
        // and this view visible. The left-hand checks short-circuit before canShow runs.
        if (tipsType == 31 && params.getBoolean("tips_show") && VoteTipsManager.canShow(this, params) && visible) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[rest app] show rest icon tips, params=$params", null, "RestIconView.kt",
                "showTips", 68
            )
            // Both tips callbacks lead to refreshFromNotification; an icon click also dismisses
            // the tips.
            VoteTipsManager.show(
                VoteTipsManager.buildTips(
                    params = params,
                    onRefresh = { refreshFromNotification() },
                    onIconClick = { onIconClick() },
                ),
                this,
            )
            VoteTipsManager.attach(context)
            // Tells the caller whether tips were shown. Every failed check returns false below.
            return true
        }
        return false
    }

    private fun onIconClick() {
        refreshFromNotification()
        VoteTipsManager.dismiss()
    }

    private fun refreshFromNotification() {
        // The command is sent only while a view model is attached, because tips callbacks can run
        // at any later time.
        if (isViewModelAttached()) {
            viewModel.handle(1011346)
        }
    }
}
