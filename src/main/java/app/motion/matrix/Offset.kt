package app.motion.matrix

/**
 * A point in pixels (x to the right, y down) that the matrix helpers map and the motion history
 * records.
 */
data class Offset(val x: Float, val y: Float) {
    companion object {
        val Zero = Offset(0f, 0f)
    }
}
