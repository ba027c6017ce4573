package ninepatch

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Builds a [NinePatchDrawable] from a plain bitmap and the stretchable regions given in pixels,
 * for bitmaps that carry no compiled nine-patch chunk.
 */
class NinePatchCompat(private val resources: Resources, private val bitmap: Bitmap) {
    private val xDivs = mutableListOf<Int>()
    private val yDivs = mutableListOf<Int>()

    /** Marks [length] pixels from [start] as stretchable horizontally. */
    fun addXRegion(start: Int, length: Int): NinePatchCompat {
        xDivs.add(start)
        xDivs.add(start + length)
        return this
    }

    /** Marks [length] pixels from [start] as stretchable vertically. */
    fun addYRegion(start: Int, length: Int): NinePatchCompat {
        yDivs.add(start)
        yDivs.add(start + length)
        return this
    }

    /**
     * Returns null when a region is empty or leaves the bitmap, since no valid chunk can be built.
     */
    fun build(): NinePatchDrawable? {
        if (!validDivs(xDivs, bitmap.width) || !validDivs(yDivs, bitmap.height)) return null
        val chunk = buildChunk()
        if (!NinePatch.isNinePatchChunk(chunk)) return null
        return NinePatchDrawable(resources, bitmap, chunk, Rect(), null)
    }

    private fun validDivs(divs: List<Int>, size: Int): Boolean {
        if (divs.isEmpty()) return false
        for (i in divs.indices step 2) {
            if (divs[i] < 0 || divs[i + 1] <= divs[i] || divs[i + 1] > size) return false
            if (i > 0 && divs[i] < divs[i - 1]) return false
        }
        return true
    }

    /** The serialized Res_png_9patch layout that NinePatch reads. */
    private fun buildChunk(): ByteArray {
        val colors = (xDivs.size + 1) * (yDivs.size + 1)
        val buffer = ByteBuffer.allocate(32 + 4 * (xDivs.size + yDivs.size + colors))
            .order(ByteOrder.nativeOrder())
        buffer.put(1.toByte())
        buffer.put(xDivs.size.toByte())
        buffer.put(yDivs.size.toByte())
        buffer.put(colors.toByte())
        // divs offsets (filled by the platform), then padding left, right, top, bottom
        repeat(6) { buffer.putInt(0) }
        // colors offset
        buffer.putInt(0)
        xDivs.forEach { buffer.putInt(it) }
        yDivs.forEach { buffer.putInt(it) }
        // NO_COLOR: every patch is drawn from the bitmap
        repeat(colors) { buffer.putInt(NO_COLOR) }
        return buffer.array()
    }

    private companion object {
        const val NO_COLOR = 0x00000001
    }
}
