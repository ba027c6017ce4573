/*
 * Iterates native layers as NativeRenderTree objects by calling layersNext repeatedly until it
 * returns 0.
 */
package render

import com.tencent.wemeet.nxui.render.jni.RenderJNI

class RenderSegments internal constructor(private val handle: Long) : Iterable<NativeRenderTree> {
    /**
     * Fetched once at construction and shared by every iterator, so a second iterator resumes
     * where the first stopped.
     */
    private var next = RenderJNI.layersNext(handle)
    override fun iterator(): Iterator<NativeRenderTree> {
        return object : Iterator<NativeRenderTree> {

            override fun next(): NativeRenderTree {
                val layer = NativeRenderTree(next)
                next = RenderJNI.layersNext(handle)
                return layer
            }

            override fun hasNext(): Boolean {
                return next != 0L
            }
        }
    }
}
