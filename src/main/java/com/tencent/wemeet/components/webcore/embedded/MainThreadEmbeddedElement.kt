package com.tencent.wemeet.components.webcore.embedded

import android.graphics.Rect
import android.view.Surface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Represents an embedded element whose callbacks are handled on the main thread.
 * This class extends [BaseEmbeddedElement] and forwards view lifecycle events
 * such as surface creation, destruction, region changes, and visibility changes to suspending handlers on the main thread.
 */
public abstract class MainThreadEmbeddedElement : BaseEmbeddedElement() {
    /**
     * The coroutine scope used for executing suspending functions on the main thread.
     * It is cancelled once [onMainThreadDestroy] has completed.
     */
    protected val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate)

    /**
     * Called when the surface is created on the main thread.
     * This method is suspending and is called within a coroutine launched in [onSurfaceCreated].
     * Subclasses can override this method to handle surface creation logic.
     * @param surface The [Surface] object created for this embedded view.
     */
    protected open suspend fun onMainThreadSurfaceCreated(surface: Surface) {
    }

    /**
     * Called when the surface is destroyed on the main thread.
     * This method is suspending and is called within a coroutine launched in [onSurfaceDestroyed].
     * Subclasses can override this method to handle surface destruction logic.
     * @param surface The [Surface] object that was destroyed.
     */
    protected open suspend fun onMainThreadSurfaceDestroyed(surface: Surface) {
    }

    /**
     * Called when the embedded view is destroyed on the main thread.
     * This method is suspending and is called within a coroutine launched in [onDestroy].
     * Subclasses can override this method to handle view destruction logic.
     */
    protected open suspend fun onMainThreadDestroy() {
    }

    /**
     * Called when the region of the embedded view is changed on the main thread.
     * This method is suspending and is called within a coroutine launched in [onRegionChanged].
     * Subclasses can override this method to handle region change logic.
     * @param rect The new rectangle region of the embedded view currently.
     */
    protected open suspend fun onMainThreadRegionChanged(rect: Rect) {
    }

    /**
     * Called when a redraw of the embedded view is requested on the main thread.
     * This method is suspending and is called within a coroutine launched in [onRequestRedraw].
     * Subclasses can override this method to handle redraw request logic.
     */
    protected open suspend fun onMainThreadRequestRedraw() {
    }

    /**
     * Called when the visibility of the embedded view is changed on the main thread.
     * This method is suspending and is called within a coroutine launched in [onVisibilityChanged].
     * Subclasses can override this method to handle visibility change logic.
     * @param visible The visibility of the embedded view.
     */
    protected open suspend fun onMainThreadVisibilityChanged(visible: Boolean) {
    }

    /**
     * Each callback launches its own coroutine. A handler that suspends does not block later
     * events, so handlers for different events can interleave.
     */
    public final override fun onSurfaceCreated(surface: Surface) {
        super.onSurfaceCreated(surface)
        // Dispatchers.Main.immediate runs the handler inline when this callback already arrives on
        // the main thread. From any other thread it is posted to the main looper, so the handler
        // may run after this method returns.
        coroutineScope.launch {
            onMainThreadSurfaceCreated(surface)
        }
    }

    public final override fun onSurfaceDestroyed(surface: Surface) {
        super.onSurfaceDestroyed(surface)
        // The surface may already be released by the time a posted handler runs off the main
        // thread. Subclasses should not assume it is still valid.
        coroutineScope.launch {
            onMainThreadSurfaceDestroyed(surface)
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        // The base class is notified before the main-thread handler starts, so BaseEmbeddedElement
        // sees destruction first.
        coroutineScope.launch {
            onMainThreadDestroy()
            // Cancelling inside the destroy coroutine lets onMainThreadDestroy run to completion
            // first. After this, any later launch on this scope is dropped and never runs.
            coroutineScope.cancel()
        }
    }

    public final override fun onRegionChanged(rect: Rect) {
        super.onRegionChanged(rect)
        coroutineScope.launch {
            onMainThreadRegionChanged(rect)
        }
    }

    /**
     * This is the only forwarding callback left open. An override that skips super or this launch
     * stops onMainThreadRequestRedraw from being called.
     */
    public override fun onRequestRedraw() {
        super.onRequestRedraw()
        coroutineScope.launch {
            onMainThreadRequestRedraw()
        }
    }

    public final override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        coroutineScope.launch {
            onMainThreadVisibilityChanged(visible)
        }
    }
}
