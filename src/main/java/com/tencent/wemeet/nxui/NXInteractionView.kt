/*
 * Turns each MotionEvent into an engine pointer map in local and screen coordinates and hands it
 * to the engine's dispatcher in two passes. dispatchTouchEvent first runs processPointerEvent,
 * which refreshes the matrices and screen offset from the event, converts it through
 * PointerTracker, pairs each pointer with its stored snapshot, and caches the map in lastResult.
 * The Initial pass runs before children see the event; if the engine dispatched it,
 * consumedPending makes onInterceptTouchEvent take the gesture, and onTouchEvent runs the Main
 * pass on the same cached map.
 */
package com.tencent.wemeet.nxui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AnimationUtils
import com.tencent.wemeet.nxui.NXContainerView.EventDispatcher
import com.tencent.wemeet.nxui.internal.pointer.PointerEventPass
import com.tencent.wemeet.sdk.appcommon.Variant
import pointerinput.Matrix
import pointerinput.Offset
import pointerinput.PointerEventData
import pointerinput.PointerId
import pointerinput.PointerInputEvent
import pointerinput.PointerSource
import pointerinput.PointerTracker
import pointerinput.PositionCalculator
import app.motion.matrix.invertTo

/**
 * 创建 View 来接收原始输入事件，然后做坐标系转换，
 * 交给引擎做进一步处理
 */
