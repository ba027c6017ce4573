/*
 * Tracks live StatefulViewModel instances grouped by view-model type and publishes per-type counts
 * of attached, detached, visible and invisible instances. As a global lifecycle listener, each
 * callback passes its change to dispatchViewModelStaticsUpdate, which applies it to
 * viewModelStore, rebuilds the statics snapshot, logs it and hands that snapshot to each
 * registered callback. Only creation and destruction change the store; attach, detach and
 * visibility events just trigger a recount.
 */
package com.tencent.wemeet.sdk.appcommon.debug

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.define.ViewModelDefine
import com.tencent.wemeet.sdk.util.log.LogTag
import java.util.concurrent.CopyOnWriteArrayList

object ViewModelMonitor : StatefulViewModel.GlobalLifecycleListener {
    const val enabled = false

    data class ViewModelStaticsItem(
        val viewModelName: String,
        val viewModelType: Int,
        val attachedCount: Int,
        val detachedCount: Int,
        val visibleCount: Int,
        val invisibleCount: Int,
    )

    private object ViewModelName {
        private const val viewModelTypePrefix = "kViewModel"
        /**
         * Reads each static field whose name starts with the prefix and maps its value to the rest
         * of the name, so a field kViewModelFoo holding 7 becomes 7 to "Foo".
         */
        private val viewModelNamesByTypes: HashMap<Int, String> =
            ViewModelDefine::class.java.fields
                .filter { it.name.startsWith("kViewModel") }
                .associateTo(HashMap()) {
                    val viewModelType = it.get(null) as Int
                    val viewModelName = it.name.substring("kViewModel".length)
                    viewModelType to viewModelName
                }
        private val viewModelNames = HashMap<Int, String>()

        operator fun get(viewModel: StatefulViewModel): String {
            // Requires a matching constant for the type, otherwise the !! throws.
            return viewModelNamesByTypes[viewModel.viewModelType]!!
        }
    }

    data class ViewModelStatics(
        val items: List<ViewModelStaticsItem>
    ) {
        override fun toString(): String {
            return buildString {
                appendLine("ViewModelStatics:")
                items.forEach {
                    // Only attached and detached counts appear here; visibility counts are left
                    // out.
                    appendLine("${it.viewModelName}: attached: ${it.attachedCount}, detached: ${it.detachedCount}")
                }
            }
        }
    }

    interface StaticsUpdateCallback {
        fun onViewModelStaticsUpdate(statics: ViewModelStatics)
    }

    var statics: ViewModelStatics = ViewModelStatics(emptyList())
        private set

    /**
     * The copy-on-write list lets forEach walk a stable snapshot even if callbacks change
     * meanwhile.
     */
    private val callbacks = CopyOnWriteArrayList<StaticsUpdateCallback>()

    internal val viewModelStore = HashMap<Int, ArrayList<StatefulViewModel>>()

    private fun dispatchViewModelStaticsUpdate(update: () -> Unit) {
        // The update runs first so the rebuilt statics already reflect the event being reported.
        update()
        statics = dumpViewModels()
        logStatics()
        callbacks.forEach {
            it.onViewModelStaticsUpdate(statics)
        }
    }

    private fun dumpViewModels(): ViewModelStatics {
        return ViewModelStatics(
            viewModelStore.entries.map { entry ->
                val viewModels = entry.value
                // Every stored list holds at least one instance because empty groups are removed
                // on destroy, so first() has an element; it supplies the name and type for the
                // whole group.
                val viewModel = viewModels.first()
                val attachedCount = viewModels.sumOf { it.attached.toInt() }
                // Derived from the group size: 3 instances with 2 attached gives 1 detached.
                val detachedCount = viewModels.size - attachedCount
                val visibleCount = viewModels.sumOf { it.visible().toInt() }
                val invisibleCount = viewModels.size - visibleCount
                ViewModelStaticsItem(
                    getViewModelName(viewModel),
                    viewModel.viewModelType,
                    attachedCount,
                    detachedCount,
                    visibleCount,
                    invisibleCount
                )
            }
        )
    }

    private fun getViewModelName(viewModel: StatefulViewModel): String = ViewModelName[viewModel]

    private fun logStatics() {
        statics.items
            .map {
                "${it.viewModelName}: attached: ${it.attachedCount}, detached: ${it.detachedCount}, visible: ${it.visibleCount}, invisible: ${it.invisibleCount}"
            }
            .chunked(20)
            .forEachIndexed { _, _ ->
                // only the default log tag is resolved; no output is written here
                LogTag.DEFAULT
            }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) = dispatchViewModelStaticsUpdate {
    }

    override fun onViewModelCreated(vm: StatefulViewModel) = dispatchViewModelStaticsUpdate {
        // Creates the type's list on its first instance.
        viewModelStore.getOrPut(vm.viewModelType) { arrayListOf() }.add(vm)
    }

    override fun onViewModelDestroyed(vm: StatefulViewModel) =
        dispatchViewModelStaticsUpdate {
            viewModelStore[vm.viewModelType]?.let {
                it.remove(vm)
                // Dropping an emptied group keeps first() in dumpViewModels valid and removes the
                // type from statics.
                if (it.isEmpty()) viewModelStore.remove(vm.viewModelType)
            }
        }

    override fun onViewModelDetached(vm: StatefulViewModel) = dispatchViewModelStaticsUpdate {
    }

    override fun onViewModelVisibilityChanged(vm: StatefulViewModel) = dispatchViewModelStaticsUpdate {
    }

    /**
     * Maps true to 1 and false to 0 so sumOf can count flags.
     */
    private fun Boolean.toInt(): Int = if (this) 1 else 0
}
