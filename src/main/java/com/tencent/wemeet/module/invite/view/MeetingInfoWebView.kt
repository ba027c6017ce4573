/*
 * Browser view for meeting info inside the invite module. Each touch asks the parent not to
 * intercept the gesture, so a scrolling container above it cannot take over drags meant for the
 * web content. Once a view model attaches, the view registers the invite web plugin.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.tencent.wemeet.components.webcore.view.InMeetingInnerBrowserView
import com.tencent.wemeet.components.webcore.view.registerPlugin
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "invite")
class MeetingInfoWebView(ctx: Context, attrs: AttributeSet) : InMeetingInnerBrowserView(ctx, attrs) {
    private companion object {
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        registerPlugin("InviteWebviewPlugin", 27)
    }
}
