/*
 * Shows a snackbar-style activity as a transparent window pinned to the top of the screen, only as
 * tall as its layout, that lets touches outside it reach whatever lies behind. onActivityCreate
 * sets up the window after the superclass has run. finish mirrors it: creation passes the entry
 * animation in the first animation slot, and closing passes the exit animation in the last.
 */
package com.tencent.wemeet.module.misc.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.module.base.R as BaseR

class NXSnackBarActivity : NXUIHostActivity() {

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        transitionWithVersionCheck(this, TransitionType.OPEN, R.anim.wm_misc_snackbar_anim_into, 0)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.setBackgroundColor(ContextCompat.getColor(baseContext, BaseR.color.transparent))
        // FLAG_NOT_TOUCH_MODAL sends touches outside this window's bounds to the windows behind it
        // instead of consuming them.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM , WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM )
        window.setGravity(Gravity.TOP)
        val params: WindowManager.LayoutParams = window.attributes
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Reassigning attributes is what applies the edited height. Changing the returned params
        // object alone is not pushed to the window.
        window.attributes = params
    }

    // Disabled on Android 8.0 (API 26)
    override fun isOrientationLockAllowed(): Boolean {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(), with 0 where the open path passes its entry animation and the
        // exit animation in the final slot.
        transitionWithVersionCheck(this, TransitionType.CLOSE,0,R.anim.wm_misc_snackbar_anim_exit)
    }


    override fun getLayoutId() =  R.layout.wm_misc_activity_nx_snackbar

}
