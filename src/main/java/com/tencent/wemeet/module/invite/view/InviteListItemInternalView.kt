/*
 * Hosts one list row that has its own view model, with the row layout inflated into this
 * ConstraintLayout. The list adapter feeds each row's member map in through handlePrefetch.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import invite.binding.InviteListItemBinding
import kotlinx.coroutines.launch

@WemeetModule(name = "invite")
class InviteListItemInternalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata.of(443071241)
    private val binding = InviteListItemBinding.inflate(LayoutInflater.from(context), this)

    fun handlePrefetch(params: Variant.Map) {
        // The view model call is wrapped in a launch on viewModelScope, so its timing and
        // cancellation follow that scope, not the bind call.
        viewModelScope.launch {
            viewModel.handle(420901, params)
        }
    }
}
