/*
 * Shows a page label between left and right buttons and binds them to a view model. After XML
 * inflation it inflates its own layout into itself and listens for clicks on both buttons. Each
 * button click sends its own command to the view model. The view model pushes back a map that sets
 * the label text and whether each button is enabled. The binding must exist before either of these
 * paths runs.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import qd.WhiteBoardPageTurnerBinding

@WemeetModule(name = "screen_share")
@QAPMInstrumented
class WhiteBoardPageTurnerView : ConstraintLayout, MVVMView<StatefulViewModel>,
    View.OnClickListener {
    override val viewModelType: Int = 777510755

    /**
     * Assigned only in onFinishInflate; a property push or click arriving earlier throws on this
     * lateinit access.
     */
    private lateinit var whiteBoardPageTurnerBinding: WhiteBoardPageTurnerBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @VMProperty(name = 1008779)
    fun handleHostScreenShareFlag(data: Variant.Map) {
        whiteBoardPageTurnerBinding.pageInfoText.text =
            data.getString("WhiteboardPageTurnerUpdateUiFields_kStringPageInfo")
        whiteBoardPageTurnerBinding.leftButton.isEnabled =
            data.getBoolean("WhiteboardPageTurnerUpdateUiFields_kBooleanLeftEnable")
        whiteBoardPageTurnerBinding.rightButton.isEnabled =
            data.getBoolean("WhiteboardPageTurnerUpdateUiFields_kBooleanRightEnable")
    }

    override fun onClick(v: View) {
        QAPMActionInstrumentation.onClickEventEnter(v, this)
        // Clicks from any view other than the two buttons send no command.
        when (v.id) {
            whiteBoardPageTurnerBinding.leftButton.id -> {
                viewModel.handle(750435)
            }
            whiteBoardPageTurnerBinding.rightButton.id -> {
                viewModel.handle(125046)
            }
        }
        QAPMActionInstrumentation.onClickEventExit()
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Passing true adds the inflated layout as children of this view, so the buttons live
        // inside it.
        whiteBoardPageTurnerBinding =
            WhiteBoardPageTurnerBinding.inflate(LayoutInflater.from(context), this, true)
        whiteBoardPageTurnerBinding.leftButton.setOnClickListener(this)
        whiteBoardPageTurnerBinding.rightButton.setOnClickListener(this)
    }


}
