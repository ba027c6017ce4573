/*
 * Gives a plain ViewGroup an MVVM lifecycle: subclasses bind views in initViewModel, and destroy
 * must be called by hand to permanently detach the view tree.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.view.ViewGroup

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView

internal open class MVVMFloatingView(private val view: ViewGroup) {

    open fun initViewModel(view: MVVMView<*>, viewModel: StatefulViewModel) {}

    private val MVVMFloatingViewLifecycle: MVVMFloatingViewLifecycle = MVVMFloatingViewLifecycle(view) { v, vm -> initViewModel(v, vm) }

    fun destroy() {
        MVVMFloatingViewLifecycle.onDestroy()
    }
}
