/*
 * A status bar that shows the web share title pushed by its view model. The layout is inflated
 * into this ConstraintLayout at construction, so the binding is ready before any property update
 * arrives.
 */
package com.tencent.wemeet.module.webshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import databinding.WebShareStatusBarBinding

@WemeetModule(name = "web_share")
class WebShareStatusBarView constructor(ctx: Context, attrs: AttributeSet) : ConstraintLayout(ctx, attrs),
    MVVMView<StatefulViewModel> {
    override val viewModelType: Int get() = 963174469

    private val binding: WebShareStatusBarBinding =
        WebShareStatusBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Called when the view model's title property changes. The title string is shown as it is,
     * replacing the previous text.
     */
    @VMProperty(name = 723391)
    fun onWebShareTitleUpdated(title: String) {
        binding.title.text = title
    }
}
