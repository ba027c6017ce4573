/*
 * Turns Android touch events into calls on EventDispatchers: a GestureDetector, fed from the
 * intercept and touch paths, recognizes down, tap, double tap, long press, scroll and fling, and
 * each gesture is forwarded to its dispatcher with a numeric code and a Variant map of positions
 * or velocities. A result counts as consumed only when its type() is 1 and asBoolean() is true; a
 * null dispatcher means not consumed. Double-tap recognition is switched on only while
 * doubleTapEventDispatcher is non-null, which also decides whether a tap is reported on lift or
 * after confirmation. The intercepted and fedToRecognizer flags are reset for each event in
 * dispatchTouchEvent so that an event handed to the recognizer during interception is not handed
 * to it again in onTouchEvent.
 */
package com.tencent.wemeet.nxui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.tencent.wemeet.nxui.NXContainerView.EventDispatcher
import com.tencent.wemeet.sdk.appcommon.Variant
import android.view.GestureDetector
import geometry.PointPacker

/**
 * 封装了Gesture Recognizer，为内部提供各种手势互动事件，例如双击、拖拽等。
 */
class NXGestureDetectorView : NXInteractionView {

    internal var downEventDispatcher: EventDispatcher? = null
    /**
     * Not used by the recognizer; onTouchEvent calls onUp for an ACTION_UP that skipped the
     * intercept step.
     */
    internal var upEventDispatcher: EventDispatcher? = null

    internal var tapEventDispatcher: EventDispatcher? = null

    /**
     * With a listener attached, GestureDetector waits to see whether a second tap follows, so
     * single taps arrive later through onSingleTapConfirmed instead of onSingleTapUp.
     */
    internal var doubleTapEventDispatcher: EventDispatcher? = null
        set(value) {
            field = value
            // 只有需要处理双击后，才把内部的手势监听器绑定到gesture recognizer上去
            if (value == null) {
                gestureRecognizer.setOnDoubleTapListener(null)
            } else {
                gestureRecognizer.setOnDoubleTapListener(gestureListener)
            }
        }

    internal var longPressDispatcher: EventDispatcher? = null

    // 拖拽中
    internal var dragDispatcher: EventDispatcher? = null

    // 拖拽快速结束（有速度）
    internal var dragEndDispatcher: EventDispatcher? = null

    /**
     * Both flags are cleared by dispatchTouchEvent at the start of every event, so they only
     * describe the event currently in flight.
     */
    private var intercepted = false  // 本次事件是否已被手势识别器拦截

    private var fedToRecognizer = false  // 本次事件是否已在拦截阶段交给手势识别器

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // 抬起事件，由onTouchEvent主动调用
        fun onUp(e: MotionEvent): Boolean {
            // Sends the lift point in both view-local and raw screen coordinates.
            upEventDispatcher?.let { dispatcher ->
                val result = dispatcher.dispatch(
                    19L,
                    Variant.ofMap(
                        "local_position" to PointPacker.toVariant(PointPacker.of(
                            e.x,
                            e.y
                        )),
                        "global_position" to PointPacker.toVariant(PointPacker.of(
                            e.rawX,
                            e.rawY
                        )),
                        // 手势事件只有可能是PointerType.touchEvent
                        "pointer_type" to MotionEvent.TOOL_TYPE_FINGER,
                        "buttons" to 0
                    ).variant
                )
                return result.type() == 1 && result.asBoolean()
            }
            return false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            doubleTapEventDispatcher?.let { dispatcher ->
                val result = dispatcher.dispatch(
                    11L,
                    Variant.NULLPTR
                )
                if (result.type() == 1) {
                    return result.asBoolean()  // take the event when we need to handle it
                }
            }
            return false
        }

        // When this returns true during onInterceptTouchEvent, the ACTION_DOWN is intercepted, so
        // child views do not get this gesture.
        override fun onDown(e: MotionEvent): Boolean {
            downEventDispatcher?.let { dispatcher ->
                val result = dispatcher.dispatch(
                    9L,
                    Variant.ofMap(
                        "local_position" to PointPacker.toVariant(PointPacker.of(
                            e.x,
                            e.y
                        )),
                        "global_position" to PointPacker.toVariant(PointPacker.of(
                            e.rawX,
                            e.rawY
                        )),
                        // 手势事件只有可能是PointerType.touchEvent
                        "pointer_type" to MotionEvent.TOOL_TYPE_FINGER,
                        "buttons" to 0
                    ).variant
                )
                return result.type() == 1 && result.asBoolean()
            }
            return false
        }