open class NXInteractionView(
        context: Context,
        attrs: AttributeSet? = null
) :
        NXLayoutContainer(context, attrs), PositionCalculator {

    /**
     * While null, every touch override falls back to plain ViewGroup behavior.
     */
    internal var eventDispatcher: EventDispatcher? = null

    /**
     * Holds only pointers that are still pressed; buildResult drops an entry once its pointer
     * reports not pressed.
     */
    private val pointerStates: MutableMap<PointerId, PointerSnapshot> = LinkedHashMap()
    private val pointerTracker = PointerTracker()
    private var isProcessingEvent = false
    private var lastMotionEvent: MotionEvent? = null
    private var lastResult: Variant.Map? = null
    /**
     * Set from the Initial pass's dispatched flag and read by onInterceptTouchEvent and
     * dispatchTouchEvent.
     */
    private var consumedPending = false
    /**
     * Reset before super.dispatchTouchEvent; onTouchEvent sets it so dispatchTouchEvent knows
     * whether it still has to call onTouchEvent itself.
     */
    private var touchHandled = false

    private fun dispatchPointerEvent(
            eventDispatcher: EventDispatcher,
            pass: PointerEventPass,
            result: Variant.Map
    ): ProcessResult {
        // Writes into the cached lastResult map, so the Main pass overwrites the value the Initial
        // pass stored.
        result.set("pass", pass.ordinal)

        // 这里是 Variant 的 asMap，不是 fun Variant.asMap
        val map = eventDispatcher
                .dispatchEvent(8L, result)
                .asMap()
        return ProcessResult(map.getBoolean("dispatched"), map.getBoolean("any_movement_consumed"))
    }
    // Operates on the UI thread
    private fun releasePointerOnUp(event: MotionEvent, eventFlags: ProcessResult) {
        // Only down actions are considered; every other action leaves the tracker untouched.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN ->
                if (!eventFlags.dispatched) {
                    // A down that the engine did not dispatch is dropped from the tracker, so a
                    // later event starts with fresh pointer state.
                    pointerTracker.removePointerId(event.getPointerId(event.actionIndex))
                }
        }
    }
    // Operates on the UI thread
    private fun processPointerEvent(event: MotionEvent) {
        try {
            // The offset comes from this event's raw coordinates, so conversions made while
            // converting it match the event.
            updateOffsetFromEvent(event)
            // Set after the refresh so that recalculateWindowPosition skips recomputing from view
            // locations during the conversion below.
            isProcessingEvent = true
            val result: PointerInputEvent? = pointerTracker.convertToPointerInputEvent(event, this)
            lastResult =
                    if (result != null) {
                        buildResult(result, this, event)
                    } else {
                        // With no tracker output, an empty pointer list is still cached so the
                        // dispatcher always gets a map.
                        PointerEventResult(
                                PointerSource.None,
                                listOf(),
                                SizeF(this.width.toFloat(), this.height.toFloat())
                        )
                    }.toVariant().asMap()
            // Stored by identity; onTouchEvent runs the Main pass only for this exact object.
            lastMotionEvent = event
        } finally {
            isProcessingEvent = false
        }
    }
    // Operates on the UI thread
    private fun buildResult(
            input: PointerInputEvent,
            calculator: PositionCalculator,
            event: MotionEvent
    ): PointerEventResult {
        val resultPointers = LinkedHashMap<PointerId, PointerEventData>(input.pointers.size)
        input.pointers.forEach { args ->
            val previousState = pointerStates[args.id]
            // A pointer with no snapshot reports itself as its own previous position, e.g. a fresh
            // down at (10, 20) has previous (10, 20) and previous pressed false.
            val previousPosition = if (previousState == null) args.position else previousState.position
            val previousLocalPosition =
                    if (previousState == null) args.localPosition else
                        calculator.screenToLocal(previousState.positionOnScreen)
            val pressed = if (previousState == null) false else previousState.pressed

            // Leave consumed pointers with default value
            resultPointers[args.id] = PointerEventData(
                    args.id,
                    args.position,
                    args.localPosition,
                    args.pressed,
                    previousPosition,
                    previousLocalPosition,
                    pressed,
                    false,
                    args.type,
                    args.historical,
                    args.scrollDelta,
            )
            // A later down reusing a released id therefore starts with no previous state.
            if (args.pressed) {
                pointerStates[args.id] = PointerSnapshot(
                        args.position,
                        args.positionOnScreen,
                        args.pressed,
                        args.type,
                )
            } else {
                pointerStates.remove(args.id)
            }
        }
        return PointerEventResult(
                pointerSourceOf(event),
                resultPointers.values,
                SizeF(this.width.toFloat(), this.height.toFloat())
        )
    }

    /**
     * -1 never matches a real animation time, so the first call always recomputes.
     */
    internal var lastMatrixRecalculationAnimationTime = -1L
    private val locationBuffer = intArrayOf(0, 0)
    private val transformMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private var screenOffset: Offset = Offset.Zero

    /**
     * Picked once per instance by API level.
     */
    private val matrixUpdater: MatrixUpdater =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ApiLevel29MatrixUpdater()
            } else {
                LegacyMatrixUpdater()
            }

    // Recomputed at most once per animation frame, and not while an event is being processed
    private fun recalculateWindowPosition() {
        // During an event the offset derived from raw coordinates is kept.
        if (!isProcessingEvent) {
            val animationTime = AnimationUtils.currentAnimationTimeMillis()
            if (animationTime != lastMatrixRecalculationAnimationTime) {
                lastMatrixRecalculationAnimationTime = animationTime
                updateMatrices()
                var viewParent: ViewParent? = parent
                var view: View = this
                // Walks up to the topmost ViewGroup ancestor.
                while (viewParent is ViewGroup) {
                    view = viewParent
                    viewParent = view.parent
                }
                view.getLocationOnScreen(locationBuffer)
                val screenX = locationBuffer[0].toFloat()
                val screenY = locationBuffer[1].toFloat()
                view.getLocationInWindow(locationBuffer)
                // Screen location minus window location of that ancestor; e.g. screen (0, 100) and
                // window (0, 0) give an offset of (0, 100).
                screenOffset = Offset(screenX - locationBuffer[0], screenY - locationBuffer[1])
            }
        }
    }

    private fun updateOffsetFromEvent(event: MotionEvent) {
        // Stamping the frame time stops recalculateWindowPosition from recomputing again in this
        // frame.
        lastMatrixRecalculationAnimationTime = AnimationUtils.currentAnimationTimeMillis()
        updateMatrices()
        val positionInWindow = transformMatrix.map(Offset(event.x, event.y))
        // Raw minus mapped position; e.g. mapped (105, 205) with raw (105, 305) gives offset (0,
        // 100).
        screenOffset = Offset(event.rawX - positionInWindow.x, event.rawY - positionInWindow.y)
    }

    private fun updateMatrices() {
        matrixUpdater.update(this, transformMatrix)
        // The inverse must follow every transform update, since screenToLocal maps through it.
        transformMatrix.invertTo(inverseMatrix)
    }

    override fun localToScreen(localPosition: Offset): Offset {
        recalculateWindowPosition()
        val local = transformMatrix.map(localPosition)
        // Local point mapped by the matrix, then shifted by the screen offset.
        return Offset(local.x + screenOffset.x, local.y + screenOffset.y)
    }

    override fun screenToLocal(positionOnScreen: Offset): Offset {
        recalculateWindowPosition()
        val x = positionOnScreen.x - screenOffset.x
        val y = positionOnScreen.y - screenOffset.y
        // Reverses localToScreen: remove the offset first, then apply the inverse matrix.
        return inverseMatrix.map(Offset(x, y))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        // Calculate on the UI thread
        processPointerEvent(event)

        // Part One
        val eventDispatcher = this.eventDispatcher ?: return super.dispatchTouchEvent(event)
        // lastResult is only null before the first processed event.
        val result = this.lastResult ?: return super.dispatchTouchEvent(event)

        // Initial Pass
        val flags = dispatchPointerEvent(eventDispatcher, PointerEventPass.Initial, result)
        consumedPending = flags.dispatched
        touchHandled = false
        // Reported consumed if a child or this view handled it, or if the engine dispatched the
        // Initial pass.
        val consumed = super.dispatchTouchEvent(event) || consumedPending

        // When a child consumed the event, super never reached onTouchEvent, so the engine's Main
        // pass is run here.
        if (!touchHandled && consumedPending) {
            onTouchEvent(event)
        }

        // Part Two
        // Remove pointer from pointer tracker on:
        //  down,
        //  pointer down,
        // unless the engine dispatched it.
        releasePointerOnUp(event, flags)
        return consumed
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Once the engine dispatched the Initial pass, children are cut off from the gesture.
        return super.onInterceptTouchEvent(event) || consumedPending
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Set before any early return so dispatchTouchEvent never calls this a second time for the
        // same event.
        touchHandled = true

        val eventDispatcher = this.eventDispatcher ?: return super.onTouchEvent(event)

        // An event that did not pass through processPointerEvent has no matching cached map.
        if (lastMotionEvent !== event) {
            return super.onTouchEvent(event)
        }

        // The Main pass's dispatched flag becomes the return value; a null cache falls back to
        // default handling.
        return dispatchPointerEvent(eventDispatcher, PointerEventPass.Main, lastResult ?: return super.onTouchEvent(event))
                .dispatched
    }
}
