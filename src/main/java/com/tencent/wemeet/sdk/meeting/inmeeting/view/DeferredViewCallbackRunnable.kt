/*
 * When run, shows the toolbar's current tips popup with the given view; does nothing if that popup
 * is null at run time.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
internal class DeferredViewCallbackRunnable(val view: View, val toolbar: InMeetingToolbarView) : Runnable {
    override fun run() {
        toolbar.tipsPopup?.show(view)
    }
}
