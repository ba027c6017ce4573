/*
 * Browser page for votes, built on GestureBrowserActivity. It supplies a browser view inflated
 * from the vote layout and logs when it is destroyed.
 */
package com.tencent.wemeet.module.appbox.activity

import appbox.binding.VoteBrowserBinding
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class VoteBrowserActivity : GestureBrowserActivity() {
    companion object {}

    /**
     * The base activity calls this to create the browser view.
     */
    override val browserViewCreator = {
        VoteBrowserBinding.inflate(layoutInflater).root
    }

    override fun onDestroy() {
        // The log is written before super.onDestroy(), so it is recorded before the base class
        // tears down.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "VoteBrowserActivity: onDestroy", null,
            "VoteBrowserActivity.kt", "onDestroy", 12)
        super.onDestroy()
    }
}
