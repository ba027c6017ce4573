package pointer

/**
 * The state of one pointer in one event; positions and scroll delta are packed points.
 */
class PointerChange(
    val id: Int,
    val type: Int,
    val position: Long,
    val screenPosition: Long,
    val scrollDelta: Long,
    val supportsHover: Boolean,
    val uptime: Long,
    val pressed: Boolean,
    val pressure: Float,
    val history: List<PointerChange>,
)
