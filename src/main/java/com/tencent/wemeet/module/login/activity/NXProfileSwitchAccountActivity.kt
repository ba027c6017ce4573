/*
 * Shows the account-switch NX UI as a transparent sheet. It slides up on open and down on finish,
 * and closes when the root background is tapped. While alive, it is registered on the default
 * EventBus: LoginStartLoadingEvent disables the root background view, and LoginFinishLoadingEvent
 * re-enables it. onResume also re-enables that view. Registration happens at the end of
 * onCreateSafely and is undone in onDestroy. Each callback or handler that touches
 * rootBackgroundView skips its work while the field is null.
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
import events.LoginFinishLoadingEvent
import events.LoginStartLoadingEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class NXProfileSwitchAccountActivity : NXUIHostActivity() {

    /**
     * Set once in onCreateSafely. It is read by the click, resume, configuration and EventBus
     * handlers.
     */
    private var rootBackgroundView: View? = null//布局背景

    override fun getLayoutId(): Int = LoginR.layout.activity_nx_profile_switch_account
    override val isStatusBarAdjusted: Boolean
        get() = Build.VERSION.SDK_INT != Build.VERSION_CODES.O

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        // Both the enter-up and exit-down animations are passed on open. finish() later requests
        // exit-down again for the close.
        transitionWithVersionCheck(TransitionType.OPEN, BaseR.anim.activity_anim_enter_up, BaseR.anim.activity_anim_exit_down)

        rootBackgroundView = findViewById(R.id.rootBackgroundView)

        setRootBackgroundColor(Color.TRANSPARENT)
        window.statusBarColor = Color.TRANSPARENT


        rootBackgroundView?.run {
            setOnClickListener { view: View ->
                closeOnClick(
                    this@NXProfileSwitchAccountActivity,
                    view
                )
            }
        }
        // Registration comes last, after rootBackgroundView is assigned, so a delivered loading
        // event already finds the view. The two @Subscribe methods receive nothing without this
        // call.
        EventBus.getDefault().register(this);
    }

    private fun closeOnClick(activity: NXProfileSwitchAccountActivity, view: View) {
        activity.finish()
    }

    private fun setRootBackgroundColor(color: Int) {
        rootBackgroundView?.setBackgroundColor(color)
    }

    /**
     * The close animation is requested right after super.finish(), so the background tap also
     * slides the sheet down.
     */
    override fun finish() {
        super.finish()
        transitionWithVersionCheck(TransitionType.CLOSE, 0, BaseR.anim.activity_anim_exit_down)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Exceptions while reapplying transparency are printed and ignored.
        try {
            setRootBackgroundColor(Color.TRANSPARENT)
            window.statusBarColor = Color.TRANSPARENT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering drops the default bus's reference to this destroyed activity and stops
        // further loading events reaching it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-enables the background view on each resume, which undoes a disable left by a start event
     * whose finish event did not arrive. It does nothing while the view is null.
     */
    override fun onResume() {
        super.onResume()
        rootBackgroundView ?: return
        ViewUtils.setViewEnabled(rootBackgroundView!!, true)
    }

    /**
     * MAIN mode delivers the event on the main thread, so the view can be changed here whatever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStartLoading(event: LoginStartLoadingEvent) {
        rootBackgroundView ?: return
        ViewUtils.setViewEnabled(rootBackgroundView!!, false)

    }

    /**
     * Counterpart of onLoginStartLoading: it restores the background view's enabled state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginFinishLoading(event: LoginFinishLoadingEvent) {
        rootBackgroundView ?: return
        ViewUtils.setViewEnabled(rootBackgroundView!!, true)
    }

}
