/*
 * Keeps a map from each MVVMView to its StatefulViewModel and takes that view model through
 * creation, attach, detach, visibility, pause, resume, stop, hand-off ("taken") and destruction.
 * Most entry points wrap their work in enqueue. That launches on a main-immediate scope with an
 * UNDISPATCHED start, so a block runs inline in the caller until its first suspension. Every
 * lifecycle step ends in dispatchViewModelLifecycleEvent, which logs the step and notifies the
 * registered listeners. createViewModel or preAddTakenViewModel must register a view before the
 * bulk operations, which walk the map, can reach it.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.MVVMViewAnnotationProcessor
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.createViewModelOf as createViewModelOfRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.viewModelMetadataCompat
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.viewModelOrNull
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel as mvvmViewModelOf
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewRefTable
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewWeakRefTable
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * ViewModel 生命周期
 */
open class ViewModelLifecycle(private val viewModelInitializer: ((MVVMView<*>, StatefulViewModel) -> Unit)?) {
    /**
     * A copy-on-write list iterates over a snapshot, so a listener may add or remove listeners
     * while an event is being dispatched.
     */
    private val listeners = CopyOnWriteArrayList<ViewModelLifecycleListener>()
    /**
     * Shared registry, mutated only inside enqueued blocks. Bulk operations iterate it directly,
     * so it must not change while they run; this is why bulk teardown defers the removals to a
     * final clear().
     */
    private val mvvmViews: MutableMap<MVVMView<*>, StatefulViewModel> = mutableMapOf()
    protected val coroutineScope: CoroutineScope = MainImmediateScope()

    // Runs the block on the main scope, starting without a dispatch
    protected open fun enqueue(block: suspend () -> Unit) {
        // With UNDISPATCHED the block starts synchronously on the calling thread and only leaves
        // it if it suspends.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
    }

    protected open suspend fun createViewModelOf(
        view: MVVMView<*>,
        viewModelMetadata: ViewModelMetadata
    ): StatefulViewModel {
        // The runtime comes from the metadata's module, resolved for this specific view.
        return createViewModelOfRuntime(view, viewModelMetadata.module.getRuntime(view))
    }

    /**
     * VM is erased, so the as? cast cannot reject a mismatched type; null comes only from a view
     * that has no entry.
     */
    fun <T : MVVMView<VM>, VM> getViewModel(view: T): VM? {
        @Suppress("UNCHECKED_CAST")
        return mvvmViews[view] as? VM
    }

    internal fun addLifecycleListener(listener: ViewModelLifecycleListener) {
        listeners.add(listener)
    }

    /**
     * Only view models whose attached flag is false are passed on, so already attached ones are
     * not attached a second time.
     */
    internal fun attachAllViewModels(reason: String) {
        forEachViewAndViewModel { view, viewModel ->
            if (!viewModel.attached) {
                attachViewModel(view, reason)
            }
        }
    }

