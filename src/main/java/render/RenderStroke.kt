/*
 * Walks a native skeleton-node tree; each child access wraps a fresh native handle, and flag bits
 * are tested with the companion helpers.
 */
package render

import com.tencent.wemeet.nxui.render.jni.RenderJNI

class RenderStroke internal constructor(private val handle: Long) {
    /**
     * Unlike the other properties, flags are read once at construction.
     */
    val flags = RenderJNI.skeletonNodeGetFlags(handle)

    fun getChild(index: Int): RenderStroke {
        return RenderStroke(RenderJNI.skeletonNodeChild(handle, index))
    }

    val childCount: Int
        get() = RenderJNI.skeletonNodeChildCount(handle)

    val id: Long
        get() = RenderJNI.skeletonNodeGetId(handle)

    companion object RenderStrokeCompanion {
        fun hasHiddenFlag(flags: Int): Boolean = (flags and 1) != 0
        fun hasRootFlag(flags: Int): Boolean = (flags and 2) != 0
        fun hasReuseFlag(flags: Int): Boolean = (flags and 4) != 0
    }
}
