/*
 * Forwards every element call to an IRemoteEmbeddedElement. Any Throwable from the remote side is
 * caught and logged, so it never reaches the caller. After load, lifecycle callbacks get onLoaded,
 * and after onDestroy or unload they get onUnLoaded.
 */
package com.tencent.wemeet.components.webcore.embedded

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface

import com.tencent.wemeet.components.webcore.IRemoteEmbeddedElement
import com.tencent.wemeet.components.webcore.embedded.EmbeddedElement.LifecycleCallback
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.util.concurrent.CopyOnWriteArrayList

internal class RemoteEmbeddedElement constructor(private val impl: IRemoteEmbeddedElement) : EmbeddedElement {

    /**
     * Copy-on-write, so forEach walks a snapshot even if the list changes while listeners are
     * being notified.
     */
    private val callbacks = CopyOnWriteArrayList<LifecycleCallback>()
    override fun load(params: Map<String, Any>) {
        try {
            impl.load(params)
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteEmbeddedElement.kt", "load", 45)
        }

        // Runs even when impl.load threw, because the catch block does not return, so listeners
        // hear onLoaded after a failed load too.
        callbacks.forEach { it.onLoaded() }
    }

    override fun onSurfaceCreated(surface: Surface) {
        try {
            impl.onSurfaceCreated(surface)
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteEmbeddedElement.kt", "onSurfaceCreated", 29)
        }
    }

    override fun onSurfaceDestroyed(surface: Surface) {
        try {
            impl.onSurfaceDestroyed(surface)
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteEmbeddedElement.kt", "onSurfaceDestroyed", 31)
        }
    }

    override fun onDestroy() {
        try {
            impl.onDestroy()
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteEmbeddedElement.kt", "onDestroy", 40)
        }

        // onDestroy and unload both notify onUnLoaded, so a caller that uses both fires the
        // callbacks twice.
        callbacks.forEach { it.onUnLoaded() }
    }

    override fun onRegionChanged(rect: Rect) {
        try {
            impl.onRegionChanged(rect)
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteEmbeddedElement.kt", "onRegionChanged", 35)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            // The remote result is returned as is. If the call throws, control falls through to
            // the false below, so a failing remote call counts as not handled.
            return impl.onTouchEvent(event)
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteEmbeddedElement.kt", "onTouchEvent", 33)
        }
        return false
    }

    override fun onVisibilityChanged(visible: Boolean) {
        try {
            impl.onVisibilityChanged(visible)
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteEmbeddedElement.kt", "onVisibilityChanged", 37)
        }
    }

    override fun unload() {
        try {
            impl.unload()
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteEmbeddedElement.kt", "unload", 50)
        }

        callbacks.forEach { it.onUnLoaded() }
    }

    override fun onRequestRedraw() {
        try {
            impl.onRequestRedraw()
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteEmbeddedElement.kt", "onRequestRedraw", 54)
        }
    }
}
