/*
 * Passes each lifecycle callback from the base element on to a matching suspend hook that runs on
 * the main dispatcher. Each override calls the superclass handler first, then launches the hook in
 * one shared scope. Main.immediate runs the hook inline when the callback already arrives on the
 * main thread, and posts it otherwise. The callers never wait for a hook to finish.
 */
package com.tencent.wemeet.components.webview.embedded

import android.graphics.Rect
import android.view.Surface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class MainThreadEmbeddedElement : EmbeddedElement2() {
    /**
     * The scope gets a plain Job, so an exception thrown by any hook cancels the scope and stops
     * every later hook.
     */
    protected val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)


    final override fun onSurfaceCreated(surface: Surface) {
        super.onSurfaceCreated(surface)
        coroutineScope.launch {
            onMainThreadSurfaceCreated(surface)
        }
    }

    final override fun onSurfaceDestroyed(surface: Surface) {
        super.onSurfaceDestroyed(surface)
        coroutineScope.launch {
            onMainThreadSurfaceDestroyed(surface)
        }
    }

    final override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        coroutineScope.launch {
            onMainThreadVisibilityChanged(visible)
        }
    }

    final override fun onRegionChanged(rect: Rect) {
        super.onRegionChanged(rect)
        coroutineScope.launch {
            onMainThreadRegionChanged(rect)
        }
    }

    /**
     * Unlike the other overrides, this one is not final. A subclass that overrides it without
     * calling super stops onMainThreadRequestRedraw from being launched.
     */
    override fun onRequestRedraw() {
        super.onRequestRedraw()
        coroutineScope.launch {
            onMainThreadRequestRedraw()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        coroutineScope.launch {
            onMainThreadDestroy()
            // The scope is cancelled only after onMainThreadDestroy returns, so that hook can
            // finish its work. Hooks launched after this point never run.
            coroutineScope.cancel()
        }
    }


    /**
     * Each default hook does nothing. A hook that suspends lets the hooks of later callbacks
     * start, so hooks may interleave.
     */
    protected open suspend fun onMainThreadSurfaceCreated(surface: Surface) {

    }

    protected open suspend fun onMainThreadSurfaceDestroyed(surface: Surface) {

    }

    protected open suspend fun onMainThreadVisibilityChanged(visible: Boolean) {

    }

    protected open suspend fun onMainThreadRegionChanged(rect: Rect) {

    }

    protected open suspend fun onMainThreadRequestRedraw() {

    }

    protected open suspend fun onMainThreadDestroy() {

    }

}
