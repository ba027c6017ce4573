package pointer

/**
 * The pointer changes the tracker read from one MotionEvent.
 */
class PointerEventBatch(private val changes: List<PointerChange>) {
    fun samples(): List<PointerChange> = changes
}
