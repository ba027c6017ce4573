/*
 * Binds four NXUI property names to a WMVideoView and passes these bindings, with
 * VisibilityPropertyBindings, to combine. Each map entry wraps a private setter in a binding typed
 * for its value. stream_id goes straight to the view, while mirroring, scale type and rotation go
 * to the object returned by getWrapper().
 */
package com.tencent.wemeet.nxui.component

import com.tencent.wemeet.nxui.BooleanPropertyBinding
import com.tencent.wemeet.nxui.IntegerPropertyBinding
import com.tencent.wemeet.nxui.NXContainerView
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.StringPropertyBinding
import com.tencent.wemeet.nxui.VisibilityPropertyBindings
import com.tencent.wemeet.nxui.combine

class WMVideoViewBindings(view: WMVideoView) : NXViewPropertyBindings<WMVideoView>(view) {
    companion object {
        fun create(view: WMVideoView): NXContainerView {
            return combine(
                WMVideoViewBindings(view),
                VisibilityPropertyBindings(view)
            )
        }
    }

    /**
     * Keys are the property names. Values are typed bindings holding references to the setters
     * below. The map is built once per instance.
     */
    private val propertyMap = hashMapOf<String, Any>(
        "stream_id" to StringPropertyBinding(::setStreamId),
        "mirror_horizontal" to BooleanPropertyBinding(::setMirrored),
        "scale_type" to IntegerPropertyBinding(::setScaleType),
        "need_rotation" to BooleanPropertyBinding(::setNeedRotation)
    )

    private fun setStreamId(receiver: WMVideoView, value: String) {
        receiver.setStreamId(value)
    }

    private fun setMirrored(receiver: WMVideoView, value: Boolean) {
        receiver.getWrapper().setMirrored(value)
    }

    /**
     * The Int is passed on unchanged, so its meaning is whatever the wrapper gives it.
     */
    private fun setScaleType(receiver: WMVideoView, value: Int) {
        receiver.getWrapper().setScaleType(value)
    }

    private fun setNeedRotation(receiver: WMVideoView, value: Boolean) {
        receiver.getWrapper().setNeedRotation(value)
    }

    /**
     * Returns the same map instance on every call, not a copy.
     */
    override fun getProperties(): HashMap<String, Any> {
        return propertyMap
    }
}
