/*
 * Extension accessors on MVVMView for its Android context, activity, extension id and view model,
 * plus JVM-named function forms for Java callers. doOnAttach runs an action at once if the view
 * model is attached. Otherwise it registers a one-shot listener on the view model that runs the
 * action at the next attach and then unregisters. toSimpleString gives a short identity string for
 * logs.
 */
@file:JvmName("MVVMViewKt")

package com.tencent.wemeet.sdk.appcommon.mvvm

import android.app.Activity
import android.content.Context
import android.view.View
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.getViewModelOf
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.viewModelOrNull

/**
 * A non-View implementation of MVVMView fails this cast with ClassCastException.
 */
val MVVMView<*>.context: Context get() = (this as View).context
/**
 * Throws NullPointerException when asActivity yields null for this view's context.
 */
val MVVMView<*>.activity: Activity get() = context.asActivity()!!
/**
 * Goes through the throwing mvvmContext, so it fails when no context is attached.
 */
val MVVMView<*>.extensionId: String get() = mvvmContext.extensionId
val <T : StatefulViewModel> MVVMView<T>.viewModel: T get() = getViewModelOf(this)

/**
 * Function forms of [context], [activity] and [viewModel], as receiver calls and with the view as
 * argument.
 */
@JvmName("contextOf")
fun MVVMView<*>.getContext(): Context = context
@JvmName("activityOf")
fun MVVMView<*>.getActivity(): Activity = activity
@JvmName("activityOfView")
fun getActivity(view: MVVMView<*>): Activity = view.activity
@Suppress("UNCHECKED_CAST")
@JvmName("viewModelOf")
fun <T : StatefulViewModel> MVVMView<out T>.getViewModel(): T = getViewModelOf(this as MVVMView<T>)
@JvmName("viewModelOfView")
fun <T : StatefulViewModel> getViewModel(view: MVVMView<out T>): T = view.getViewModel()

/**
 * A missing context, lifecycle or view model record at any step gives false, not an exception.
 */
fun MVVMView<*>.isViewModelAttached(): Boolean =
    mvvmContextOrNull?.lifecycle?.viewModelLifecycle?.getViewModel(this)?.attached == true

fun MVVMView<*>.doOnAttach(action: () -> Unit) {
    if (isViewModelAttached()) {
        action()
    } else {
        // With no view model present, nothing is registered and the action never runs.
        val vm = viewModelOrNull
        vm?.addLifecycleListener(object : StatefulViewModel.LifecycleCallback {
            override fun onAttached(vm: StatefulViewModel) {
                action()
                // The listener removes itself after the first attach, so a later detach and
                // re-attach does not repeat the action.
                vm.removeLifecycleListener(this)
            }

            override fun onDetached(vm: StatefulViewModel) {

            }
        })
    }
}

internal fun MVVMView<*>.toSimpleString(): String {
    // The class name is followed by the identity hash in hex; a hash of 255 gives "Name{ff}".
    return StringBuilder(256)
        .append(this::class.java.name)
        .append('{')
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append('}')
        .toString()
}
