/*
 * Hosts the business guide alert layout in a BaseActivity, using the constructor's layout id or
 * its default, and picks the screen orientation once the activity has been created.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

class BizGuideAlertActivity(
    private val layoutId: Int = R.layout.wm_media_process_activity_biz_guide_alert
) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Orientation is left unspecified on exactly API 26 or on split-window devices; on every
        // other device it is locked to portrait.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || SplitWindowManager.isMultiWindowSplitDevice()) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
