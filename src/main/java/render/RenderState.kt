/*
 * Exposes the fields of one native layer operation, such as its insert, move, remove and hide ids
 * and indices. Each getter calls RenderJNI on every read.
 */
package render

import com.tencent.wemeet.nxui.render.jni.RenderJNI

class RenderState internal constructor(private val handle: Long) {
    /**
     * startOffset returns the destroy layer id and endOffset the hidden layer id; check each
     * property's JNI call for its meaning.
     */
    val startOffset
        get() = RenderJNI.layerOperationDestroyLayerId(handle)

    val isEnabled: Boolean
        get() = RenderJNI.layerOperationHidden(handle)

    val endOffset
        get() = RenderJNI.layerOperationHiddenLayerId(handle)

    val mode: Int
        get() = RenderJNI.layerOperationInsertIndex(handle)

    val spanLength
        get() = RenderJNI.layerOperationInsertParentLayerId(handle)

    /**
     * Wraps the inserted sub-layer tree as a RenderStroke so its nodes can be walked.
     */
    val stroke
        get() = RenderStroke(RenderJNI.layerOperationInsertSubLayerTree(handle))

    val flagsValue
        get() = RenderJNI.layerOperationMoveFromIndex(handle)

    val baseline
        get() = RenderJNI.layerOperationMoveParentLayerId(handle)

    val alignment
        get() = RenderJNI.layerOperationMoveToIndex(handle)

    val extent
        get() = RenderJNI.layerOperationRemoveSubLayerId(handle)

    val direction
        get() = RenderJNI.layerOperationType(handle)

    val isBold: Boolean
        get() = RenderJNI.layerOperationRemoveDestroy(handle)

    companion object RenderStateCompanion
}
