/*
 * Shows the NX device pay guide layout with a transparent status bar, and closes when the
 * background view is tapped. finish is overridden, so every close, including that tap, plays the
 * exit-down animation with no enter animation.
 */
package com.tencent.wemeet.sdk.account

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.base.R.anim
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.sdk.R

class NXDevicePayGuideActivity : NXUIHostActivity() {


    private var rootBackgroundView: View? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rootBackgroundView = findViewById(R.id.rootBackgroundView)
        window.statusBarColor = Color.TRANSPARENT

        rootBackgroundView?.setOnClickListener { onCloseClick(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nx_device_pay_guide
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, anim.activity_anim_exit_down)
    }

    private fun onCloseClick(it: View) {
        finish()
    }

}
