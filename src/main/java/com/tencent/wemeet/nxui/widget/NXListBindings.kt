/*
 * Binds a RecyclerView to the NX property system, where the "data_source" property records only
 * the list's size in a per-view ItemCountState kept in ViewBindingsStore. The adapter reads that
 * count back as its item count. Rows are not built locally: each bind sends an event carrying the
 * position to the owning NXView and looks up the returned view through NXRuntime.
 * createRecyclerView is what wires the layout manager, this adapter and the merged bindings onto
 * one view.
 */
package com.tencent.wemeet.nxui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.nxui.BindingsMerger
import com.tencent.wemeet.nxui.NXBaseViewBindings
import com.tencent.wemeet.nxui.NXEvents
import com.tencent.wemeet.nxui.NXRuntime
import com.tencent.wemeet.nxui.NXView
import com.tencent.wemeet.nxui.NXViewFactory
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.PropertyBinding
import com.tencent.wemeet.nxui.ViewBindingsStore
import com.tencent.wemeet.sdk.appcommon.Variant
import viewsupport.ChildViews

object NXListBindings: NXViewPropertyBindings<RecyclerView, NXListBindings.ItemCountState>() {
    class ItemCountState: NXViewFactory<RecyclerView> {
        var count: Int = 0
    }

    override fun createState(): ItemCountState {
        return ItemCountState()
    }

    override fun onChildBound(view: RecyclerView, child: View) {
        // Does nothing
    }

    /**
     * Builds the child with the list as parent; onChildBound does nothing here, so the only extra
     * step is ChildViews.prepare on the child's view before it is returned.
     */
    override fun createChild(parent: RecyclerView, creator: (View) -> NXView<out View>): NXView<out View> {
        val child = creator(parent)
        onChildBound(parent, child.view)
        ChildViews.prepare(child.view)
        return child
    }

    /**
     * Only a count is known, with no per-item changes, so the whole list is refreshed.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val bindings = mapOf<String, PropertyBinding<RecyclerView>>(
        "data_source" to PropertyBinding { view, value ->
            val bindings = ViewBindingsStore.of(view)
            // Uses the same key and factory as the adapter, so both share one state per view; for
            // example, a 5-item list sets count to 5, and the refresh below makes the adapter
            // re-read 5.
            val state = bindings.getOrCreate(ItemCountState::class.java) { createState() }
            state.count = value.asList().sizeDeprecated()

            // If the view has no adapter, only the count is stored.
            view.adapter?.notifyDataSetChanged()
        },
    )

    override fun getPropertyBindings(): Map<String, PropertyBinding<RecyclerView>> {
        return bindings
    }

    fun createRecyclerView(context: Context, parent: ViewGroup?): NXView<RecyclerView> {
        val view = RecyclerView(context)
        // The NXView carries this object's bindings merged with the base view bindings.
        val nxView = NXView(view, BindingsMerger.merge(this, NXBaseViewBindings.instance))
        view.layoutManager = LinearLayoutManager(context)
        // The adapter keeps the NXView so it can read this view's state and send events to it.
        view.adapter = Adapter(nxView)
        return nxView
    }

    private class ContainerViewHolder(val container: FrameLayout): RecyclerView.ViewHolder(container) {
        init {
            // Each row fills the list width and takes its height from its content.
            container.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private class Adapter(private val nxView: NXView<RecyclerView>): RecyclerView.Adapter<ContainerViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
            return ContainerViewHolder(FrameLayout(parent.context))
        }

        override fun getItemCount(): Int {
            val view = nxView.view
            val bindings = ViewBindingsStore.of(view)
            // Before any data_source arrives, the state is created with count 0, so the list shows
            // no rows.
            val state = bindings.getOrCreate(ItemCountState::class.java) { createState() }
            return state.count
        }

        override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
            val args = Variant.CREATOR.ofMap(
                "position" to position,
            )
            // Ask for the item view at this position
            val result: Variant = NXEvents.send(nxView, 10002L, args)
            val childView = NXRuntime.instance.lookupById(result)

            // A recycled holder may still contain the view for an earlier position, so it is
            // emptied before the new child is added.
            holder.container.removeAllViews()
            holder.container.addView(childView.view)
        }
    }
}
