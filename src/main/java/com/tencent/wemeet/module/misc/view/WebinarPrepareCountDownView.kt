/*
 * Shows or hides a single text line for the webinar preparation countdown, driven by the view
 * model that the MVVM layer binds through viewModelMetadata. Each update of the bound map property
 * reaches onUpdateDate, which either sets the text and shows the view or collapses it, and no
 * other code here changes the text.
 */
package com.tencent.wemeet.module.misc.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.webinar_preparation_count_down.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/*
    WebinarPreparationCountDownUpdateItemInfoFields
 */
@WemeetModule(name = "misc")
class WebinarPrepareCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : AppCompatTextView(context, attrs, style), MVVMStatefulView {

    /*
        kMapUpdateItemInfo
     */
    @VMProperty(name = WRViewModel.Prop_WebinarPreparationCountDown_kMapUpdateItemInfo)
    fun onUpdateDate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "kMapUpdateItemInfo $data", null, "WebinarPrepareCountDownView.kt", "onUpdateDate", 32)
        // When the flag is false the view becomes GONE, so it takes no layout space, and the old
        // text stays in place until a later update shows the view again.
        if (data.getBoolean("WebinarPreparationCountDownUpdateItemInfoFields_kBooleanItemInfoCountDownVisible")) {
            text = data.getString("WebinarPreparationCountDownUpdateItemInfoFields_kStringItemInfoCountDownText")
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata.of(407336936)


    /**
     * Calls the superclass first, so the base attachment handling runs before the log entry is
     * written.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "kMapUpdateItemInfo", null, "WebinarPrepareCountDownView.kt", "onViewModelAttached", 27)
    }

}
