/*
 * An activity showing the red packet detail layout, which contains a RedPacketDetailView. A tap on
 * the content area outside the detail view finishes the activity. The detail view consumes its own
 * touches, so taps on it do not close the screen. The status bar and window background depend on
 * orientation and are set at creation and again on each configuration change. Window alpha is
 * switched on resume and pause, and finishing the activity plays no transition.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.redpacket

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setWindowAlpha
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.StatusBarUtil

@WemeetModule(name = "app")
internal class RedPacketGalleryDetailActivity : BaseActivity() {

    companion object {
        private const val TAG = "Log"
    }

    @Suppress("DEPRECATION")
    override fun getLayoutId(): Int {
        return R.layout.red_packet_gallery_detail
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        findViewById<View>(android.R.id.content).setOnClickListener {
            finish()
        }
        // The touch is passed to the activity's onTouchEvent and then reported as handled, so it
        // never reaches the content view's click listener.
        findViewById<RedPacketDetailView>(R.id.redPacketDetailView)
            .setOnTouchListener { _, event ->
                // intercept touch event
                super.onTouchEvent(event)
                true
            }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // debug-only logging, never taken in the release flavor
        if ("publish_release" != "publish_release") {
            WeMeetLog.d(TAG, "onNewIntent")
        }
    }

    private fun applyWindowStyle() {
        // In landscape, false is passed to setLightStatusBar and a plain colour background is
        // used. In portrait, true is passed and a drawable background is used.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            StatusBarUtil.setLightStatusBar(this, false)
            window.decorView.setBackgroundResource(R.color.red_packet_background)
        } else {
            StatusBarUtil.setLightStatusBar(
                this,
                true
            )
            window.decorView.setBackgroundResource(R.drawable.item_red_packet_unpack_background)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This applies the style again, so the status bar and background follow the new
        // orientation.
        applyWindowStyle()
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        applyWindowStyle()
    }

    override fun onPause() {
        // Alpha is set to zero before super.onPause runs, which is the reverse of the order in
        // onResume.
        setWindowAlpha(activity = this, alpha = 0f)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setWindowAlpha(activity = this, alpha = 1f)
    }

    override fun finish() {
        super.finish()
        // Calling this right after finish replaces the exit animation with none.
        overridePendingTransition(0, 0)
    }

}
