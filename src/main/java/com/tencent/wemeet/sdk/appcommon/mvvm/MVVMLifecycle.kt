/*
 * Pairs a lifecycle owner with a view-model lifecycle and, on construction, builds the view-tree,
 * context-manager and extension-view lifecycles, each handed this object. Process-wide bit flags
 * in the companion change behaviour, and hasFlag tests them with a bitwise AND. The companion also
 * builds lifecycles backed by RemoteViewModelLifecycle and can preload that class.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

class MVVMLifecycle(
    val owner: MVVMLifecycleOwner,
    internal val viewModelLifecycle: ViewModelLifecycle,
) {

    /**
     * Built during construction, so owner.decorView and owner.contentView must be readable by
     * then.
     */
    val viewLifecycle: ViewTreeLifecycle = ViewTreeLifecycle(this, owner.decorView, owner.contentView)

    private val mvvmContextManager = MVVMViewContextManager(this)
    internal fun requireExtensionViewLifecycle(): ExtensionViewLifecycle =
        extensionViewLifecycle

    private val extensionViewLifecycle = ExtensionViewLifecycle(this)
    override fun toString(): String {
        return "MVVMLifecycle(owner=$owner, viewModelLifecycle=$viewModelLifecycle, viewLifecycle=$viewLifecycle, " +
                "extensionViewLifecycle=$extensionViewLifecycle)"
    }

    companion object {
        const val FLAG_DESTROY_DETACHED_VIEW_NO_CHECK = 0x0001L
        var flags: Long = 0

        fun createRemoteMVVMLifecycle(
            owner: MVVMLifecycleOwner,
            viewModelInitializer: (MVVMView<*>, StatefulViewModel) -> Unit,
        ): MVVMLifecycle {
            return MVVMLifecycle(
                owner,
                RemoteViewModelLifecycle(viewModelInitializer),
            )
        }

        internal fun hasFlag(flag: Long): Boolean {
            // For example, flags 0x0001 ANDed with FLAG_DESTROY_DETACHED_VIEW_NO_CHECK gives 1, so
            // the result is true; flags 0 gives false.
            return flags.and(flag) != 0L
        }

        fun preloadRemoteMVVMLifecycle() {
            RemoteViewModelLifecycle.preload()
        }
    }
}
