/*
 * A gesture browser activity for playing a record, whose browser view is inflated through the
 * generated binding and whose root is a PlayRecordBrowserView.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting

import app.binding2.PlayRecordBrowserBinding
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.sdk.meeting.historymeeting.view.PlayRecordBrowserView

internal class PlayRecordBrowserActivity : GestureBrowserActivity() {

    override val browserViewCreator: () -> PlayRecordBrowserView = {
        PlayRecordBrowserBinding.inflate(this.layoutInflater).root
    }


    /**
     * Returns the creator lambda rather than a view, so the view is only inflated when the base
     * class invokes it.
     */
    override fun createBrowserView(): () -> PlayRecordBrowserView {
        return browserViewCreator
    }


}
