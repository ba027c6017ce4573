/*
 * Shows a guide page whose root background is transparent, along with the status bar. A tap on the
 * background closes the page, while taps on the inner container are consumed and do nothing.
 * Closing plays a slide-down exit animation.
 */
package com.tencent.wemeet.module.business.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.business.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.sdk.view.ViewUtils

class NXMeetlogSmartRecordGuideActivity: NXUIHostActivity() {

    /**
     * Stays null until onContentViewCreated looks it up, and afterwards if the layout lacks that
     * id.
     */
    private var rootBackgroundView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.wm_business_activity_nx_smart_record_guide_activity
    }

    override fun onContentViewCreated(savedInstanceState: Bundle?) {
        super.onContentViewCreated(savedInstanceState)

        rootBackgroundView = findViewById<View>(com.tencent.wemeet.nxui.app.R.id.rootBackgroundView)
        setRootBackgroundColor(Color.TRANSPARENT)

        window.statusBarColor = Color.TRANSPARENT

        // Tapping anywhere outside the container finishes the activity.
        rootBackgroundView?.setOnClickListener { view -> onRootBackgroundClick(this, view) }

        val containerView: View = findViewById(R.id.containerWrapper)
        containerView.setOnClickListener { view -> onContainerClick(view) }
    }

    private fun setRootBackgroundColor(@ColorInt color: Int) {
        rootBackgroundView?.setBackgroundColor(color)
    }

    override fun isOrientationLockAllowed(): Boolean {
        // Orientation locking is refused only on API level 26 (Android 8.0) and allowed on every
        // other version.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(), passing 0 for the entering animation and the downward exit
        // animation for this page.
        transitionWithVersionCheck(TransitionType.CLOSE, 0, com.tencent.wemeet.module.base.R.anim.activity_anim_exit_down)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Returns early when the background view was never found.
        val backgroundView = rootBackgroundView ?: return
        ViewUtils.setVisible(backgroundView, true)
    }

    private companion object {

        /**
         * Takes the activity as a parameter because companion functions have no instance of their
         * own.
         */
        fun onRootBackgroundClick(activity: NXMeetlogSmartRecordGuideActivity, view: View) {
            activity.finish()
        }

        // Swallows clicks so they don't reach the background, which closes the page
        fun onContainerClick(view: View) {}
    }
}
