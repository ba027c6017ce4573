/*
 * A frame layout for QR-scan login whose only logic of its own is the view model type number it
 * returns; it adds no bindings or listeners.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView

@WemeetModule(name = "login")
class QrScanLoginView(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs), MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 318463542
}
