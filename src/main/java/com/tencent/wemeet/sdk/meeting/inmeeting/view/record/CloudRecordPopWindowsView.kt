/*
 * A constraint layout bound to a stateful view model reacts to changes in the record status bar's
 * UI data map. It reads a pop-up flag and a state from the map and passes title and tips strings
 * to one registered listener. The listener must be set through setOnCloudRecordPopWindows before
 * updates arrive, or those pop-up requests reach no one.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.record

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.record_status_bar.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "app")
class CloudRecordPopWindowsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 186

    /**
     * Holds at most one listener, and each call to the setter replaces the previous one. While it
     * is null, qualifying updates are still logged but go nowhere.
     */
    private var popWindowsListener: PopWindowsListener? = null

    // Forwards the pop-up title and tips when a pop-up is requested and the state is not 4
    @VMProperty(name = WRViewModel.Prop_RecordStatusBar_kMapUiData)
    fun onUiDataUpdate(uiData: Variant.Map) {
        val data = uiData.copy()
        val isPopup = data.getBoolean(770033L)
        val state = data.getInteger(770016L)
        // Both checks must pass: state 4 with the flag true does nothing, and any state with the
        // flag false does nothing.
        if (state != 4L && isPopup) {
            val title = data.getString(770030L)
            val tips =
                data.getString(770031L)
            WeMeetLog.i(
                "Log",
                "CloudRecordPopWindowsView data:$title $tips $state $isPopup"
            )
            popWindowsListener?.onPopWindowsAction(title, tips)
        }
    }

    fun setOnCloudRecordPopWindows(listener: PopWindowsListener) {
        popWindowsListener = listener
    }

    @WemeetModule(name = "app")
    interface PopWindowsListener {
        fun onPopWindowsAction(title: String, data: String)
    }
}
