/*
 * A rotate-button variant driven by a view model. It reports which video layout has been scrolled
 * to, and it takes its visibility from a property that the view model pushes back.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlinx.coroutines.launch

@WemeetModule(name = "video")
class RotateButtonUnified @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, style: Int = 0
) : RotateButtonBase(context, attrs, style), MVVMView<StatefulViewModel> {
    /**
     * Starts at 0, which no resolved type equals, so the first scroll event always reaches the
     * view model.
     */
    private var lastResolvedType = 0

    override val viewModelType: Int
        get() = 319699331

    fun onVideoItemScrolled(type: VideoViewType) {
        // The view model is only notified when the resolved type changes
        val resolvedType = when (type) {
            VideoViewType.BigSmall -> {
                1
            }
            VideoViewType.SecondBigSmall -> {
                2
            }
            else -> {
                3
            }
        }
        if (lastResolvedType != resolvedType) {
            lastResolvedType = resolvedType
            // The send runs in a coroutine on viewModelScope, while lastResolvedType is updated at
            // once, so repeated scrolls do not queue duplicate sends.
            viewModelScope.launch {
                viewModel.handle(157636, Variant.ofInt(resolvedType))
            }
        }
    }

    /**
     * Visibility follows this value alone, with no local flags combined in.
     */
    @VMProperty(name = 676864)
    fun onButtonInfoChanged(param: Boolean) {
        ViewUtils.setVisible(this, param)
    }
}