    internal fun attachViewModel(view: MVVMView<*>, reason: String) {
        enqueue {
            val viewModel = mvvmViewModelOf(view)
            try {
                // The attach context is the navigator context's map plus two extra keys: the
                // view's params and a reference handle for the view.
                val context = view.mvvmContext.navigatorContext.asMap().apply {
                    // fall back to the weak reference table when the view has no strong reference
                    val ctx = GlobalViewRefTable.getRef(view as View).let {
                        // A strong-table result of 0L is treated as no entry, so the weak table's
                        // handle is used instead.
                        if (it == 0L) GlobalViewWeakRefTable.getRef(view) else it
                    }
                    set("view_params", view.viewParams)
                    set("view_context", ctx)
                }
                // attached throws IllegalAttachStateException for a view model that is already
                // attached; the handler logs it and rethrows it with the view class and view model
                // type.
                viewModel.attached(context.variant)
            } catch (e: StatefulViewModel.IllegalAttachStateException) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "StatefulViewModel.IllegalAttachStateException view = $view", null,
                    "ViewModelLifecycle.kt", "invokeSuspend", 107
                )
                throw StatefulViewModel.IllegalAttachStateException(
                    buildString {
                        append("Call attach on a attached view model: ")
                        append("viewClass = ${view::class.java}, ")
                        append("view model type = ${viewModel.viewModelType}")
                    }
                )
            }
            // The ATTACHED event and the view callback happen only after attached returns
            // normally.
            dispatchViewModelLifecycleEvent(ViewModelLifecycleEvent.ATTACHED(reason), view, viewModel)
            @Suppress("UNCHECKED_CAST")
            val attachedView = view as MVVMView<StatefulViewModel>
            attachedView.onViewModelAttached(viewModel)
        }
    }

    internal fun bindStateProp(view: MVVMView<*>, viewModel: StatefulViewModel) {
        // Both handlers ignore oldValue and forward only the new map: stateful changes go to
        // onStateChange and stateless ones to onStatelessInit.
        viewModel.bindStateful(object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                view.onStateChange(newValue)
            }
        })
        viewModel.bindStateless(object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                view.onStatelessInit(newValue)
            }
        })
    }

    internal fun createViewModel(view: MVVMView<*>) {
        // The duplicate check runs synchronously and throws IllegalStateException via error(),
        // before anything is enqueued.
        if (mvvmViews.containsKey(view)) {
            error("a view model already attached to view: $view")
        }
        enqueue {
            val metaData = view.viewModelMetadataCompat
            val viewModel = createViewModelOf(view, metaData)
            // The view model is stored before any event fires, so listeners and getViewModel can
            // already find it.
            mvvmViews[view] = viewModel

            // Local helper that fixes view and viewModel, so the calls below pass only the event.
            fun dispatchViewModelLifecycleEvent(event: ViewModelLifecycleEvent) =
                this@ViewModelLifecycle.dispatchViewModelLifecycleEvent(event, view, viewModel)
            dispatchViewModelLifecycleEvent(
                ViewModelLifecycleEvent.PRE_CREATE(metaData.getModuleName(view))
            )

            // Order matters here: the initializer and the state bindings are in place before the
            // annotation processor runs and before created() is called with the view-created
            // context.
            viewModelInitializer?.invoke(view, viewModel)
            bindStateProp(view, viewModel)
            MVVMViewAnnotationProcessor.process(view, viewModel)

            dispatchViewModelLifecycleEvent(ViewModelLifecycleEvent.CREATED)
            viewModel.created(view.mvvmContext.viewCreatedContext.variant)

            @Suppress("UNCHECKED_CAST")
            val createdView = view as MVVMView<StatefulViewModel>
            createdView.onViewModelCreated(viewModel)
        }
    }

    internal fun destroyViewModel(
        mvvmView: MVVMView<*>, viewModel: StatefulViewModel, reason: String,
        removeFromMap: Boolean = true, event: ViewModelLifecycleEvent = ViewModelLifecycleEvent.DESTROYED(reason)
    ) {
        // The view model is destroyed before it is unregistered and before listeners and the view
        // hear about it.
        viewModel.destroy()
        if (removeFromMap) {
            mvvmViews.remove(mvvmView)
        }
        dispatchViewModelLifecycleEvent(event, mvvmView, viewModel)
        mvvmView.onViewModelDestroyed()
    }

    internal fun destroyViewModel(view: MVVMView<*>, reason: String) {
        // Every MVVMView passed here has to be an Android View; otherwise this cast throws
        // ClassCastException.
        view as View
        // Input cancellation and stopping RecyclerView scrolling happen immediately; only the
        // destruction itself is enqueued.
        view.cancelPendingInputEvents()
        if (view is RecyclerView) {
            view.stopScroll()
        }

        enqueue {
            // If viewModelOrNull yields null, nothing is destroyed and no event is sent.
            view.viewModelOrNull?.let { viewModel -> destroyViewModel(view, viewModel, reason) }
        }
    }

    internal fun detachAllViewModels(reason: String) {
        forEachViewAndViewModel { view, viewModel ->
            if (viewModel.attached) {
                detachViewModel(view, viewModel, reason)
            }
        }
    }

    /**
     * Each view model is detached if needed and then destroyed with removeFromMap false, because
     * removing entries during this iteration would break it; the map is cleared once the loop
     * ends.
     */
    internal fun detachAndDestroyAllViewModels(reason: String) {
        enqueue {
            forEachViewAndViewModel { view, viewModel ->
                if (viewModel.attached) {
                    detachViewModel(view, viewModel, reason)
                }
                destroyViewModel(view, viewModel, reason, false)
            }
            mvvmViews.clear()
        }
    }

    internal fun detachViewModel(view: MVVMView<*>, reason: String) {
        enqueue {
            val viewModel = mvvmViewModelOf(view)
            detachViewModel(view, viewModel, reason)
        }
    }

    /**
     * Rethrows a detach on a view model that is not attached, adding the view and the view model
     * to the message; DETACHED is dispatched only on success.
     */
    private fun detachViewModel(view: MVVMView<*>, viewModel: StatefulViewModel, reason: String) {
        try {
            viewModel.detached()
        } catch (e: StatefulViewModel.IllegalAttachStateException) {
            throw StatefulViewModel.IllegalAttachStateException(
                buildString {
                    append("Call detach on a detached view model: ")
                    append("view = $view, ")
                    append("view model = $viewModel")
                }
            )
        }
        dispatchViewModelLifecycleEvent(ViewModelLifecycleEvent.DETACHED(reason), view, viewModel)
        view.onViewModelDetached()
    }

    internal fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        // Host lifecycle events go to every registered view, whether or not its view model is
        // attached.
        forEachViewAndViewModel { view, _ ->
            view.onActivityLifecycleEvent(event)
        }
    }

    private fun dispatchViewModelLifecycleEvent(event: ViewModelLifecycleEvent, view: MVVMView<*>, viewModel: StatefulViewModel) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${event.name}: reason = ${event.reason}, vm = $viewModel, view = ${view.toSimpleString()}",
            null, "ViewModelLifecycle.kt", "dispatchViewModelLifecycleEvent", 266
        )

        listeners.forEach {
            it.onViewModelLifecycleEvent(event, view, viewModel)
        }
    }

    private fun forEachViewAndViewModel(action: (MVVMView<*>, StatefulViewModel) -> Unit) {
        for ((view, viewModel) in mvvmViews) {
            action(view, viewModel)
        }
    }

    private fun forEachViewModel(action: (StatefulViewModel) -> Unit) {
        for (viewModel in mvvmViews.values) {
            action(viewModel)
        }
    }

    internal fun pauseAllViewModels() {
        enqueue {
            forEachViewModel { viewModel ->
                viewModel.pause()
            }
        }
    }

    /**
     * Registers a view model obtained from the taken pool and sends PRE_ATTACH. It runs the
     * initializer but does not bind state props or call created.
     */
    internal fun preAddTakenViewModel(view: MVVMView<*>, reason: String) {
        enqueue {
            val viewModel = MVVMViewModelTakenPool.getTakenViewModel(view)
            mvvmViews[view] = viewModel

            dispatchViewModelLifecycleEvent(ViewModelLifecycleEvent.PRE_ATTACH(reason), view, viewModel)
            viewModelInitializer?.invoke(view, viewModel)
        }
    }

    /**
     * Clears the loading, alert and toast UI bindings before the view model is handed to another
     * owner.
     */
    private fun resetUiHandler(vm: StatefulViewModel) {
        vm.bindLoadingUI(null)
        vm.bindAlertUI(null)
        vm.bindWmToastUI(null)
    }

    internal fun removeLifecycleListener(listener: ViewModelLifecycleListener) {
        listeners.remove(listener)
    }

    internal fun resumeAllViewModels() {
        enqueue {
            forEachViewModel { viewModel ->
                viewModel.resume()
            }
        }
    }

    internal fun setAllViewModelsVisible(visible: Boolean) {
        enqueue {
            forEachViewAndViewModel { view, _ ->
                setVisibleInternal(view, visible)
            }
        }
    }

    private fun setVisibleInternal(view: MVVMView<*>, visible: Boolean) {
        mvvmViewModelOf(view).setVisible(visible)
        view.onViewModelVisibilityChanged(visible)
    }

    internal fun setVisible(view: MVVMView<*>, visible: Boolean) {
        enqueue {
            setVisibleInternal(view, visible)
        }
    }

    /**
     * When setInvisible is true, only the view model's visibility changes; unlike
     * setVisibleInternal, views get no onViewModelVisibilityChanged callback.
     */
    internal fun stopAllViewModels(setInvisible: Boolean) {
        enqueue {
            forEachViewModel { viewModel ->
                viewModel.stop()
                if (setInvisible) {
                    viewModel.setVisible(false)
                }
            }
        }
    }

    /**
     * The view model is unbound from UI handlers and announced as TAKEN, then removed from the map
     * without being destroyed.
     */
    internal fun takenViewModel(view: MVVMView<*>, reason: String) {
        enqueue {
            val viewModel = mvvmViewModelOf(view)
            resetUiHandler(viewModel)
            dispatchViewModelLifecycleEvent(ViewModelLifecycleEvent.TAKEN(reason), view, viewModel)
            view.onViewModelTaken()
            mvvmViews.remove(view)
        }
    }

    internal fun updateRouterParams() {
        enqueue {
            // The loop works on a copied list of the entries, so it does not depend on the map
            // staying unchanged while it runs.
            for ((key, viewModel) in mvvmViews.toList()) {
                if (viewModel.attached) {
                    // Router params are pushed only to attached view models; detached ones keep
                    // their previous params.
                    viewModel.setUpdateRouterParams(key.mvvmContext.navigatorContext)
                }
            }
        }
    }

}
