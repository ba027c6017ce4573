/*
 * Hosts the guest guide screen and relays login results to its GuideModelView. On create it reads
 * the redirect and SSO extras. When FeatureFlags is off, it also registers a non-exported receiver
 * that turns matching broadcasts into QRCodeLoginEvent posts, which this activity receives on the
 * main thread and forwards to the view. initViews asks MessageRouter for a pending meeting and, if
 * one is returned, opens InMeetingActivity. onDestroy undoes the receiver and bus registrations.
 */
package com.tencent.wemeet.module.login.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Debug
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.router.MessageRouter
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.auth.event.QRCodeLoginEvent
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.FeatureFlags
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.util.ActivityHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "login")
class GuestGuideActivity(private val layoutId:Int = R.layout.activity_guest_guide) : BaseActivity() {

    /**
     * Non-null only when onCreate registered it with the flag off. onDestroy unregisters it under
     * the same flag check.
     */
    private var receiver: AuthParamBroadcastReceiver? = null

    /**
     * 接收授权码广播，并通过 EventBus 转发
     */
    @WemeetModule(name = "login")
    class AuthParamBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("publish_release" != "publish_release") WeMeetLog.d("Log", "intent.action: ${intent}.action")
            // Null intents and other actions are ignored. A missing extra becomes an empty string,
            // so an event is still posted.
            if (intent != null && intent.action == WRC_BROADCAST_ACTION) {
                val ywxCode = intent.getStringExtra("extra_code") ?: ""
                val code = intent.getStringExtra("extra_code") ?: ""
                // Delivered to every subscriber registered on the default bus, including this
                // activity between onCreate and onDestroy.
                EventBus.getDefault().post(QRCodeLoginEvent(ywxCode, "WW", code))
            }
        }

        @WemeetModule(name = "login")
        companion object {
            /**
             * This string must match the IntentFilter built in onCreate. Because the receiver is
             * registered not exported, broadcasts from other apps are not delivered.
             */
            const val WRC_BROADCAST_ACTION = "com.tencent.wemeet.sdk.meeting.premeeting.guestguide.GuestGuideActivity" +
                    ".AuthParamBroadcastReceiver"
        }
    }

    private var redirectUrl: String = ""
    private var redirectBundle: Bundle? = null
    private var ssoAuthCode:String? = null

    override fun getLayoutId(): Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHelper.register(this)
        super.onCreate(savedInstanceState)
        // This activity subscribes through onQRCodeLoginSuccess, so events posted by the receiver
        // reach it from here on.
        EventBus.getDefault().register(this)
        // With no extras, all three fields keep their values. A missing redirect_url becomes an
        // empty string, and a missing sso_auth_code becomes null.
        intent.extras?.let {
            redirectUrl = it.getString("redirect_url") ?: ""
            redirectBundle = it.getBundle("redirect_bundle")
            ssoAuthCode = it.getString("sso_auth_code")
        }

        if(!FeatureFlags.isEnabled()){
            receiver = AuthParamBroadcastReceiver().also {
                ContextCompat.registerReceiver(
                    this,
                    it,
                    IntentFilter(AuthParamBroadcastReceiver.WRC_BROADCAST_ACTION),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // onResume always follows onNewIntent, so a new sso_auth_code reaches the view there.
        intent.extras?.let {
            redirectUrl = it.getString("redirect_url") ?: ""
            redirectBundle = it.getBundle("redirect_bundle")
            ssoAuthCode = it.getString("sso_auth_code")
        }
    }

    override fun initViews() {
        super.initViews()

        // The safe call skips setup if the layout has no such view.
        findViewById<GuideModelView>(com.tencent.wemeet.module.login.R.id.guideModelView)?.setupGroupViews()

        val inItem = Variant.newMap()
        // inItem starts empty, and the keys read below come from what the handler writes into it.
        MessageRouter.instance.handle(10, inItem)

        // A meeting opens only when the key exists and holds a non-null map. join_param is
        // optional, and nickname is null without it.
        if (inItem.has("meeting_item")) {
            val meetingItem = inItem.getMap("meeting_item")
            if (meetingItem != null) {
                val joinParam = inItem.getMap("join_param")
                // Variant 伴生对象提供 Intent 的 Variant 附加参数扩展
                with(Variant) {
                    startActivity(Intent(this@GuestGuideActivity, InMeetingActivity::class.java)
                        .putExtra("need_join", false)
                        .putExtra("meetingItem", meetingItem)
                        .putExtra("nickname", joinParam?.getString("nickname")))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if ("publish_release" != "publish_release") WeMeetLog.d("Log", "debug=" + Debug.isDebuggerConnected())
        // Runs on every resume, pushing the latest SSO code to the view.
        findViewById<GuideModelView>(com.tencent.wemeet.module.login.R.id.guideModelView).setSsoAuthCode(ssoAuthCode)
    }

    override fun onPause() {
        super.onPause()
        findViewById<GuideModelView>(com.tencent.wemeet.module.login.R.id.guideModelView).pauseAuthHandling()
    }

    override fun onDestroy() {
        super.onDestroy()
        if(!FeatureFlags.isEnabled())
            receiver?.let { unregisterReceiver(it) }

        EventBus.getDefault().unregister(this)
        ActivityHelper.unregister(this)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
public final fun onQRCodeLoginSuccess(event: QRCodeLoginEvent?) {
        if ("publish_release" != "publish_release") WeMeetLog.d("Log", "onQRCodeLoginSuccess")
        findViewById<GuideModelView>(com.tencent.wemeet.module.login.R.id.guideModelView).onAuthResult(event)
    }

    @WemeetModule(name = "login")
    companion object
}
