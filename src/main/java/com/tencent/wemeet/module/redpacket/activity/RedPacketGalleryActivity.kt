/*
 * Shows a red packet gallery whose layout view, RedPacketGalleryView, serves as both the state
 * callback and the dismiss listener. Once onActivityCreated looks the view up, back presses first
 * ask it to dismiss, and saved-state bundles are passed to it on save and restore. Each resume
 * re-applies the system-bar settings and makes the content opaque, and each pause makes it fully
 * transparent.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setContentAlpha
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.module.redpacket.view.RedPacketGalleryView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.NavigationBarUtil

class RedPacketGalleryActivity : BaseActivity() {

    /**
     * This field and backHandler hold the same view under two interfaces. Both stay null until
     * onActivityCreated, and the null-checked calls below do nothing before then.
     */
    private var controller: RedPacketActivityStateCallback? = null

    private var backHandler: RedPacketActivityDismissListener? = null

    /**
     * Lays the content out behind the system bars. Portrait also asks for a light navigation bar
     * and a transparent status bar, while landscape only turns the light navigation bar off.
     * Because onResume calls this, the settings are applied again on every resume.
     */
    private fun updateSystemUi() {
        window.decorView.run {
            systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            if (this@RedPacketGalleryActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                NavigationBarUtil.setLightNavigationBar(this@RedPacketGalleryActivity, false)
            } else {
                NavigationBarUtil.setLightNavigationBar(this@RedPacketGalleryActivity, true)
                this@RedPacketGalleryActivity.setStatusBarColor(BaseR.color.transparent)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = findViewById<RedPacketGalleryView>(R.id.clGalleryView)
        controller = view
        backHandler = view
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_red_packet_gallery
    }

    override fun onBackPressed() {
        // The view is told to dismiss before super finishes the activity.
        backHandler?.dismiss()
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        setContentAlpha(0f)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        controller?.restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        updateSystemUi()
        setContentAlpha(1f)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        controller?.saveState(outState)
    }
}
