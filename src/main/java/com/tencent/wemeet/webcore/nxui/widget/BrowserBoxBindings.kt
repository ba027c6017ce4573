package com.tencent.wemeet.webcore.nxui.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.wemeet.nxui.NXBaseViewBindings
import com.tencent.wemeet.nxui.NXView

/**
 * The "app.browser.box" view: a plain container the page's views (e.g. an "app.web" view) are
 * added into, with the base view properties only.
 */
object BrowserBoxBindings {
    fun createView(context: Context, parent: ViewGroup?): NXView<out View> {
        // Not attached to parent here; the caller adds the box.
        val box = FrameLayout(context)
        return NXView(box, NXBaseViewBindings)
    }
}
