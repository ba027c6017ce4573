/*
 * A view-model-bound ConstraintLayout whose only shown reaction to view-model data is logging.
 * Each UI data map the view model pushes through onUiDataUpdate is written to the log.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "record")
class RecordMainButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * Builds a new metadata object with this fixed id on every read.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(383173615)

    interface OnUiDataUpdateListener {

    }

    /**
     * 设置 UI 数据更新监听，目前不做处理
     * @param uiDataUpdate
     * @see OnUiDataUpdateListener
     */
    fun setOnUiDataUpdate(uiDataUpdate: OnUiDataUpdateListener) {
    }

    @VMProperty(name = 1083469)
    fun onUiDataUpdate(data: Variant.Map) {
        val tag = LogTag.DEFAULT
        // Interpolates the whole map into the message, so the full contents of each update appear
        // in the log.
        LoggerHolder.log(6, tag.name, "onUiDataUpdate:$data", null, "RecordMainButtonView.kt", "onUiDataUpdate", 27)
    }
}