        // GestureDetector supplies velocities in pixels per second; no position is sent, only the
        // two velocity components.
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            dragEndDispatcher?.let { dispatcher ->
                val result = dispatcher.dispatch(
                    14L,
                    Variant.ofMap(
                        "velocity_x" to velocityX,
                        "velocity_y" to velocityY
                    ).variant
                )
                return result.type() == 1 && result.asBoolean()
            }
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            longPressDispatcher?.let { dispatcher ->
                val result = dispatcher.dispatch(
                    12L,
                    Variant.NULLPTR
                )
                if (result.type() == 1) {
                    result.asBoolean()
                }
            }
        }

        // GestureDetector's distances are measured from the previous scroll callback as last minus
        // current, not from e1, so moving the finger 5 px to the right gives a delta x of -5; the
        // positions sent are those of e2.
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (e1 == null) return false  // 拖拽至少需要起点和终点两个事件
            val event = e2 ?: return false
            dragDispatcher?.let { dispatcher ->
                val result = dispatcher.dispatch(
                    13L,
                    Variant.ofMap(
                        "delta" to PointPacker.toVariant(PointPacker.of(
                            distanceX,
                            distanceY
                        )),
                        "local_position" to PointPacker.toVariant(PointPacker.of(
                            event.x,
                            event.y
                        )),
                        "global_position" to PointPacker.toVariant(PointPacker.of(
                            event.rawX,
                            event.rawY
                        ))
                    ).variant
                )
                return result.type() == 1 && result.asBoolean()
            }
            return false
        }

        override fun onShowPress(e: MotionEvent) {
        }

        // 只有接管双击时才会收到点击确认事件
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (doubleTapEventDispatcher == null) {
                return false
            }
            // 接管双击情况下，点击确认后才视为最终的点击抬起事件
            tapEventDispatcher?.let { dispatcher ->
                val result = dispatcher.dispatch(
                    10L,
                    Variant.ofMap(
                        "tap_up_position" to PointPacker.toVariant(PointPacker.of(
                            e.x,
                            e.y
                        )),
                        "pointer_type" to MotionEvent.TOOL_TYPE_FINGER,
                        "buttons" to 0
                    ).variant
                )
                return result.type() == 1 && result.asBoolean()
            }
            return false
        }

        // Exactly one of this method and onSingleTapConfirmed reports a tap, depending on whether
        // doubleTapEventDispatcher is set, so a tap is never sent twice.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (doubleTapEventDispatcher != null) {
                // 接管双击情况下，等待点击确认事件
                return false
            }
            // 非接管双击情况下，抬起即为最终的点击事件
            tapEventDispatcher?.let { dispatcher ->
                val result = dispatcher.dispatch(
                    10L,
                    Variant.ofMap(
                        "tap_up_position" to PointPacker.toVariant(PointPacker.of(
                            e.x,
                            e.y
                        )),
                        "pointer_type" to MotionEvent.TOOL_TYPE_FINGER,
                        "buttons" to 0
                    ).variant
                )
                return result.type() == 1 && result.asBoolean()
            }
            return false
        }
    }

    /**
     * Built after gestureListener because it needs that listener; the doubleTapEventDispatcher
     * setter later attaches or detaches the same listener.
     */
    private val gestureRecognizer =
        GestureDetector(context, gestureListener).apply {
            // 初始化时就设置不用监听双击事件，这样在收到第一次点击时，就能直接反馈了
            setOnDoubleTapListener(null)
        }

    /**
     * Clears both flags before the normal dispatch, which may call onInterceptTouchEvent and then
     * onTouchEvent for this same event.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // 每次分发事件前清除拦截标记
        intercepted = false
        fedToRecognizer = false
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returning true takes the rest of the gesture away from the child views; fedToRecognizer
     * records that the recognizer has already seen this event.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // 记录手势识别器是否拦截了本次事件
        intercepted = gestureRecognizer.onTouchEvent(event)
        fedToRecognizer = true
        return intercepted
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The event already reached the recognizer while intercepting; returning true keeps this
        // view as the gesture's target without feeding the event a second time.
        if (intercepted || fedToRecognizer) {
            return true
        }
        // If the up dispatcher consumes the UP, the recognizer receives a cancel instead, so no
        // tap or fling comes from this sequence.
        if (event.actionMasked == MotionEvent.ACTION_UP && gestureListener.onUp(event)) {
            // A copy is changed to a cancel so the caller's event is left unmodified; the copy is
            // recycled once the recognizer has used it.
            val cancel = MotionEvent.obtain(event)
            cancel.action = MotionEvent.ACTION_CANCEL
            gestureRecognizer.onTouchEvent(cancel)
            cancel.recycle()
            return true
        }
        // 手势识别器消费了事件或是按下事件时，就消耗掉本次事件
        return gestureRecognizer.onTouchEvent(event) || event.actionMasked == MotionEvent.ACTION_DOWN
    }

}
