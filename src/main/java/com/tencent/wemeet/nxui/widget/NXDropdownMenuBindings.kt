/*
 * Connects an Android Spinner to the NX view system. createView wraps a new Spinner in an NXView,
 * merges this object's bindings with the base bindings, and installs an adapter. Setting the
 * "item_count" property stores a count in per-view ItemCountState and notifies the adapter. The
 * adapter reads that count back in getCount and builds each row by dispatching event 10001 with
 * its position. Once the handler for event 3 is subscribed, a user selection dispatches event 3
 * with the chosen position.
 */
package com.tencent.wemeet.nxui.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Spinner
import com.tencent.wemeet.nxui.BindingsMerger
import com.tencent.wemeet.nxui.NXBaseViewBindings
import com.tencent.wemeet.nxui.NXEventHandler
import com.tencent.wemeet.nxui.NXContainerView.EventDispatcher
import com.tencent.wemeet.nxui.NXRuntime
import com.tencent.wemeet.nxui.NXView
import com.tencent.wemeet.nxui.NXViewFactory
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.PropertyBinding
import com.tencent.wemeet.nxui.ViewBindingsStore
import com.tencent.wemeet.nxui.dispatchEvent
import com.tencent.wemeet.sdk.appcommon.Variant

object NXDropdownMenuBindings : NXViewPropertyBindings<Spinner, NXDropdownMenuBindings.ItemCountState>() {
    private class NXSpinnerAdapter(nxView: NXView<Spinner>) : BaseAdapter() {
        private val spinnerView = nxView

        override fun getCount(): Int {
            val view = spinnerView.view
            // State is looked up per Spinner by class and created on first use, so until
            // item_count is set the count is 0 and no rows appear.
            val state =
                ViewBindingsStore.of(view).getOrCreate(ItemCountState::class.java) { getViewFactory() }
            return state.itemCount
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * The item is just its position, the same value getItemId returns.
         */
        override fun getItem(position: Int): Any {
            return position
        }

        /**
         * convertView is ignored, so no row view is recycled; each row comes from the NX side.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val childResult =
                spinnerView.dispatchEvent(
                    10001L,
                    Variant.ofMap("position" to position)
                )
            // The dispatch result is resolved through the runtime to a registered NX view, whose
            // Android view is shown as the row.
            return NXRuntime.findView(childResult).view
        }
    }

    class ItemCountState : NXViewFactory<Spinner> {
        var itemCount = 0
    }

    private val propertyBindings = mapOf<String, PropertyBinding<Spinner>>(
        "item_count" to PropertyBinding<Spinner> { spinner, value -> setItemCount(spinner, value) }
    )

    private class SpinnerItemSelectedEvent(view: Spinner, eventDispatcher: EventDispatcher) :
        NXEventHandler<Spinner>(view, eventDispatcher) {
        override fun subscribe() {
            // Assigning the listener replaces any earlier one, and unsubscribe clears it to null.
            view.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    eventDispatcher.dispatchEvent(
                        3L,
                        Variant.ofMap("position" to position)
                    );
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
        }

        override fun unsubscribe() {
            view.onItemSelectedListener = null
        }
    }

    /**
     * Event id 3 is the only event this object handles itself.
     */
    private val eventBindings =
        mapOf<Long, (Spinner, EventDispatcher) -> NXEventHandler<Spinner>>(
            3L to { view, dispatcher -> SpinnerItemSelectedEvent(view, dispatcher) }
        )

    override fun getPropertyBindings(): Map<String, PropertyBinding<Spinner>> {
        return propertyBindings
    }

    override fun getEventHandlers(): Map<Long, (Spinner, EventDispatcher) -> NXEventHandler<Spinner>> {
        return eventBindings
    }

    /**
     * Spinner rows come from the adapter, so nothing is attached here.
     */
    override fun bindChild(view: Spinner, child: View) {
    }

    /**
     * Example: setting item_count to 5 stores 5 and notifies the adapter, which then reports 5
     * from getCount and requests rows again. If no adapter is set, the count is only stored.
     */
    private fun setItemCount(view: Spinner, value: Variant) {
        val state =
            ViewBindingsStore.of(view).getOrCreate(ItemCountState::class.java) { getViewFactory() }
        state.itemCount = value.asInt()
        val adapter = view.adapter as BaseAdapter?
        adapter?.notifyDataSetChanged()
    }

    override fun getViewFactory(): ItemCountState {
        return ItemCountState()
    }

    fun createView(context: Context, parent: ViewGroup?): NXView<Spinner> {
        val box = Spinner(context)
        val view = NXView(
            box,
            BindingsMerger.merge(
                NXDropdownMenuBindings,
                NXBaseViewBindings
            )
        )
        // The adapter is attached after the NXView exists because it dispatches its row events
        // through that NXView.
        box.adapter = NXSpinnerAdapter(view)
        return view
    }
}
