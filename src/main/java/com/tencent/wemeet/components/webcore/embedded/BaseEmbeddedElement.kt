/*
 * Default element whose surface, destroy, redraw, visibility and touch hooks only write log lines.
 * Region changes are ignored, and touch events are reported as not handled. Subclasses override
 * the hooks they need, and the touch hook must still reach this base version because of
 * @CallSuper.
 */
package com.tencent.wemeet.components.webcore.embedded

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface

import androidx.annotation.CallSuper

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class BaseEmbeddedElement : EmbeddedElement {

    override fun onSurfaceCreated(surface: Surface) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "surface = $surface ($this)", null,
            "EmbeddedElement.kt", "onSurfaceCreated", 52)
    }

    override fun onSurfaceDestroyed(surface: Surface) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "surface = $surface ($this)", null,
            "EmbeddedElement.kt", "onSurfaceDestroyed", 57)
    }

    override fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "($this)", null, "EmbeddedElement.kt", "onDestroy", 81)
    }

    override fun onRequestRedraw() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "($this)", null, "EmbeddedElement.kt", "onRequestRedraw", 86)
    }

    /**
     * Left empty, so region changes are neither handled nor logged unless a subclass overrides
     * this.
     */
    override fun onRegionChanged(rect: Rect) {
    }

    /**
     * Overrides must call super. The base version never reports an event as handled.
     */
    @CallSuper
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only DOWN and UP are logged. MOVE, CANCEL and every other action pass without a log
        // line.
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_UP) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "event = $event ($this)", null,
                "EmbeddedElement.kt", "onTouchEvent", 64)
        }

        return false
    }

    override fun onVisibilityChanged(visible: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "visible = $visible: ($this)", null,
            "EmbeddedElement.kt", "onVisibilityChanged", 76)
    }

}
