/*
 * Abstract per-view event handler holding a dispatcher, with start and stop hooks.
 */
package com.tencent.wemeet.nxui

import android.view.View

abstract class ViewEventHandler(open val view: View, protected val eventDispatcher: NXContainerView.EventDispatcher) {
    abstract fun start()
    abstract fun stop()
}
