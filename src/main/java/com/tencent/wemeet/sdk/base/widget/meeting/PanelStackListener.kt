package com.tencent.wemeet.sdk.base.widget.meeting

import android.view.View

/**
 * A stack of panels in a bottom sheet: push shows the panel of a layout on top, pop and popPanel
 * take the top or the given panel off.
 */
interface PanelStackListener {
    fun push(viewId: Int)

    fun popPanel(view: View)

    fun pop()
}
