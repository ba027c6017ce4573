/*
 * Runs a gesture browser screen whose browser view is a ReportViolationView inflated from its
 * binding each time the creator lambda is invoked.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ReportViolationView
import app.binding2.ReportViolationBinding

class ReportViolationActivity : GestureBrowserActivity() {
    override val browserViewCreator: () -> ReportViolationView = { ReportViolationBinding.inflate(layoutInflater).root }

    override fun createBrowserView() = browserViewCreator
}
