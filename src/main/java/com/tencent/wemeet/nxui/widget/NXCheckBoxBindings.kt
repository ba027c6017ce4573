/*
 * Connects an Android CheckBox to the NX binding system. The "checked" property pushes values into
 * the box, and event 4 reports user toggles back through the EventDispatcher. A CheckBoxState for
 * each view, fetched from ViewBindingsStore, holds a flag that setChecked raises around its own
 * write. The listener installed by CheckedEvent reads that flag to tell writes from bindings apart
 * from user taps. createView wraps a new CheckBox with these bindings merged with
 * NXBaseViewBindings.
 */
package com.tencent.wemeet.nxui.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import com.tencent.wemeet.nxui.NXBaseViewBindings
import com.tencent.wemeet.nxui.NXEventHandler
import com.tencent.wemeet.nxui.NXView
import com.tencent.wemeet.nxui.NXViewFactory
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.BindingsMerger
import com.tencent.wemeet.nxui.NXContainerView.EventDispatcher
import com.tencent.wemeet.nxui.PropertyBinding
import com.tencent.wemeet.nxui.ViewBindingsStore
import com.tencent.wemeet.nxui.dispatchEvent
import com.tencent.wemeet.sdk.appcommon.Variant

object NXCheckBoxBindings : NXViewPropertyBindings<CheckBox, NXCheckBoxBindings.CheckBoxState>() {
    /**
     * getOrCreate builds one of these lazily for each view through getViewFactory. setChecked and
     * the change listener then share the same instance.
     */
    class CheckBoxState : NXViewFactory<CheckBox> {
        // Set while the checked state is applied from a binding, so the change is not reported back as an event.
        var checked = false
    }

    /**
     * Maps each property name that the NX side may set to the function that applies it.
     */
    private val propertyBindings = mapOf<String, PropertyBinding<CheckBox>>(
        "checked" to PropertyBinding<CheckBox>(::setChecked)
    )

    /**
     * Maps event id 4 to a factory that builds a CheckedEvent for a given box and dispatcher.
     */
    private val eventBindings =
        mapOf<Long, (CheckBox, EventDispatcher) -> NXEventHandler<CheckBox>>(
            4L to { view, dispatcher -> CheckedEvent(view, dispatcher) }
        )

    override fun getPropertyBindings(): Map<String, PropertyBinding<CheckBox>> {
        return propertyBindings
    }

    override fun getEventHandlers(): Map<Long, (CheckBox, EventDispatcher) -> NXEventHandler<CheckBox>> {
        return eventBindings
    }

    /**
     * Assigning isChecked calls the change listener synchronously when the value differs. The flag
     * must therefore be raised before the assignment and lowered afterwards. Otherwise a value set
     * by a binding would be echoed back to the NX side as event 4, and later user taps would stay
     * silent.
     */
    private fun setChecked(view: CheckBox, value: Variant) {
        val state =
            ViewBindingsStore.of(view).getOrCreate(CheckBoxState::class.java) { getViewFactory() }
        state.checked = true
        view.isChecked = value.asBoolean()
        state.checked = false
    }

    private class CheckedEvent(view: CheckBox, eventDispatcher: EventDispatcher) :
        NXEventHandler<CheckBox>(view, eventDispatcher) {
        override fun subscribe() {
            // Replaces any listener already on the box, so each CheckBox reports through one
            // handler at a time.
            view.setOnCheckedChangeListener { _, isChecked ->
                val state =
                    ViewBindingsStore.of(view)
                        .getOrCreate(CheckBoxState::class.java) { getViewFactory() }
                if (!state.checked) {
                    // Sent only for changes not made by setChecked. The payload carries the new
                    // state under the key "checked".
                    eventDispatcher.dispatchEvent(
                        4L,
                        Variant.ofMap("checked" to isChecked)
                    )
                }
            }
        }

        override fun unsubscribe() {
            // Once the listener is removed, toggles are no longer dispatched.
            view.setOnCheckedChangeListener(null)
        }
    }

    override fun getViewFactory(): CheckBoxState {
        return CheckBoxState()
    }

    fun createView(context: Context, parent: ViewGroup?): NXView<CheckBox> {
        val box = CheckBox(context)
        return NXView(
            box,
            BindingsMerger.merge(
                NXCheckBoxBindings,
                NXBaseViewBindings
            )
        )
    }
}
