/*
 * Confirmation dialog hosted as an NX screen with its own layout. On create, it makes the root
 * background and status bar transparent and finishes the activity when the root background is
 * tapped. The root view is looked up into a local variable rather than kept in a field. Both uses
 * go through ?., so a missing view just skips the colour change and the tap handler.
 */
package com.tencent.wemeet.module.login.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.login.R as LoginR
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.nxui.app.R

/**
 * 解绑手机号确认弹框
 */
class NXUnbindPhoneConfirmActivity : NXUIHostActivity() {

    override fun getLayoutId(): Int {

        return LoginR.layout.wm_login_activity_nx_unbind_phone_confirm;
    }

    /**
     * Status bar adjustment is enabled on every API level except 26.
     */
    override val isStatusBarAdjusted: Boolean
        get() = Build.VERSION.SDK_INT != Build.VERSION_CODES.O

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        val rootBackgroundView = findViewById<View>(R.id.rootBackgroundView)

        rootBackgroundView?.run{
            setBackgroundColor(Color.TRANSPARENT);
        }

        window.statusBarColor = Color.TRANSPARENT


        // Tapping the transparent root background finishes the activity.
        rootBackgroundView?.run {
            setOnClickListener { view: View ->
                closeOnClick(
                    this@NXUnbindPhoneConfirmActivity,
                    view
                )
            }
        }
    }

    private fun closeOnClick(activity: NXUnbindPhoneConfirmActivity, view: View) {
        activity.finish()
    }
}
