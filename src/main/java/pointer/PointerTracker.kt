/*
 * Turns each Android MotionEvent into a PointerEventBatch with one PointerChange per pointer, each
 * carrying the historical samples batched into the event. Pressed state between events lives in
 * downIds. onPointerDown adds ids, and track removes them on an up or a cancel but never adds any.
 * So a pointer reads as pressed on later moves only if onPointerDown was called for it.
 */
package pointer

import android.view.MotionEvent
import geometry.PointPacker

/**
 * Reads the pointers of each MotionEvent into a batch. A pointer counts as pressed from the down
 * that onPointerDown recorded until its up or a cancel.
 */
class PointerTracker {
    private val downIds = HashSet<Int>()

    fun onPointerDown(id: Int) {
        downIds.add(id)
    }

    fun track(event: MotionEvent, processor: PointerInputProcessor): PointerEventBatch? {
        val action = event.actionMasked
        // An event with no pointers produces no batch.
        if (event.pointerCount == 0) {
            return null
        }
        val changes = ArrayList<PointerChange>(event.pointerCount)
        for (index in 0 until event.pointerCount) {
            val id = event.getPointerId(index)
            val isActionPointer = index == event.actionIndex
            // For example, on ACTION_POINTER_UP with pointers 0 and 1 and action index 1, pointer
            // 1 is not pressed, and pointer 0 is pressed only if it is in downIds. On a down, the
            // action pointer counts as pressed even before it is recorded.
            val pressed = when (action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> isActionPointer || id in downIds
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> false
                MotionEvent.ACTION_POINTER_UP -> !isActionPointer && id in downIds
                else -> id in downIds
            }
            // Only ACTION_SCROLL carries the axis values; every other action gets a packed zero
            // delta.
            val scrollDelta = if (action == MotionEvent.ACTION_SCROLL) {
                PointPacker.pack(
                    event.getAxisValue(MotionEvent.AXIS_HSCROLL, index),
                    event.getAxisValue(MotionEvent.AXIS_VSCROLL, index),
                )
            } else {
                PointPacker.pack(0f, 0f)
            }
            // Historical samples use the current event's pressed value, a zero scroll delta and an
            // empty history of their own.
            val history = (0 until event.historySize).map { pos ->
                val position = PointPacker.pack(event.getHistoricalX(index, pos), event.getHistoricalY(index, pos))
                PointerChange(
                    id, event.getToolType(index), position, processor.toScreen(position), PointPacker.pack(0f, 0f),
                    false, event.getHistoricalEventTime(pos), pressed, event.getHistoricalPressure(index, pos),
                    emptyList(),
                )
            }
            val position = PointPacker.pack(event.getX(index), event.getY(index))
            changes.add(
                PointerChange(
                    id, event.getToolType(index), position, processor.toScreen(position), scrollDelta,
                    false, event.eventTime, pressed, event.getPressure(index), history,
                )
            )
        }
        // downIds is updated only after every change is built. An up or cancel clears all ids, and
        // a pointer up drops only the lifted one.
        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> downIds.clear()
            MotionEvent.ACTION_POINTER_UP -> downIds.remove(event.getPointerId(event.actionIndex))
        }
        return PointerEventBatch(changes)
    }
}
