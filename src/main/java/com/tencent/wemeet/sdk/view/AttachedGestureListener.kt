/*
 * Wraps a SimpleGestureListener so that each gesture callback reaches the wrapped impl only while
 * the given view is still attached to a window. The view is held through a WeakReference, so a
 * view that has been collected is handled the same as a detached one. When the check fails, the
 * Boolean callbacks return false, which reports the event as not consumed, and the Unit callbacks
 * do nothing. Every override follows the same check-then-delegate pattern, so any new override
 * needs the same guard.
 */
package com.tencent.wemeet.sdk.view

import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

class AttachedGestureListener(
    view: View,
    private val impl: SimpleGestureListener
) : SimpleGestureListener() {

    /**
     * Held weakly so this listener does not itself keep the view reachable.
     */
    private val viewRef = WeakReference(view)

    private fun isViewAttached(): Boolean {
        // True only when the reference is still set and the view is attached; a cleared reference
        // yields null, which does not equal true.
        return viewRef.get()?.isAttachedToWindow == true
    }

    override fun onContextClick(e: MotionEvent): Boolean {
        if (!isViewAttached()) {
            return false
        }
        return impl.onContextClick(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (!isViewAttached()) {
            return false
        }
        return impl.onDoubleTap(e)
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        if (!isViewAttached()) {
            return false
        }
        return impl.onDoubleTapEvent(e)
    }

    override fun onDown(e: MotionEvent): Boolean {
        if (!isViewAttached()) {
            return false
        }
        return impl.onDown(e)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (!isViewAttached()) {
            return false
        }
        return impl.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onLongPress(e: MotionEvent) {
        if (!isViewAttached()) {
            return
        }
        impl.onLongPress(e)
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (!isViewAttached()) {
            return false
        }
        return impl.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onShowPress(e: MotionEvent) {
        if (!isViewAttached()) {
            return
        }
        impl.onShowPress(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (!isViewAttached()) {
            return false
        }
        return impl.onSingleTapConfirmed(e)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (!isViewAttached()) {
            return false
        }
        return impl.onSingleTapUp(e)
    }
}
