/*
 * Shows the login-type NX UI in its own layout as a transparent overlay. On create, it plays the
 * enter-up animation, clears the root and status bar backgrounds, and makes a tap on the root
 * background finish the activity. finish() then requests the exit-down animation.
 * onConfigurationChanged reapplies the transparency, and onResume re-enables the root view. The
 * rootBackgroundView field is shared by these callbacks. It stays null until onCreateSafely looks
 * it up, and every use checks it first.
 */
package com.tencent.wemeet.module.login.activity

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.login.R as LoginR
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.nxui.app.R
import com.tencent.wemeet.sdk.view.ViewUtils

/**
 * 登录方式页面宿主界面
 */
internal class NXLoginTypesActivity : NXUIHostActivity() {

    /**
     * Assigned only in onCreateSafely. It is null before that, or if the layout has no
     * rootBackgroundView.
     */
    private var rootBackgroundView: View? = null//布局背景

    override fun getLayoutId(): Int = LoginR.layout.wm_login_activity_nx_login_types
    /**
     * Status bar adjustment is on for every API level except 26.
     */
    override val isStatusBarAdjusted: Boolean
        get() = Build.VERSION.SDK_INT != Build.VERSION_CODES.O

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        transitionWithVersionCheck(TransitionType.OPEN, BaseR.anim.activity_anim_enter_up, 0)

        // The id comes from the NX UI library's R, not this module's, so this module's layout must
        // contain that id.
        rootBackgroundView = findViewById(R.id.rootBackgroundView)

        setRootBackgroundColor(Color.TRANSPARENT)
        window.statusBarColor = Color.TRANSPARENT


        // A tap anywhere on the root background closes the screen through finish(), so it also
        // gets the exit-down animation.
        rootBackgroundView?.run {
            setOnClickListener { view: View ->
                closeOnClick(
                    this@NXLoginTypesActivity,
                    view
                )
            }
        }
    }

    private fun closeOnClick(activity: NXLoginTypesActivity, view: View) {
        activity.finish()
    }

    private fun setRootBackgroundColor(color: Int) {
        rootBackgroundView?.setBackgroundColor(color)
    }

    /**
     * The close transition is requested right after super.finish(), so every finishing path,
     * including the background tap, uses the exit-down animation.
     */
    override fun finish() {
        super.finish()
        transitionWithVersionCheck(TransitionType.CLOSE, 0, BaseR.anim.activity_anim_exit_down)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any exception raised while reapplying the colours is printed and swallowed, so the
        // configuration change still completes.
        try {
            setRootBackgroundColor(Color.TRANSPARENT)
            window.statusBarColor = Color.TRANSPARENT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns early while the view was never found, so the !! below is reached only when the
        // field is non-null.
        rootBackgroundView ?: return
        ViewUtils.setViewEnabled(rootBackgroundView!!, true)
    }

}
