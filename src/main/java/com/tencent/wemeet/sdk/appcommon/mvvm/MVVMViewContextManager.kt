/*
 * Ties each view's MVVMViewContext to its view model's lifecycle. The manager registers itself
 * with viewModelLifecycle as soon as it is built. It attaches a context to the view on PRE_CREATE
 * and detaches it on DESTROYED, and ignores every other event. A context therefore exists from
 * just before the view model is created until that view model is destroyed.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

internal class MVVMViewContextManager(private val mvvmLifecycle: MVVMLifecycle) :
    ViewModelLifecycleListener {

    init {
        mvvmLifecycle.viewModelLifecycle.addLifecycleListener(this)
    }

    override fun onViewModelLifecycleEvent(
        event: ViewModelLifecycleEvent,
        view: MVVMView<*>,
        viewModel: StatefulViewModel,
    ) {
        when (event) {
            is ViewModelLifecycleEvent.PRE_CREATE -> {
                MVVMViewContext.attach(view, mvvmLifecycle)
            }
            is ViewModelLifecycleEvent.CREATED -> Unit
            is ViewModelLifecycleEvent.ATTACHED -> Unit
            is ViewModelLifecycleEvent.TAKEN -> Unit
            is ViewModelLifecycleEvent.TAKEN_VIEW_DESTROYED -> Unit
            is ViewModelLifecycleEvent.PRE_ATTACH -> Unit
            is ViewModelLifecycleEvent.DETACHED -> Unit
            is ViewModelLifecycleEvent.DESTROYED -> {
                MVVMViewContext.detach(view)
            }
        }
    }

}
