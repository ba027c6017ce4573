/*
 * Runs the guest guide screen: it feeds login parameters to the GuideModelView and gates the
 * system push-permission dialog. Unless DebugConfig is enabled, a receiver registered in
 * beforeCreate turns auth-code broadcasts into QRCodeLoginEvent posts on the EventBus. The
 * activity registers with the EventBus in afterCreate and passes those events to the view. Intent
 * extras from afterCreate and onNewIntent fill ssoAuthMap, needCheckLawful and lawfulType, which
 * each onResume passes to startLogin. The dialog needs two sticky events plus a resumed activity,
 * and onDestroy undoes both registrations.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.Parcelable

import com.tencent.wemeet.module.base.SchedulePageRouter
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.ActivityWatcher
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import auth.AuthCodeChannel


import config.DebugConfig

import event.ApplyPushDialogEvent
import event.PushInitEvent

import com.tencent.wemeet.sdk.auth.event.QRCodeLoginEvent

import push.PushManager

import router.MeetingExtras

import com.tencent.wemeet.sdk.base.app.BaseSDKContext

import trace.LaunchTracer

import com.tencent.wemeet.sdk.base.BaseActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class GuestGuideActivity(private val layoutId: Int = R.layout.activity_guest_guide) : BaseActivity() {
    /**
     * Set only by the sticky event handlers below and never cleared, so once both have arrived,
     * only resumed decides when the dialog request runs.
     */
    private var pushInitReady = false
    private var applyReady = false

    // 是否需要检验当前帐号账户合规。 0:不需要；1:需要。
    private var needCheckLawful = false

    // 鉴权参数
    private var ssoAuthMap: Variant.Map? = null

    // 合规账户的类型
    private var lawfulType: String = ""

    /**
     * Set true in onResume and cleared after the dialog request and in onDestroy, so the request
     * runs at most once per resume.
     */
    private var resumed = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQRCodeLoginSuccess(param: QRCodeLoginEvent?) {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, "onQRCodeLoginSuccess", null, "GuestGuideActivity.kt", "onQRCodeLoginSuccess", 571)
        }
        findViewById<GuideModelView>(R.id.guideModelView).setWeChatLoginParam(param)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun pushInitSuccess(param: PushInitEvent) {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, "[push dialog] push ready : $param", null, "GuestGuideActivity.kt", "pushInitSuccess", 508)
        }
        pushInitReady = true

        showSystemPushDialogIfReady()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun applySystemPushDialog(param: ApplyPushDialogEvent) {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, "[push dialog] apply ready: $param", null, "GuestGuideActivity.kt", "applySystemPushDialog", 515)
        }
        applyReady = true

        showSystemPushDialogIfReady()
    }

    private fun showSystemPushDialogIfReady() {
        // Example: if both events arrive during afterCreate, resumed is still false and the call
        // returns; the onResume that follows sets resumed and calls this again, so the request
        // runs.
        if (!pushInitReady || !applyReady || !resumed || isFinishing) {
            return
        }

        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, "[push dialog] ready show", null, "GuestGuideActivity.kt", "showSystemPushDialog", 522)
        }

        // 防止重复弹申请推送权限的窗口
        resumed = false

        val guideModelView = findViewById<GuideModelView>(R.id.guideModelView)
        // The push manager is prepared with the application context before the view model is asked
        // to show the dialog.
        PushManager.getInstance().prepare(application)
        // Asks the view model to show the push permission dialog
        guideModelView.viewModel.handle(1219)
    }

    /**
     * Backed by a lazy value, so registerReceiver and unregisterReceiver get the same receiver
     * instance.
     */
    private fun getAuthReceiver(): AuthParamBroadcastReceiver {
        return authReceiverLazy.value
    }

    class AuthParamBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val tag = LogTag.DEFAULT
            if (BaseSDKContext.isLogEnabled()) {
                LoggerHolder.log(7, tag.name, "intent.action: ${intent?.action}", null, "GuestGuideActivity.kt", "onReceive", 591)
            }
            if (intent == null) {
                return
            }
            // Ignores any intent whose action differs from the auth channel action, even though
            // the registered filter matches only that action.
            if (AuthCodeChannel.BROADCAST.action() != intent.action) {
                return
            }
            // A missing extra becomes an empty string, so the posted event never carries null
            // codes.
            val code = intent.getStringExtra("extra_code") ?: ""
            val ssoAuthCode = intent.getStringExtra("extra_code") ?: ""
            EventBus.getDefault().post(QRCodeLoginEvent(ssoAuthCode, "WW", code))
        }

        companion object
    }

    @Suppress("PrivatePropertyName")
    private val authReceiverLazy = lazy { AuthParamBroadcastReceiver() }


    /**
     * Passes an empty map to the schedule view model. If the map comes back with a "meeting_item",
     * it opens the meeting activity without joining. The nickname is null when "join_param" is
     * absent.
     */
    override fun onGoHome() {
        super.onGoHome()
        val newMeetingItem = Variant.newMap()
        // Fills the map with the meeting item to open, if any
        (SchedulePageRouter.viewModelProvider().invoke() as StatefulViewModel<*>).handle(10, newMeetingItem)

        if (newMeetingItem.has("meeting_item")) {
            // If "meeting_item" is present but not a map, nothing is started.
            newMeetingItem.getMap("meeting_item")?.let {
                val joinMeetingParam = newMeetingItem.getMap("join_param")
                val intent = Intent(
                    this,
                    SchedulePageRouter.meetingActivityClass()
                ).putExtra(MeetingExtras.EXTRA_NEED_JOIN.key(), false)
                val finalIntent = Variant.putExtra(
                    intent,
                    "meetingItem", it
                ).putExtra("nickname", joinMeetingParam?.getString("nickname"))
                startActivity(finalIntent)
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun shouldCheckLogin(): Boolean {
        return false
    }

    override fun beforeCreate(savedInstanceState: Bundle?) {
        // Attached before super.beforeCreate, and detached in onDestroy.
        ActivityWatcher.attach(this)
        super.beforeCreate(savedInstanceState)
        // onDestroy checks the same condition, so the receiver is unregistered only when it was
        // registered.
        if (!DebugConfig.isEnabled()) {
            // The RECEIVER_NOT_EXPORTED flag exists from API 33 on; it limits delivery to
            // broadcasts from this app. Older versions use the overload without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    getAuthReceiver(),
                    IntentFilter(AuthCodeChannel.BROADCAST.action()),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(getAuthReceiver(), IntentFilter(AuthCodeChannel.BROADCAST.action()))
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        // Sticky push events may be delivered during this call, before onResume, so at that point
        // they only set their flags.
        EventBus.getDefault().register(this)

        // Without parameters the three login fields keep their defaults: null, false and "".
        val variant = extractMeetingParams(intent)
        if (variant == null) {
            return
        }

        if (variant.has("sso_auth_code")) {
            ssoAuthMap = variant
        }
        if (variant.has("need_check_lawful")) {
            // True only when the value is exactly "1"; for example, "0" or "" gives false.
            needCheckLawful = true == ("1" == variant.getString("need_check_lawful"))
        }
        if (variant.has("lawful_type")) {
            lawfulType = variant.getString("lawful_type")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!DebugConfig.isEnabled()) {
            // Unregisters the lazily created receiver from beforeCreate.
            unregisterReceiver(getAuthReceiver())
        }
        resumed = false
        ActivityWatcher.detach(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        val guideModelView = findViewById<GuideModelView>(R.id.guideModelView)
        guideModelView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Set before the dialog check so that events already received can trigger the request now.
        resumed = true

        showSystemPushDialogIfReady()

        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, "debug=${Debug.isDebuggerConnected()}", null, "GuestGuideActivity.kt", "onResume", 534)
        }
        val guideModelView = findViewById<GuideModelView>(R.id.guideModelView)
        // Runs on every resume with the latest parameters, including those updated by onNewIntent.
        guideModelView.startLogin(ssoAuthMap, needCheckLawful, lawfulType)
    }

    override fun onStart() {
        super.onStart()

        SchedulePageRouter.markEntry(1)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only keys present in the new intent overwrite the fields; absent keys leave the earlier
        // values in place.
        val variant = extractMeetingParams(intent)
        if (variant == null) {
            return
        }
        if (variant.has("sso_auth_code")) {
            ssoAuthMap = variant
        }
        if (variant.has("need_check_lawful")) {
            // As in afterCreate, only the exact string "1" gives true.
            needCheckLawful = "1" == variant.getString("need_check_lawful")
        }
        if (variant.has("lawful_type")) {
            lawfulType = variant.getString("lawful_type")
        }
    }

    private fun extractMeetingParams(intent: Intent?): Variant.Map? {
        // A "meetingItem" extra that is a Variant takes priority. Otherwise all extras are
        // converted, and null is returned when there is no intent or no extras.
        val any = intent?.getParcelableExtra<Parcelable>("meetingItem")
        return when {
            any is Variant -> any.asMap()
            intent?.extras != null -> intent.extras!!.toVariant()
            else -> null
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val tag = LogTag.DEFAULT
        // Logged on every focus change, whether gained or lost.
        LoggerHolder.log(6, tag.name, "GuestGuideActivity onWindowFocusChanged， hasFocus: $hasFocus", null, "GuestGuideActivity.kt", "onWindowFocusChanged", 541)

        // Startup timing for the login stage is recorded only when focus is gained; super is
        // called after the recording.
        if (hasFocus) {
            // 启动耗时记录
            StartupTimeStatisticUtil.startTimeTimerInner("login_act")
            LaunchTracer.finishStage("login")
            LaunchTracer.reportStage("login")
            StartupTimeStatisticUtil.recordEvent(
                StartupTimeStatisticUtil.Scene.SCENE_GUEST_GD_ACTIVITY_FCS_CHGE
            )
        }

        super.onWindowFocusChanged(hasFocus)
    }

    companion object
}
