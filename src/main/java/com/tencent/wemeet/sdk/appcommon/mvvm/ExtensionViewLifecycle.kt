/*
 * Listens to view-model lifecycle events and keeps global ref tables, the taken-view-model pool
 * and child-view bindings in step with each stage. PRE_CREATE merges a module's pending
 * created-context into the view and, for groups, registers the view and binds child callbacks.
 * TAKEN parks the view model, detaches the view context and unbinds props; PRE_ATTACH undoes this
 * and rebinds everything. Child callbacks turn each Variant.Map into an item through the parent's
 * factory before calling the parent's hook. Taken children are tracked in GlobalTakenRefTable by
 * their integer "view" reference.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.MVVMViewAnnotationProcessor
import com.tencent.wemeet.sdk.appcommon.reference.GlobalTakenRefTable
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewRefTable

internal class ExtensionViewLifecycle(private val mvvmLifecycle: MVVMLifecycle) :
    ViewModelLifecycleListener {

    /**
     * Pending contexts keyed by module name; each one is consumed by the first PRE_CREATE for that
     * module and then dropped.
     */
    val viewCreatedContexts = hashMapOf<String, Variant.Map>()

    init {
        // Registers during construction, so every later event of this lifecycle reaches this
        // object.
        mvvmLifecycle.viewModelLifecycle.addLifecycleListener(this)
    }

    override fun onViewModelLifecycleEvent(event: ViewModelLifecycleEvent, view: MVVMView<*>, viewModel: StatefulViewModel) {
        when (event) {
            is ViewModelLifecycleEvent.PRE_CREATE -> {
                // Uses remove rather than get, so a context is applied to one view only; keys
                // already in the view's context are overwritten.
                viewCreatedContexts.remove(event.moduleName)?.let { ctx ->
                    ctx.forEach {
                        view.mvvmContext.viewCreatedContext[it.key] = it.value
                    }
                }

                if (view is _MVVMViewGroup<*, *>) {
                    GlobalViewRefTable.addRef(view as View)
                    // The star-projected group is cast so that items of any type can be passed to
                    // its hooks.
                    bindExtensionViewProperties(view as _MVVMViewGroup<*, Any?>, viewModel)
                }
            }
            is ViewModelLifecycleEvent.PRE_ATTACH -> {
                // The view is leaving the taken state, so its taken ref and its pooled view model
                // are cleared before it is reattached.
                GlobalTakenRefTable.removeRef(view as View)
                MVVMViewModelTakenPool.removeTakenViewModel(view)

                MVVMViewContext.attach(view, mvvmLifecycle)
                // Runs only when the view already has a parent. The cast throws ClassCastException
                // if the parent's context is not a MutableContextWrapper.
                view.parent?.let { parent ->
                    MVVMViewModelTakenPool.attachViewContext(
                        view,
                        ((parent as ViewGroup).context as MutableContextWrapper).baseContext
                    )
                }

                // Needed because TAKEN unbound the extension props.
                rebindExtensionViewProperties(view, viewModel)
            }
            is ViewModelLifecycleEvent.TAKEN -> {
                // Pools the view model keyed by the view, so that a later PRE_ATTACH or
                // TAKEN_VIEW_DESTROYED can remove it.
                MVVMViewModelTakenPool.addTakenViewModel(view, viewModel)
                MVVMViewModelTakenPool.detachViewContext(view)

                MVVMViewContext.detach(view)

                unbindExtensionViewProperties(viewModel)
            }
            is ViewModelLifecycleEvent.DESTROYED -> {
                // Only the view ref is dropped here; taken entries are cleared on
                // TAKEN_VIEW_DESTROYED instead.
                GlobalViewRefTable.removeRef(view as View)
            }
            is ViewModelLifecycleEvent.TAKEN_VIEW_DESTROYED -> {
                MVVMViewModelTakenPool.removeTakenViewModel(view)
                GlobalTakenRefTable.removeRef(view as View)
                // A destroyed taken view is removed from all three places: the pool, the taken
                // table and the view table.
                GlobalViewRefTable.removeRef(view)
            }
            else -> {

            }
        }
    }

    /**
     * Each binding forwards the Variant payload from the view model to the matching handler, with
     * this group as parent; the second lambda argument is ignored.
     */
    private fun bindExtensionViewProperties(view: _MVVMViewGroup<*, Any?>, viewModel: StatefulViewModel) {
        viewModel.bindChildrenView { itv, _ ->
            onChildrenViewChanged(view, itv)
        }

        viewModel.bindUpdateItemView { iuiv, _ ->
            onChildViewUpdated(view, iuiv)
        }

        viewModel.bindTakeItemView { itiv, _ ->
            onChildViewTaken(view, itiv)
        }

        viewModel.bindRemoveItemView { iriv, _ ->
            onChildViewRemoved(view, iriv)
        }

        viewModel.bindAddItemView { iaiv, _ ->
            onChildViewAdded(view, iaiv)
        }

        viewModel.bindDestroyItemView { idiv, _ ->
            onChildViewDestroy(view, idiv)
        }
    }

    private fun unbindExtensionViewProperties(viewModel: StatefulViewModel) {
        viewModel.unbindAllPropEx()
    }

    private fun rebindExtensionViewProperties(view: MVVMView<*>, viewModel: StatefulViewModel) {
        // Restores bindings in this order: state props, then group child callbacks, then
        // annotation-driven bindings.
        mvvmLifecycle.viewModelLifecycle.bindStateProp(view, viewModel)

        if (view is _MVVMViewGroup<*, *>) {
            bindExtensionViewProperties(view as _MVVMViewGroup<*, Any?>, viewModel)
        }

        MVVMViewAnnotationProcessor.process(view, viewModel)
    }

    private fun onChildrenViewChanged(parent: _MVVMViewGroup<*, Any?>, childrenViews: Variant.List) {
        // A list of three entries yields three items, in the same order, passed in one call.
        val items = childrenViews.map { parent.viewItemFactory.createViewItem(parent, it) }
        parent.onChildViewsChanged(items)
        parent.mvvmContext.weakenChildrenRefTable()
    }

    private fun onChildViewUpdated(parent: _MVVMViewGroup<*, Any?>, childView: Variant.Map) {
        val item = parent.viewItemFactory.createViewItem(parent, childView)
        parent.onChildViewUpdate(item)
    }

    private fun onChildViewTaken(parent: _MVVMViewGroup<*, Any?>, childView: Variant.Map) {
        // Throws ClassCastException if the factory returns a non-null item that is not an
        // ExtensionViewItem.
        val item = parent.viewItemFactory.createViewItem(parent, childView) as ExtensionViewItem?
        preChildViewTaken(item, childView)
        // The view is recorded in GlobalTakenRefTable before the parent handles the take, and the
        // view lifecycle is notified afterwards.
        parent.onChildViewTake(item)
        childViewTaken(item)
    }

    private fun preChildViewTaken(item: ExtensionViewItem?, childView: Variant.Map) {
        // Keyed by the child's integer "view" reference; onChildViewDestroy later looks the view
        // up by this key.
        item?.let { extViewItem ->
            extViewItem.view?.let {
                GlobalTakenRefTable.setRef(it, childView.getInteger("view"))
            }
        }
    }

    private fun childViewTaken(item: ExtensionViewItem?) {
        item?.let { extViewItem ->
            extViewItem.view?.let {
                mvvmLifecycle.viewLifecycle.onChildViewTaken(it)
            }
        }
    }

    /**
     * An item counts as a re-added taken view only if its view is in GlobalTakenRefTable. Such a
     * view loses its taken ref, gets its view context reattached to the parent's context, and the
     * view lifecycle is notified. Any other item passes through untouched.
     */
    private fun onTakenViewIfAdded(item: Any?, parent: _MVVMViewGroup<*, Any?>) {
        (item as? ExtensionViewItem)?.let { extViewItem ->
            if (GlobalTakenRefTable.hasRef(extViewItem.view)) {
                GlobalTakenRefTable.removeRef(extViewItem.view)
                MVVMViewModelTakenPool.attachViewContext(extViewItem.view, parent.context)
                mvvmLifecycle.viewLifecycle.onTakeChildAdded(extViewItem.view)
            }
        }
    }

    private fun onChildViewAdded(parent: _MVVMViewGroup<*, Any?>, childView: Variant.Map) {
        val item = parent.viewItemFactory.createViewItem(parent, childView)
        // Runs before the parent's add hook, so a re-added taken view is already restored when the
        // group adds it.
        onTakenViewIfAdded(item, parent)
        parent.onChildViewAdd(item)
    }

    private fun onChildViewRemoved(parent: _MVVMViewGroup<*, Any?>, childView: Variant.Map) {
        val item = parent.viewItemFactory.createViewItem(parent, childView)
        parent.onChildViewRemove(item)
        // Drops the child's integer reference from the group's table after the parent has removed
        // the child.
        parent.mvvmContext.childrenRefTable.remove(childView.getInteger("view"))
    }

    private fun onChildViewDestroy(parent: _MVVMViewGroup<*, Any?>, childView: Variant.Map) {
        // Looks the child up in the taken table by its "view" reference, so this path applies to
        // taken children only.
        mvvmLifecycle.viewLifecycle.onTakenChildDestroy(GlobalTakenRefTable.getOrThrow(childView.getInteger("view")))
    }
}
