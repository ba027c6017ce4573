/*
 * Browser activity that turns off the exit transition each time finish() is called.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import com.tencent.wemeet.components.webcore.activity.MainCommonBrowserActivity

class HomeGalvaLinActivity : MainCommonBrowserActivity() {

    override fun finish() {
        super.finish()
        // 不显示进出动画
        overridePendingTransition(0, 0)
    }
}
