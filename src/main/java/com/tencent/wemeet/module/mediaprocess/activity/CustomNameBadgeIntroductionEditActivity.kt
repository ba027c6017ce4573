/*
 * Shows the custom name badge introduction editing layout as a translucent activity that opens
 * with a bottom-sheet enter animation and keeps the soft keyboard visible. Setup happens in
 * onPreInit, which applies the open transition and then picks the soft input mode by API level.
 * The base class is told to skip system UI handling and status bar colouring and to use a fixed
 * colour resource as background. finish plays a close transition with no animation ids.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.base.BaseActivity

class CustomNameBadgeIntroductionEditActivity(
    private val layoutId: Int = R.layout.wm_media_process_activity_custom_name_badge_introduction_edit
) : BaseActivity() {

    /**
     * Holds a colour resource id, not a resolved colour value; getBackgroundColor returns it
     * unchanged.
     */
    private val narColor: Int = R.color.wm_media_process_custom_name_badge_introduction_edit_nar_color

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        super.onPreInit(savedInstanceState)
        transitionWithVersionCheck(this, TransitionType.OPEN, com.tencent.wemeet.module.base.R.anim.meeting_vertical_bottom_sheet_dialog_enter, 0)
        // Below API 30 the window resizes around the keyboard; from API 30 on it is not adjusted
        // at all. Both branches keep the keyboard always visible.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun getBackgroundColor(): Int {
        return narColor
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }

    override fun shouldSkipSystemUi(): Boolean {
        return true
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish and passes 0 for both the enter and the exit animation.
        transitionWithVersionCheck(this, TransitionType.CLOSE, 0, 0)
    }
}
