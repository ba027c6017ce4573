/*
 * Callbacks an MVVM view receives about its view model, its state and the activity lifecycle.
 * Every callback defaults to doing nothing, and viewParams defaults to Variant.EMPTY.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import androidx.lifecycle.Lifecycle

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

interface MVVMView<T : StatefulViewModel> {

    /**
     * Used to determine the type of ViewModel.
     */
    val viewModelType: Int

    val viewParams: Variant
        get() = Variant.EMPTY

    fun onViewTreeInflated() = Unit
    fun onViewModelCreated(vm: T) = Unit
    fun onViewModelDestroyed() = Unit
    fun onViewModelAttached(vm: T) = Unit
    fun onViewModelDetached() = Unit
    fun onViewModelTaken() = Unit
    fun onViewModelVisibilityChanged(visible: Boolean) = Unit

    /**
     * @param value 直接获取 vm 建议使用 [onStateChange](value: StatefulData)
     */
    fun onStateChange(value: Variant.Map) {
        // Wraps the map in StatefulData and forwards it, so a view that overrides only the
        // StatefulData overload still gets map updates.
        onStateChange(StatefulData(value))
    }

    fun onStateChange(value: StatefulData) = Unit
    fun onStatelessInit(value: Variant.Map) = Unit
    fun onActivityLifecycleEvent(event: Lifecycle.Event) = Unit
}
