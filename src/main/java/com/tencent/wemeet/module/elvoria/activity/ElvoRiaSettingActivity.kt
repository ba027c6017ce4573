/*
 * A dialog-capable settings activity that inflates the quick meeting settings layout by default
 * and colors the status bar with the SDK's senary background color.
 */
package com.tencent.wemeet.module.elvoria.activity

import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.elvoria.R
import com.tencent.wemeet.sdk.util.R.color as sdkColorR
import com.tencent.wemeet.sdk.windowmanager.DialogableActivity

class ElvoRiaSettingActivity(
    private val layoutId:Int = R.layout.wm_quick_meeting_activity_quick_meeting_setting,
) : DialogableActivity() {

    /**
     * Answers true to the base class's hook for exiting picture-in-picture automatically.
     */
    override fun shouldAutoExitPip(): Boolean = true
    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        setStatusBarColor(
            this,
            sdkColorR.wm_color_background_senary
        )
    }
    override fun getLayoutId(): Int = layoutId
}
