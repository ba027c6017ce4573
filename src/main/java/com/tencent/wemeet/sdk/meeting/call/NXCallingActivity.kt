/*
 * Hosts the calling screen and reports its lifecycle to CallForegroundController. Creation is
 * always reported. Pause, resume and destroy are forwarded only while the controller does not
 * report lifecycle as ignored.
 */
package com.tencent.wemeet.sdk.meeting.call

import android.os.Bundle

import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.sdk.base.CallForegroundController

/**
 * 通话页面
 */
class NXCallingActivity : NXUIHostActivity() {

    override fun onPreInit(savedInstanceState: Bundle?) {
        super.onPreInit(savedInstanceState)
        CallForegroundController.onCallingActivityCreated(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!CallForegroundController.isLifecycleIgnored()) {
            CallForegroundController.onCallingActivityDestroyed()
        }
        // This sits outside the ignore check, so the calling-active flag is cleared on every
        // destroy, even when the other lifecycle callbacks were skipped.
        CallForegroundController.setCallingActive(false)
    }

    override fun onPause() {
        super.onPause()
        if (!CallForegroundController.isLifecycleIgnored()) {
            CallForegroundController.onCallingActivityPaused()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!CallForegroundController.isLifecycleIgnored()) {
            CallForegroundController.onCallingActivityResumed()
        }
    }
}
