/*
 * A FrameLayout that inflates a whiteboard panel, binds to a view model through MVVMView, and
 * resizes or repositions the inner WhiteBoardView whenever the cooperation view info map arrives.
 * Callers can also wipe the board through clearWhiteBoard.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.whiteboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.tencent.tmboard.sdk.view.WhiteBoardView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.cooperation.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.view.ViewHelper
import com.tencent.wemeet.sdk.view.updateLayout

@WemeetModule(name = "app")
class CooperationWhiteBoardViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType: Int = 134

    init {
        // Inflating with this as root attaches the panel as children, so the later findViewById
        // calls can resolve cooperationWbView.
        View.inflate(context, R.layout.panel_in_meeting_cooperation_white_board_view, this)
    }

    /** 响应协同视图信息变更 */
    @VMProperty(name = WRViewModel.Prop_Cooperation_kMapCooperationViewInfo)
    fun onReceiveCooperationViewInfo(newValue: Variant.Map) {
        // In the layout editor preview there is no view model data, so the update is skipped.
        if(isInEditMode) return
        // Four map entries are read as doubles and truncated to Int (12.7 becomes 12), then passed
        // in this order to updateLayout.
        ViewHelper.updateLayout(
            findViewById<WhiteBoardView>(R.id.cooperationWbView),
            newValue[490013L].asDouble().toInt(),
            newValue[490014L].asDouble().toInt(),
            newValue[490015L].asDouble().toInt(),
            newValue[490016L].asDouble().toInt(),
        )
    }

    /**
     * The board is looked up on each call rather than cached.
     */
    fun clearWhiteBoard() {
        findViewById<WhiteBoardView>(R.id.cooperationWbView).clearAll()
    }
}
