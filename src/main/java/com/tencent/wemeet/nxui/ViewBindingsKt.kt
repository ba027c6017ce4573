/*
 * Helpers for NXContainerView bindings: an event-dispatch overload that takes a Variant subclass,
 * and combine, which merges several bindings over one view.
 */
package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

fun NXContainerView.EventDispatcher.dispatch(
    id: Long,
    event: Variant.VariantSubclass,
): Variant {
    return dispatch(id, event.variant)
}

/**
 * The merged binding wraps mainBinding's view and asks its children in order, main first. Message,
 * event and canHandle queries stop at the first child that returns true, so an earlier binding
 * shadows later ones for the same property.
 */
fun combine(mainBinding: NXContainerView, vararg bindings: NXContainerView): NXContainerView {
    return object : NXContainerView(mainBinding.wrappedView) {
        private val children = arrayOf(mainBinding, *bindings)

        /**
         * Children are added only through the main binding.
         */
        override fun addChildView(child: View, index: Int) {
            mainBinding.addChildView(child, index)
        }

        override fun handleMessage(property: String, value: Variant): Boolean {
            for (binding in children) {
                if (binding.handleMessage(property, value)) {
                    return true
                }
            }
            return false
        }

        /**
         * Attach and detach reach every child, with no short-circuit.
         */
        override fun onAttach() {
            for (binding in children) {
                binding.onAttach()
            }
        }

        override fun onDetach() {
            for (binding in children) {
                binding.onDetach()
            }
        }

        override fun handleEvent(event: NXEvent, eventDispatcher: EventDispatcher): Boolean {
            for (binding in children) {
                if (binding.handleEvent(event, eventDispatcher)) {
                    return true
                }
            }
            return false
        }

        override fun canHandle(event: NXEvent): Boolean {
            for (binding in children) {
                if (binding.canHandle(event)) {
                    return true
                }
            }
            return false
        }
    }
}
