/*
 * Links a view model of type 196 to a single listener. The view model pushes UI data through
 * property 264, and each update is logged and then forwarded as a copy. requestStatus sends action
 * 275 to the same view model. Updates that arrive before setOnUiDataUpdate is called are only
 * logged.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.record

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "app")
class RecordMainButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType get(): Int {
        return 196
    }

    /**
     * Stays null until setOnUiDataUpdate is called; each later call replaces the previous
     * listener.
     */
    private var uiDataListener: UiDataListener? = null

    @VMProperty(name = 264)
    fun onUiDataUpdate(data: Variant.Map) {
        WeMeetLog.i("Log", "onUiDataUpdate:$data")
        // The safe call drops the update when no listener is set, and the listener gets
        // data.copy() rather than the received map.
        uiDataListener?.onUiData(data.copy())
    }

    fun requestStatus() {
        getViewModel().handle(275)
    }

    fun setOnUiDataUpdate(uiDataUpdate: UiDataListener) {
        uiDataListener = uiDataUpdate
    }


    @WemeetModule(name = "app")
    interface UiDataListener {
        fun onUiData(data: Variant.Map)
    }
}
