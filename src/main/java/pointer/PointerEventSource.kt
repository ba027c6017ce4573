package pointer

/**
 * Pointer event types sent to the NX engine with each pointer event.
 */
class PointerEventSource private constructor() {
    companion object {
        @JvmStatic fun unrecognized(): Int = 0
        @JvmStatic fun press(): Int = 1
        @JvmStatic fun release(): Int = 2
        @JvmStatic fun move(): Int = 3
        @JvmStatic fun enter(): Int = 4
        @JvmStatic fun exit(): Int = 5
        @JvmStatic fun scroll(): Int = 6

        /** The type of an event that carries no pointer changes. */
        fun defaultType(): Int = unrecognized()
    }
}
