@file:JvmName("MVVMViewKt")

package com.tencent.wemeet.sdk.appcommon.mvvm

import android.app.Activity
import android.content.Context
import android.view.View
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.getViewModelOf
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.getViewModelOrNull

val MVVMView<*>.context: Context get() = (this as View).context
/**
 * Throws NullPointerException when the view's context does not resolve to an Activity.
 */
val MVVMView<*>.activity: Activity get() = context.asActivity()!!
val MVVMView<*>.extensionId: String get() = mvvmContext.extensionId
val <T : StatefulViewModel> MVVMView<T>.viewModel: T get() = getViewModelOf(this)

fun <T : StatefulViewModel> MVVMView<T>.isViewModelAttached(): Boolean =
    mvvmContextOrNull?.lifecycle?.viewModelLifecycle?.getViewModel(this)?.attached == true

fun MVVMView<*>.doOnAttach(action: () -> Unit) {
    if (isViewModelAttached()) {
        action()
    } else {
        // With no view model present, nothing is registered and the action never runs.
        val vm = getViewModelOrNull(this)
        vm?.addLifecycleListener(object : StatefulViewModel.LifecycleCallback {
            override fun onAttached(vm: StatefulViewModel) {
                action()
                // The listener removes itself after the first call, so the action runs at most
                // once.
                vm.removeLifecycleListener(this)
            }

            override fun onDetached(vm: StatefulViewModel) {

            }
        })
    }
}

internal fun MVVMView<*>.toSimpleString(): String {
    return StringBuilder(256)
        .append(this::class.java.name)
        .append('{')
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append('}')
        .toString()
}
