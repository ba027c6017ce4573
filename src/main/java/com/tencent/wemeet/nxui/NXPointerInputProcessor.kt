/*
 * Turns Android touch, hover and generic motion events into map-shaped Variant pointer events,
 * hands each to the dispatchEvent callback and reports whether the result consumed the event. Each
 * public handle method drops events with non-finite coordinates or a detached root view, then goes
 * through processPointer. processPointer blocks reentry, runs computeChanges and then dispatches.
 * computeChanges refreshes the screen matrices and window offset, tracks pointers with
 * PointerTracker and stores the built map in pendingChanges. Hover exits inside the view are
 * posted for later, so a following hover or touch either sends them first or drops them. toScreen
 * and toLocal use screenMatrix, its inverse and windowOffset, which are refreshed at most once per
 * animation time value unless an event is being processed.
 */
package com.tencent.wemeet.nxui

import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AnimationUtils
import androidx.core.view.ViewConfigurationCompat
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import geometry.MatrixMath
import geometry.MatrixUtils
import geometry.PackedPoint
import geometry.PointPacker
import pointer.PointerChange
import pointer.PointerEventBatch
import pointer.PointerEventSource
import pointer.PointerInputProcessor
import pointer.PointerTracker
import app.ui.BitUtils

/**
 * dispatchEvent receives each built event map, and the Number it returns is read as a bit set by
 * packButtons and ConsumeResult.
 */
