/*
 * Declares an appbox view that is tied to its view model only by metadata and has no properties or
 * listeners of its own. Its child binding is attached once inflation finishes.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import appbox.binding.PlainViewBinding

@WemeetModule(name = "appbox")
class ThirdAppLogicalView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {
    /**
     * Assigned only in onFinishInflate, so reading it before inflation completes would throw.
     */
    private lateinit var binding: PlainViewBinding
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PlainViewBinding.bind(this)
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(533295260)
    }
}
