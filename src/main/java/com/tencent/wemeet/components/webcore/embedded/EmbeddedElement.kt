package com.tencent.wemeet.components.webcore.embedded

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface

/**
 * A native element shown inside a web page (a player, a live video...): the page loads and
 * unloads it, and the web kernel hands it a surface, its region, visibility and touches.
 */
interface EmbeddedElement {

    /** Told when the element has been loaded and unloaded. */
    interface LifecycleCallback {
        fun onLoaded()

        fun onUnLoaded()
    }

    fun load(params: Map<String, Any>)

    fun unload()

    fun onSurfaceCreated(surface: Surface)

    fun onSurfaceDestroyed(surface: Surface)

    fun onDestroy()

    fun onRequestRedraw()

    fun onRegionChanged(rect: Rect)

    fun onTouchEvent(event: MotionEvent): Boolean

    fun onVisibilityChanged(visible: Boolean)
}
