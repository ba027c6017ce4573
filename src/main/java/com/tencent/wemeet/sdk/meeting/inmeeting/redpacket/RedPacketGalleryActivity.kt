/*
 * A full-screen activity that hosts a RedPacketGalleryView. In onCreate, the same view is kept
 * under two interfaces: one for saving and restoring instance state, and one for back presses. On
 * each resume it enters sticky immersive mode with the navigation bar hidden and makes the window
 * opaque. On pause it sets the window alpha to zero.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.redpacket

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setWindowAlpha
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.annotation.ActivityAnimation
import com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket.RedPacketGalleryView

@WemeetModule(name = "app")
@ActivityAnimation(enterAnimRes = R.anim.tap_guide_fade_out, exitAnimRes = R.anim.picture_anim_down_out)
internal class RedPacketGalleryActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_red_packet_gallery
    }

    /**
     * Both fields are null until onCreate sets them, and the ?. calls below do nothing while they
     * are null.
     */
    private var stateView: GalleryStateHandler? = null
    private var backHandler: GalleryBackListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields point to the same view instance. The assignments compile only because
        // RedPacketGalleryView is a subtype of both interfaces.
        stateView = this.findViewById<RedPacketGalleryView>(R.id.clGalleryView)
        backHandler = this.findViewById<RedPacketGalleryView>(R.id.clGalleryView)
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        setWindowAlpha(activity = this, alpha = 1f)
    }

    override fun onPause() {
        super.onPause()
        setWindowAlpha(activity = this, alpha = 0f)
    }


    @Suppress("DEPRECATION")
    private fun hideSystemUi() {
        // These flags are set again on every resume, not just once in onCreate.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateView?.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        stateView?.onRestoreInstanceState(savedInstanceState)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The gallery view is told about the back press first, and then the default back handling
        // runs.
        backHandler?.onBackPressed()
        super.onBackPressed()
    }


}
