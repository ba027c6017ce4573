/*
 * Hosts a gesture browser screen whose browser view is a MeetingRoomWebView, inflated through its
 * view binding with this activity's layout inflater.
 */
package com.tencent.wemeet.module.meetingroom.activity

import meetingroom.bindings.MeetingRoomWebViewBinding
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.module.meetingroom.view.MeetingRoomWebView

class MeetingRoomWebViewActivity : GestureBrowserActivity() {
    override val browserViewCreator: () -> MeetingRoomWebView =
        { MeetingRoomWebViewBinding.inflate(layoutInflater).root }
}
