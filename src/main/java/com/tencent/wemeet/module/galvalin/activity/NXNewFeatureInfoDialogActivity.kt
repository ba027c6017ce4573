/*
 * Shows the new-feature info page inside an NXUI host activity with an immersive look: once the
 * content view exists, the host's root background and the status bar turn transparent. Orientation
 * locking is refused on Android O, and finishing slides the page down.
 */
package com.tencent.wemeet.module.galvalin.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.galvalin.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.nxui.app.R as NXUIR

//新功能信息页面
class NXNewFeatureInfoDialogActivity : NXUIHostActivity() {

    /**
     * Set in onContentViewCreated; while still null, background changes are skipped by the safe
     * call.
     */
    private var rootBackgroundView: View? = null

    private fun setRootBackgroundColor(color: Int) {
        rootBackgroundView?.setBackgroundColor(color)
    }

    override fun onContentViewCreated(savedInstanceState: Bundle?) {
        super.onContentViewCreated(savedInstanceState)
        // 实现新功能页的沉浸式效果
        rootBackgroundView = findViewById(NXUIR.id.rootBackgroundView)
        setRootBackgroundColor(Color.TRANSPARENT)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun isOrientationLockAllowed(): Boolean {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun getLayoutId(): Int {
        return R.layout.wm_operating_activities_new_feature_info_dialog
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the slide-down exit applies to this close; 0 leaves the
        // revealed page unanimated.
        transitionWithVersionCheck(this, TransitionType.CLOSE, 0, BaseR.anim.activity_anim_exit_down)
    }
}
