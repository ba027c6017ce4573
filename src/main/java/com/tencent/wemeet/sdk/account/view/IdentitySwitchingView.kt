/*
 * Reuses the AccountSelectionView screen under view model type 174. searchSupers = true lets
 * binding use superclass methods, since this class declares no property handlers of its own.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMBindingOptions

@VMBindingOptions(searchSupers = true)
class IdentitySwitchingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AccountSelectionView(context, attrs), View.OnClickListener,
    MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 174
}
