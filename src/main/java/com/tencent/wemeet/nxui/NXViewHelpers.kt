/*
 * Links Android views to the NX layer: it finds the NXViewRoot ancestor by walking up the parents,
 * and reaches the NXView, root and scope through NXContext, with require variants that throw
 * instead of returning null. It also rounds packed points and encodes Bitmaps into direct
 * ByteBuffers.
 */
package com.tencent.wemeet.nxui

import android.graphics.Bitmap
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import geometry.PackedPoint

fun View.getViewRoot(): NXViewRoot {
    return findViewRoot(this)
}

fun Long.roundPacked(): Long {
    return roundPackedPoint(this)
}

private fun findViewRoot(view: View): NXViewRoot {
    return (view as? NXViewRoot) ?: run {
        var parent = view.parent as? View
        // The walk starts at the parent, not the view itself, so a view with no parent fails on
        // the first pass and throws.
        while (parent !is NXViewRoot) {
            parent = parent?.parent as? View
            if (parent == null) {
                throw IllegalStateException("cannot find NXViewRoot for view: $view (attached=${view.isAttachedToWindow}, parent=${view.parent})")
            }
        }
        parent
    }
}

fun View.getNXViewOrNull(): NXView<*>? {
    return findNXView()
}

fun View.findNXView(): NXView<*>? {
    return NXContext.get(this)?.nxView
}

fun View.requireNXViewRoot(): NXViewRoot {
    // Throws when either the NXView or its root is missing.
    return requireNXView().root ?: throw IllegalStateException("no NXViewRoot found for view: $this")
}

fun View.requireNXView(): NXView<*> {
    return findNXView() ?: throw IllegalStateException("no NXView attached to view: $this")
}

fun View.getCoroutineScope(): CoroutineScope {
    return requireNXView().scope
}

/** The view helpers above, under the object name the Kotlin callers use. */
object NXViewHelpers {
    fun findNXView(view: View): NXView<*>? = view.findNXView()

    fun getNXViewOrNull(view: View): NXView<*>? = view.getNXViewOrNull()

    fun requireNXView(view: View): NXView<*> = view.requireNXView()

    fun getCoroutineScope(view: View): CoroutineScope = view.getCoroutineScope()
}

private fun roundPackedPoint(p: Long): Long {
    // Masking x keeps a negative value from filling the high half: x=1.6 and y=-2.4 round to 2 and
    // -2, giving 0xFFFFFFFE00000002.
    return (PackedPoint.x(p).roundToInt().toLong() and 0xFFFFFFFFL) + (PackedPoint.y(p).roundToInt().toLong() shl 32)
}

fun Bitmap.toByteBuffer(fileType: String?): ByteBuffer {
    val outputStream = ByteArrayOutputStream()

    // A null type, or any name but JPEG/JPG in any letter case, falls back to PNG.
    val compressFormat = when (fileType?.uppercase()) {
        "JPEG", "JPG" -> Bitmap.CompressFormat.JPEG
        else -> Bitmap.CompressFormat.PNG
    }

    this.compress(compressFormat, 100, outputStream)

    // The buffer is sized to exactly the compressed byte count.
    val byteBuffer = ByteBuffer.allocateDirect(outputStream.size())
    outputStream.writeTo(object : OutputStream() {
        override fun write(b: Int) {
            byteBuffer.put(b.toByte())
            byteBuffer.position(byteBuffer.position() + 1)
        }

        override fun write(b: ByteArray, off: Int, len: Int) {
            byteBuffer.put(b, off, len)
        }
    })
    // Writing leaves the position at the end, so it is reset for readers.
    byteBuffer.position(0)
    return byteBuffer
}
