/*
 * An empty View that only joins the MVVM framework by declaring view-model type 285; it has no
 * fields, drawing or property handlers of its own.
 */
package com.tencent.wemeet.components.professional.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView

class ResLimitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType get() = 285
}
