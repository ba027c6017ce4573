/*
 * Shows, updates and closes an email input dialog in response to view model properties, and sends
 * the dialog's cancel, confirm and text changes back as view model actions. One nullable dialog
 * field is the state shared by all three handlers: the show handler creates it on first use, the
 * close handler dismisses and clears it, and the confirm-state handler changes it only while it
 * exists. A show after a close builds a new dialog.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.rooms_cloud_record_mail_input.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "record")
class RoomsCloudRecordMailInputView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), MVVMStatefulView {


    /**
     * Ties this view to its view model by a fixed numeric id, and that view model drives the
     * property handlers below.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(102924698)

    /**
     * 展示邮箱输入框
     */
    @VMProperty(name = WRViewModel.Prop_RoomsCloudRecordMailInput_kMapShowInputView)
    fun showMailInputDialog(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$data", null, "RoomsCloudRecordMailInputView.kt", "showMailInputDialog", 32)
        // Captured before the dialog is created, so the steps further down can tell whether this
        // call built the dialog.
        val isNewDialog = dialog == null
        if (isNewDialog) {
            dialog = RoomsCloudRecordMailInputDialog(context)
            dialog?.show()
        }
        // Texts, the confirm-button state and the click handlers are set again on every show, so a
        // second show with new data updates the open dialog in place instead of opening another
        // one.
        dialog?.also {
            val title = data.getString("RoomsCloudRecordMailInputShowInputViewFields_kStringTitle")
            val descText = data.getString("RoomsCloudRecordMailInputShowInputViewFields_kStringDesc")
            val inputHint = data.getString("RoomsCloudRecordMailInputShowInputViewFields_kStringInputHint")
            val cancelBtn = data.getString("RoomsCloudRecordMailInputShowInputViewFields_kStringCancelBtnText")
            val confirmBtn = data.getString("RoomsCloudRecordMailInputShowInputViewFields_kStringConfirmBtnText")
            val confirmBtnEnable = data.getBoolean("RoomsCloudRecordMailInputShowInputViewFields_kBooleanConfirmBtnEnable")
            it.title(title)
            it.descText(descText)
            it.inputHint(inputHint)
            it.updatePositiveBtnClickable(confirmBtnEnable)
            it.negativeBtn(cancelBtn, false) { _, _ ->
                getViewModel().handle(WRViewModel.Action_RoomsCloudRecordMailInput_kMapCancelInput)
            }
            it.positiveBtn(confirmBtn, false) { _, _ ->
                getViewModel().handle(WRViewModel.Action_RoomsCloudRecordMailInput_kMapConfirmInput)
            }
            // The watcher is registered only once per dialog, so repeated shows do not send
            // duplicate content updates per keystroke.
            if (isNewDialog) {
                // On each text change, the current input is sent to the view model in a map under
                // the content key.
                it.inputEtWatcher { s ->
                    getViewModel().handle(
                        1001979,
                        Variant.ofMap("RoomsCloudRecordMailInputUpdateInputContentFields_kStringContent" to s)
                    )
                }
            }
        }
    }

    /**
     * 关闭展示邮箱输入框
     */
    @VMProperty(name = WRViewModel.Prop_RoomsCloudRecordMailInput_kMapCloseInputView)
    fun closeMailInputDialog(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$data", null, "RoomsCloudRecordMailInputView.kt", "closeMailInputDialog", 68)
        // Clearing the field after dismissing means the next show creates a new dialog, which also
        // gets a text watcher.
        dialog?.dismiss()
        dialog = null

    }

    /**
     * 更新确认按钮
     */
    @VMProperty(name = WRViewModel.Prop_RoomsCloudRecordMailInput_kBooleanConfirmBtnEnable)
    fun updateConfirmBtnState(enable: Boolean) {
        // Does nothing when no dialog is open. A later show takes its initial button state from
        // the show data instead.
        dialog?.updatePositiveBtnClickable(enable)
    }

    /**
     * Null whenever no dialog is showing, either because none has been shown yet or because it was
     * closed.
     */
    private var dialog: RoomsCloudRecordMailInputDialog? = null

}
