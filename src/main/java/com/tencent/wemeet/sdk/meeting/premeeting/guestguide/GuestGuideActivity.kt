/*
 * Shows a guide screen and relays login results to its GuideModelView. Launch or new-intent extras
 * fill redirectUrl, redirectBundle and ssoAuthCode. Unless web login has priority, a broadcast
 * receiver turns auth broadcasts into QRCodeLoginEvent posts on EventBus. This activity subscribes
 * to those events and passes them to the view's onAuthResult. onResume starts SSO login with the
 * stored code, onPause cancels pending auth, and handleMeetingItem may jump straight into
 * InMeetingActivity.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.guestguide

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Debug

import com.tencent.wemeet.sdk.AuthConfig
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.putExtra
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.base.ActivityUtils
import com.tencent.wemeet.sdk.auth.event.QRCodeLoginEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.service.MeetingService
import com.tencent.wemeet.sdk.util.ActivityTracker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The base class reads the layout through getLayoutId, so the constructor argument picks the
 * content view.
 */
class GuestGuideActivity(private val layoutId: Int = R.layout.activity_guest_guide) : ActivityUtils() {

    private var authReceiver: AuthParamBroadcastReceiver? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    private var redirectUrl = ""

    private var redirectBundle: Bundle? = null
    private var ssoAuthCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracking starts before super.onCreate, so the activity is registered for the whole of
        // its creation.
        ActivityTracker.add(this)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // A missing redirect_url becomes an empty string, while a missing bundle or code stays
        // null.
        intent.extras?.let {
            redirectUrl = it.getString("redirect_url") ?: ""
            redirectBundle = it.getBundle("redirect_bundle")
            ssoAuthCode = it.getString("sso_auth_code")
        }
        if(!AuthConfig.isWebLoginPriority()){
            authReceiver = AuthParamBroadcastReceiver()
            // From Android 13, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(authReceiver, IntentFilter(AuthParamBroadcastReceiver.ACTION), Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(authReceiver,IntentFilter(AuthParamBroadcastReceiver.ACTION))
            }
        }
    }

    /**
     * If the new intent has no extras, the earlier values stay. The activity's intent property is
     * not replaced here, so only these fields reflect the new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.extras?.let {
            redirectUrl = it.getString("redirect_url") ?: ""
            redirectBundle = it.getBundle("redirect_bundle")
            ssoAuthCode = it.getString("sso_auth_code")
        }
    }

    /**
     * MeetingService.handle fills params in place. InMeetingActivity starts only when a
     * meeting_item map comes back, with need_join set to false. The nickname is null if join_param
     * is absent.
     */
    override fun handleMeetingItem() {
        super.handleMeetingItem()
        findViewById<GuideModelView>(R.id.guideModelView)?.configureGroups()
        val params = Variant.newMap()
        MeetingService.getInstance().handle(10, params)
        if (params.has("meeting_item")) {
            params.getMap("meeting_item")?.let {
                val param = params.getMap("join_param")
                startActivity(
                    Intent(this, InMeetingActivity::class.java).putExtra("need_join", false)
                        .putExtra(
                            "meetingItem",
                            it,
                        )
                        .putExtra("nickname", param?.getString("nickname"))
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (BUILD_FLAVOR != "publish_release") WeMeetLog.d(TAG, "debug=" + Debug.isDebuggerConnected(), false)
        // Runs on every resume, so a code delivered through onNewIntent is used on the resume that
        // follows.
        findViewById<GuideModelView>(R.id.guideModelView).startSsoLogin(ssoAuthCode)
    }

    override fun onPause() {
        super.onPause()
        // Undoes the auth started in onResume while the activity is not in the foreground.
        findViewById<GuideModelView>(R.id.guideModelView).cancelPendingAuth()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration condition in onCreate, so only a receiver that was registered
        // is unregistered.
        if(!AuthConfig.isWebLoginPriority() && authReceiver != null){
            unregisterReceiver(authReceiver)
        }
        EventBus.getDefault().unregister(this)
        ActivityTracker.remove(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode lets the handler touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQRCodeLoginSuccess(event: QRCodeLoginEvent) {
        if (BUILD_FLAVOR != "publish_release") WeMeetLog.d(TAG, "onQRCodeLoginSuccess", false)
        findViewById<GuideModelView>(R.id.guideModelView).onAuthResult(event)
    }

    class AuthParamBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (BUILD_FLAVOR != "publish_release") WeMeetLog.d(TAG, "intent.action: $intent.action", false)
            // Only the matching action is handled. The extras become a QRCodeLoginEvent with WW as
            // its second argument.
            if (intent != null && ACTION == intent.action) {
                val code = intent.getStringExtra("extra_code")
                val state = intent.getStringExtra("extra_code")
                EventBus.getDefault().post(QRCodeLoginEvent(code, "WW", state))
            }
        }

        companion object {
            const val ACTION = "com.tencent.wemeet.sdk.meeting.premeeting.guestguide.GuestGuideActivity.AuthParamBroadcastReceiver"
        }
    }

    companion object {
        private const val TAG = "Log"

        // Debug logging is skipped for this build flavor.
        private const val BUILD_FLAVOR = "publish_release"
    }
}
