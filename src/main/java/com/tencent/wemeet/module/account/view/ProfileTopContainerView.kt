/*
 * A LinearLayout that joins the MVVM view-group framework by reporting fixed view-model metadata.
 * It adds no children, layout or behaviour of its own.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "account")
class ProfileTopContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMViewGroup<ProfileTopContainerView> {

    /**
     * Computed on every read rather than stored. The same constant id is passed each time.
     */
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(850467268)
    }
}
