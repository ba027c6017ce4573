/*
 * A frame layout that inflates its bubble layout into itself at construction and declares the
 * view-model metadata the MVVM framework uses to bind it.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.screenshare.binding.BrushBubbleWindowBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

@WemeetModule(name = "screen_share")
open class BrushBubbleWindow(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context, attrs
), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata.ofApp(369)

    /**
     * Passing this with attachToParent true adds the inflated views as children at once, so
     * binding is usable as soon as the constructor returns.
     */
    val binding = BrushBubbleWindowBinding.inflate(LayoutInflater.from(context), this, true)

}
