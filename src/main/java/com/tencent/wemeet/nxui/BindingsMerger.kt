/*
 * Wraps main and other in one NXViewBindings that forwards each of its four calls to main and,
 * only when main returns false, to other, returning true if either handled it. Because other is
 * typed NXViewBindings<in V>, bindings written for any supertype of V, down to View, can serve as
 * the fallback. A property or event both would handle never reaches other.
 */
package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Joins a view type's own bindings with more general ones (e.g. NXBaseViewBindings); the first
 * that handles a call wins.
 */
object BindingsMerger {
    fun <V : View> merge(main: NXViewBindings<V>, other: NXViewBindings<in V>): NXViewBindings<V> =
        object : NXViewBindings<V> {
            override fun applyProperty(view: V, property: String, value: Variant): Boolean =
                main.applyProperty(view, property, value) || other.applyProperty(view, property, value)

            override fun applyParentProperty(view: View, parent: V, property: String, value: Variant): Boolean =
                main.applyParentProperty(view, parent, property, value) ||
                    other.applyParentProperty(view, parent, property, value)

            override fun applyEvent(view: V, event: NXEvent, eventDispatcher: NXContainerView.EventDispatcher): Boolean =
                main.applyEvent(view, event, eventDispatcher) || other.applyEvent(view, event, eventDispatcher)

            override fun notifyEvent(view: V, event: NXEvent): Boolean =
                main.notifyEvent(view, event) || other.notifyEvent(view, event)
        }
}
