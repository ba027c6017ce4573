package pointer

/**
 * Converts packed points between the root view's local space and the screen.
 */
interface PointerInputProcessor {
    fun toScreen(position: Long): Long
    fun toLocal(position: Long): Long
}
