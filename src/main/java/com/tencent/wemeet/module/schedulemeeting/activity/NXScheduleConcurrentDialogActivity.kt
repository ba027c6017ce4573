/*
 * An NXUI host activity shown as a dialog over a transparent root background. Tapping that
 * background finishes the activity, and finish plays a close transition.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity

class NXScheduleConcurrentDialogActivity : NXUIHostActivity() {
    private var rootBackgroundView: View? = null

    private fun onRootBackgroundClick(view: View) {
        finish()
    }

    private fun setRootBackgroundColor(@ColorInt color: Int){
        rootBackgroundView?.setBackgroundColor(color)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Looked up after super.onActivityCreated so the layout exists. If the id is absent, the
        // null-safe calls below do nothing.
        rootBackgroundView = findViewById(R.id.rootBackgroundView)
        setRootBackgroundColor(Color.TRANSPARENT)
        window.statusBarColor = Color.TRANSPARENT
        rootBackgroundView?.apply {
            setOnClickListener { view -> onRootBackgroundClick(view) }
        }
    }

    override fun shouldAutoExitPip(): Boolean {
        // Returns false only on API 26.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun getLayoutId(): Int {
        return R.layout.wm_schedule_meeting_concurrent_dialog
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the close transition replaces the default exit animation.
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
