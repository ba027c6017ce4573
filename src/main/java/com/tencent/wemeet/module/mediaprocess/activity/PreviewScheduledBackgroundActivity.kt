/*
 * Shows the virtual background preview layout with the soft keyboard hidden, attaches
 * sensor-driven orientation control when created, and removes this activity's orientation listener
 * on destroy.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.os.Bundle
import android.view.WindowManager
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.RotationUtil
import com.tencent.wemeet.sdk.util.SensorOrientationController

class PreviewScheduledBackgroundActivity(
    private val layoutId: Int = R.layout.wm_media_process_activity_virtual_background_preview
) : BaseActivity() {

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        SensorOrientationController.attach(this, false)
    }

    override fun onDestroy() {
        // Clears the listener for this activity before the base class performs its own teardown.
        RotationUtil.removeOrientationListener(this)
        super.onDestroy()
    }
}
