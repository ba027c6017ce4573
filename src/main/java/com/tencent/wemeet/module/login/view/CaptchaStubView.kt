/*
 * A layout view bound to a stateful view model. It declares its view model type by a numeric id.
 * It logs any map pushed to its annotated property. Once the view model is attached, it sends that
 * view model a numeric action.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule("login")
class CaptchaStubView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 8602667

    @VMProperty(name = 629385)
    fun onBindUI(data: Variant.Map) {
        // This only logs the map's string form, and nothing on screen changes.
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "CaptchaStubView.kt", "onBindUI", 29)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // This comes after the super call, so the base attach step runs before the action is sent.
        getViewModel().handle(770573)
    }
}