class NXPointerInputProcessor(
    private val rootView: NXViewRoot,
    private val dispatchEvent: (Variant) -> Number,
) : PointerInputProcessor {

    private val pointerTracker = PointerTracker()


    /**
     * One event's data. toVariant nests everything under "pointer_event" except in_bounds, which
     * stays at the top level, and converts each change with the outer class's toVariant. No caller
     * here sets buttons or keyboardModifiers, so they stay 0.
     */
    private inner class PointerEventPayload(
        private val id: Int,
        private val type: Int,
        private val uptime: Long,
        private val changes: Collection<PointerChange>,
        private val inBounds: Boolean,
        private val buttons: Long = 0,
        private val keyboardModifiers: Long = 0,
    ) {
        fun toVariant(): Variant {
            return Variant.CREATOR.ofMap(
                "pointer_event" to mapOf(
                    "id" to id,
                    "type" to type,
                    "changes" to changes.map { c ->
                        this@NXPointerInputProcessor.toVariant(c)
                    },
                    "uptime" to uptime,
                    "buttons" to buttons,
                    "keyboard_modifiers" to keyboardModifiers,
                ),
                "in_bounds" to inBounds,
            ).variant
        }
    }

    /**
     * True only while computeChanges runs. Coordinate conversions made by pointerTracker.track
     * during that time then reuse the offset derived from the event itself instead of querying
     * view locations.
     */
    private var eventInProgress = false

    /**
     * Starts at -1 so that the first updateWindowOffset never matches it and always refreshes.
     */
    private var lastAnimationTime = -1L
    /**
     * Shared by getLocationOnScreen and getLocationInWindow. The screen values are copied out
     * before the second call overwrites them.
     */
    private val locationBuffer = IntArray(2)

    /**
     * Filled by windowOffsetTracker in refreshMatrices, which always rebuilds the inverse right
     * after so the two matrices stay in step.
     */
    private val screenMatrix = MatrixUtils.identity()
    private val inverseScreenMatrix = MatrixUtils.identity()

    /**
     * Packed x and y difference between raw screen coordinates and matrix-mapped coordinates,
     * added in toScreen and subtracted in toLocal.
     */
    private var windowOffset: Long = PackedPoint.zero()

    /**
     * The calculator is picked once by SDK level and then writes screenMatrix for rootView.
     */
    private val windowOffsetTracker: NXViewTouchListener =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GlobalMatrixCalculator()
        } else {
            ViewMatrixCalculator()
        }

    /**
     * Replaced on every computeChanges and read by processPointer straight after.
     */
    private var pendingChanges: Variant.Map? = null

    var lastEvent: MotionEvent? = null
        private set
    /**
     * Holds the counter value taken before it was incremented in computeChanges.
     */
    var lastEventId: Int = 0
        private set


    /**
     * Sends the map through dispatchEvent, tests bits 1 and 2 of the returned value and merges
     * them into one mask with computePointerMask.
     */
    private fun packButtons(map: Variant.Map): Int {
        val buttonState = dispatchEvent(map.variant).toInt()
        val isLeftPressed = BitUtils.hasFlag(buttonState, 1)
        val isRightPressed = BitUtils.hasFlag(buttonState, 2)

        return NXTouchEventHelper.computePointerMask(isLeftPressed, isRightPressed)
    }

    /**
     * Only down and pointer-down events that the dispatch did not consume register the pointer id
     * at actionIndex with the tracker.
     */
    private fun trackPointerDown(event: MotionEvent, buttonState: Int) {
        if (event.actionMasked != MotionEvent.ACTION_DOWN
            && event.actionMasked != MotionEvent.ACTION_POINTER_DOWN
        ) {
            return
        }

        if (ConsumeResult.isConsumed(buttonState)) {
            return
        }

        pointerTracker.onPointerDown(event.getPointerId(event.actionIndex))
    }


    /**
     * The bounds are inclusive, so a point exactly at x == width or y == height counts as inside.
     */
    private fun isInBounds(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        return 0f <= x && x <= rootView.width && 0f <= y && y <= rootView.height
    }


    /**
     * The window position is recomputed first so that positions produced during tracking use this
     * event's offset. If the shared state is 5, it becomes 6 and this event's id is 5. The finally
     * clears eventInProgress even if tracking throws.
     */
    private fun computeChanges(event: MotionEvent) {
        try {
            recalculateWindowPosition(event)
            eventInProgress = true
            val eventState = NXTouchEventHelper.getPointerState()
            NXTouchEventHelper.setPointerState(eventState + 1)
            lastEventId = eventState
            val batch = pointerTracker.track(event, this)
            pendingChanges = (if (batch != null) {
                buildPointerEvent(
                    lastEventId,
                    batch,
                    this,
                    event,
                )
            } else {
                // With no tracked batch, an empty payload with the default type and inBounds true
                // is still built, so the dispatch still happens.
                PointerEventPayload(
                    id = lastEventId,
                    type = PointerEventSource.defaultType(),
                    uptime = event.eventTime,
                    changes = emptyList(),
                    inBounds = true,
                )
            }).toVariant().asMap()
            lastEvent = event
        } finally {
            eventInProgress = false
        }
    }

    private fun buildPointerEvent(
        id: Int,
        batch: PointerEventBatch,
        processor: PointerInputProcessor,
        event: MotionEvent,
    ): PointerEventPayload {

        // Copies each sample field by field but always sets supportsHover to false.
        val convertedChanges = batch.samples().map { sample ->
            PointerChange(
                sample.id,
                sample.type,
                sample.position,
                sample.screenPosition,
                sample.scrollDelta,
                false,
                sample.uptime,
                sample.pressed,
                sample.pressure,
                sample.history,
            )
        }

        return PointerEventPayload(
            id = id,
            type = NXTouchEventHelper.getEventType(event),
            uptime = event.eventTime,
            changes = convertedChanges,
            inBounds = isInBounds(event),
        )
    }



    /**
     * Any event with more than one pointer counts as moved. A single pointer is compared by raw
     * position with lastHoverEvent, which processPointer updates for every processed event, not
     * just hovers.
     */
    private fun hasMoved(event: MotionEvent): Boolean {
        val pointerCount = event.pointerCount
        if (pointerCount != 1) {
            return true
        }
        val last = lastHoverEvent
        return last == null || last.pointerCount != pointerCount || (event.rawX != last.rawX ||
            event.rawY != last.rawY)
    }

    /**
     * Maps the event's local point through screenMatrix and sets windowOffset to raw minus mapped.
     * Example: a local point of (10,20) mapped to (110,220) with raw (110,320) gives an offset of
     * (0,100). An invalid point only logs the state and keeps the previous offset.
     */
    private fun recalculateWindowPosition(event: MotionEvent) {
        // In any case, we should recalculate the matrix
        lastAnimationTime = AnimationUtils.currentAnimationTimeMillis()
        refreshMatrices()


        val point = PointPacker.pack(event.x, event.y)
        val mapped = if (PointPacker.isValid(point)) {
            PackedPoint.of(
                MatrixUtils.transform(screenMatrix, point),
            )
        } else {
            null
        }


        if (mapped != null && PointPacker.isValid(mapped.packed)) {
            windowOffset = PointPacker.pack(
                event.rawX - PackedPoint.x(mapped.packed),
                event.rawY - PackedPoint.y(mapped.packed),
            )
            return
        }
        LoggerHolder.log(
            1,
            LogTag.DEFAULT.name,
            "m = ${MatrixUtils.describe(screenMatrix)}, w = ${
                PackedPoint.describe(windowOffset)
            }, e = $event",
            null,
            "NXPointerInputProcessor.kt",
            "recalculateWindowPosition",
            268,
        )
    }

    private fun refreshMatrices() {
        windowOffsetTracker.onTouch(rootView, screenMatrix)
        MatrixMath.invert(screenMatrix, inverseScreenMatrix)
    }

    /**
     * Applies the matrix first and then adds the offset. toLocal undoes this in reverse order:
     * subtract the offset, then apply the inverse matrix.
     */
    override fun toScreen(position: Long): Long {
        updateWindowOffset()
        val p = MatrixUtils.transform(screenMatrix, position)
        return PointPacker.pack(
            PackedPoint.x(p) + PackedPoint.x(windowOffset),
            PackedPoint.y(p) + PackedPoint.y(windowOffset),
        )
    }

    override fun toLocal(position: Long): Long {
        updateWindowOffset()
        val p = PointPacker.pack(
            PackedPoint.x(position) - PackedPoint.x(windowOffset),
            PackedPoint.y(position) - PackedPoint.y(windowOffset),
        )
        return MatrixUtils.transform(inverseScreenMatrix, p)
    }

    /**
     * Skipped within one animation time value. Otherwise it refreshes the matrices, climbs to the
     * topmost ViewGroup ancestor and takes that view's screen location minus its window location
     * as the offset.
     */
    private fun updateWindowOffset() {
        if (eventInProgress) {
            // The offset stays as computed for the event being processed
            return
        }
        val time = AnimationUtils.currentAnimationTimeMillis()
        if (time == lastAnimationTime) {
            return
        }
        lastAnimationTime = time
        refreshMatrices()

        var view: View = rootView
        var current: ViewParent? = rootView.parent
        while (current is ViewGroup) {
            view = current
            current = view.parent
        }

        view.getLocationOnScreen(locationBuffer)
        val screenX = locationBuffer[0].toFloat()
        val screenY = locationBuffer[1].toFloat()

        view.getLocationInWindow(locationBuffer)
        windowOffset = PointPacker.pack(
            screenX - locationBuffer[0],
            screenY - locationBuffer[1],
        )
    }

    private fun processEvent(event: MotionEvent): Int {
        return processPointer(event)
    }

    private var lastHoverEvent: MotionEvent? = null

    /**
     * Applies only the inverse matrix, with no refresh and no offset.
     */
    fun toLocalNoOffset(position: Long): Long {
        return MatrixUtils.transform(inverseScreenMatrix, position)
    }

    /**
     * Refreshes, then applies the forward screenMatrix without adding windowOffset.
     */
    fun toLocalPoint(position: Long): Long {
        updateWindowOffset()
        return MatrixUtils.transform(screenMatrix, position)
    }

    /**
     * Clears the flag before dispatching. It expects lastHoverEvent to still be the stored exit
     * event and throws if a later event replaced it.
     */
    private fun clearHoverExit() {
        hoverExitPending = false
        val event = lastHoverEvent!!
        val actionMasked = event.actionMasked
        if (actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
            throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
        }
        processPointer(event)
    }

    private var hoverExitPending: Boolean = false

    private var dispatchInProgress: Boolean = false

    /**
     * A call made while a dispatch is running gets the empty mask back at once. The identity check
     * stops the stored copy from being recycled when clearHoverExit passes lastHoverEvent itself
     * back in. Every other event is kept as a history-free copy, and the old copy is recycled.
     */
    private fun processPointer(event: MotionEvent): Int {
        if (dispatchInProgress) {
            return NXTouchEventHelper.computePointerMask(false, false)
        }
        try {
            dispatchInProgress = true
            computeChanges(event)
            val last = lastHoverEvent
            if (last !== event) {
                last?.recycle()
                lastHoverEvent = MotionEvent.obtainNoHistory(event)
            }
            val variant = pendingChanges
                ?: return NXTouchEventHelper.computePointerMask(false, false)

            val buttonState = packButtons(variant)
            trackPointerDown(event, buttonState)
            return buttonState
        } finally {
            dispatchInProgress = false
        }
    }

    /**
     * The scroll delta is negated and scaled by the system scroll factors. For example, an x delta
     * of 1 with a factor of 64 is sent as -64.
     */
    private fun toVariant(
        change: PointerChange
    ): Variant {
        val context = rootView.context
        val configuration = ViewConfiguration.get(context)
        val creator = Variant.CREATOR


        return creator.ofMap(
            "id" to change.id,
            "uptime_millis" to change.uptime,
            "position" to PointPacker.toVariant(change.position),
            "screen_position" to PointPacker.toVariant(change.screenPosition),
            "pressed" to change.pressed,
            "type" to change.type,
            "supports_hover" to change.supportsHover,
            "scroll_delta" to mapOf(
                "x" to (-PackedPoint.x(change.scrollDelta) *
                    ViewConfigurationCompat.getScaledHorizontalScrollFactor(configuration, context)),
                "y" to (-PackedPoint.y(change.scrollDelta) *
                    ViewConfigurationCompat.getScaledVerticalScrollFactor(configuration, context)),
            ),
        ).variant
    }

    /**
     * Checks the primary pointer's local and raw coordinates, then the local coordinates of every
     * further pointer. On Q and above, it also asks PointerValidator about each further pointer.
     */
    private fun hasInvalidCoordinates(
        motionEvent: MotionEvent,
    ): Boolean {
        val x = motionEvent.x
        val y = motionEvent.y
        val rawX = motionEvent.rawX
        val rawY = motionEvent.rawY
        if (!x.isFinite() || !y.isFinite() || !rawX.isFinite() || !rawY.isFinite()) {
            return true
        }
        val pointerCount = motionEvent.pointerCount
        for (index in 1 until pointerCount) {
            val pointerX = motionEvent.getX(index)
            val pointerY = motionEvent.getY(index)
            if (!pointerX.isFinite() || !pointerY.isFinite()) {
                return true
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PointerValidator.isPointerFinite(
                    motionEvent,
                    index,
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * A pending exit is sent first so that events stay in order.
     */
    fun handleHoverEvent(hoverEvent: MotionEvent): Boolean {
        if (hoverExitPending) {
            rootView.removeCallbacks(hoverExitRunnable)
            hoverExitRunnable.run()
        }

        if (hasInvalidCoordinates(hoverEvent) || !rootView.isAttachedToWindow) {
            return false
        }

        rootView.accessibilityDelegate.onHover(hoverEvent)

        return when {
            // A hover move with no change in position is reported unconsumed and is never
            // dispatched.
            hoverEvent.actionMasked == MotionEvent.ACTION_HOVER_MOVE && !hasMoved(hoverEvent) -> false
            // An exit inside the bounds is deferred by posting it, unless it comes from a mouse
            // with buttons held. In that case it is dropped. Either way it returns false now.
            hoverEvent.actionMasked == MotionEvent.ACTION_HOVER_EXIT && isInBounds(hoverEvent) -> {
                if (hoverEvent.getToolType(0) != MotionEvent.TOOL_TYPE_MOUSE || hoverEvent.buttonState == 0) {
                    lastHoverEvent?.recycle()
                    lastHoverEvent = MotionEvent.obtainNoHistory(hoverEvent)
                    hoverExitPending = true
                    rootView.post(hoverExitRunnable)
                }
                false
            }
            else -> {
                processEvent(hoverEvent).let { ConsumeResult.isConsumed(it) }
            }
        }
    }

    /**
     * A single instance, so that removeCallbacks can cancel the exact runnable that was posted.
     */
    private val hoverExitRunnable: Runnable = Runnable { clearHoverExit() }

    fun handleTouchEvent(touchEvent: MotionEvent): Boolean {
        if (hoverExitPending) {
            rootView.removeCallbacks(hoverExitRunnable)
            val event = lastHoverEvent!!
            // A down from the same source drops the pending exit unsent; any other touch sends it
            // first.
            if (touchEvent.actionMasked != MotionEvent.ACTION_DOWN || NXTouchEventHelper.isPointerSourceChanged(
                    touchEvent,
                    event,
                )
            ) {
                hoverExitRunnable.run()
            } else {
                hoverExitPending = false
            }
        }
        if (hasInvalidCoordinates(touchEvent) || !rootView.isAttachedToWindow) {
            return false
        }

        val eventState = processEvent(touchEvent)
        // An intercepted result stops ancestor views from taking over the rest of the gesture.
        if (ConsumeResult.isIntercepted(eventState)) {
            rootView.requestDisallowInterceptTouchEvent(true)
        }
        return ConsumeResult.isConsumed(eventState)
    }

    /**
     * Generic motion events such as scrolls skip the hover bookkeeping and go straight to
     * dispatch.
     */
    fun handleGenericMotion(motionEvent: MotionEvent): Boolean {
        if (hasInvalidCoordinates(motionEvent) || !rootView.isAttachedToWindow) {
            return false
        }
        return processEvent(motionEvent).let { ConsumeResult.isConsumed(it) }
    }
}
