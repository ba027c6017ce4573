/*
 * Shows one red packet's details and finishes on any tap on the content outside the detail view.
 * Creation adjusts the window for the current orientation: landscape sets a background colour, and
 * portrait pushes the header down. Content is made transparent while paused and opaque again on
 * resume, and finishing always requests the close transition.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setContentAlpha
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.module.redpacket.view.RedPacketDetailView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.view.ViewUtils

class RedPacketGalleryDetailActivity : BaseActivity() {
    private fun applyWindowLayout() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            NavigationBarUtil.setLightNavigationBar(this, false)
            window.decorView.setBackgroundResource(BaseR.color.red_packet_background)
        } else {
            NavigationBarUtil.setLightNavigationBar(this, true)
            // Posted to the decor view's message queue, so the header lookup and margin change run
            // later rather than inside this call. The top margin becomes the navigation bar height
            // reported by NavigationBarUtil.
            window.decorView.post {
                val header = findViewById<View>(R.id.redPacketDetailHeaderView)
                ViewUtils.setTopMargin(header, NavigationBarUtil.getNavigationBarHeight())
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyWindowLayout()
    }

    override fun getLayoutId(): Int {
        return R.layout.red_packet_gallery_detail
    }

    companion object {}

    override fun finish() {
        super.finish()
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogTag.DEFAULT
    }

    override fun onPause() {
        // Unlike in resume, the alpha change here runs before super rather than after it.
        setContentAlpha(0f)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setContentAlpha(1f)
    }

    override fun initView() {
        super.initView()
        findViewById<View>(android.R.id.content).setOnClickListener {
            finish()
        }
        val redPacketDetailView = findViewById<RedPacketDetailView>(R.id.redPacketDetailView)
        // Returning true consumes every touch on the detail view, so taps inside it never reach
        // the content's finish-on-click listener.
        redPacketDetailView.setOnTouchListener { _, event ->
            super.onTouchEvent(event)
            true
        }
    }
}
