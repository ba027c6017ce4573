/*
 * Provides a GestureBrowserActivity whose browser view comes from inflating
 * MeetingIdeaBrowserBinding. createBrowserView returns the creator itself, and each call to it
 * inflates a new view.
 */
package com.tencent.wemeet.module.appbox.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.components.webcore.view.CommonBrowserView
import com.tencent.wemeet.module.appbox.view.MeetingIdeaBrowserView

import appbox.binding.MeetingIdeaBrowserBinding

class MeetingIdeaActivity : GestureBrowserActivity() {
    private val viewCreator: () -> MeetingIdeaBrowserView = {
        MeetingIdeaBrowserBinding.inflate(layoutInflater).root
    }

    override fun createBrowserView(): () -> CommonBrowserView {
        return viewCreator
    }
}
