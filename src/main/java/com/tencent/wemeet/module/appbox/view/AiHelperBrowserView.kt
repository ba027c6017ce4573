package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * Browser view of the AI helper windows (AiHelperBrowserActivity, AiHelperBrowserFullActivity).
 */
@WemeetModule(name = "appbox")
class AiHelperBrowserView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs) {

    /**
     * Called once the activity has moved the view into its swipe layout.
     */
    fun onViewReady() {
        refreshLayout()
    }

    /**
     * Called before the window closes: input focus is dropped so the keyboard goes with it.
     */
    fun prepareToClose() {
        clearFocus()
    }

    /**
     * Lays the page out again after the window changed size (e.g. on going full screen).
     */
    fun refreshLayout() {
        requestLayout()
    }

    /**
     * The full-page window has no bottom bar to keep clear of.
     */
    fun setNoPaddingBottom() {
        setPadding(paddingLeft, paddingTop, paddingRight, 0)
    }
}
