package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Stateless bindings of one view type: the view is passed in on every call, so one instance
 * serves every view of the type.
 */
interface NXViewBindings<V : View> {
    fun applyProperty(view: V, property: String, value: Variant): Boolean
    fun applyParentProperty(view: View, parent: V, property: String, value: Variant): Boolean
    fun applyEvent(view: V, event: NXEvent, eventDispatcher: NXContainerView.EventDispatcher): Boolean
    fun notifyEvent(view: V, event: NXEvent): Boolean
}
