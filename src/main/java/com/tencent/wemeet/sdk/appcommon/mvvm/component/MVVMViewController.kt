/*
 * Lets a single MVVMView drive its view-model steps (create, attach, detach, destroy) by
 * forwarding each call, with that view, to the owner's ViewModelLifecycle.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelLifecycle

class MVVMViewController(owner: MVVMLifecycleOwner, private val view: MVVMView<*>) {
    /**
     * Captured once at construction, so the owner's mvvmLifecycle must already be set up.
     */
    private val viewModelLifecycle: ViewModelLifecycle =
        owner.mvvmLifecycle.viewModelLifecycle

    fun attach(reason: String) {
        viewModelLifecycle.attachViewModel(view, reason)
    }

    fun create() {
        viewModelLifecycle.createViewModel(view)
    }

    fun destroy(reason: String) {
        viewModelLifecycle.destroyViewModel(view, reason)
    }

    fun detach(reason: String) {
        viewModelLifecycle.detachViewModel(view, reason)
    }

    val isAttached: Boolean
        get() {
            val viewModel = viewModelLifecycle.getViewModel(
                view
            )
            // False when no view model exists yet for this view.
            return viewModel != null && viewModel.attached
        }
}
