/*
 * Shows a list of whiteboard clear options as an action sheet whenever the bound view model pushes
 * UI data, and sends the chosen clear type back to it. onUiDataUpdate either dismisses the current
 * sheet, when show is false, or builds a new one from clear_type_list; each button forwards its
 * clear_type together with the whiteboard_type to the view model. Detaching from the window or
 * from the view model also dismisses a showing sheet.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "screen_share")
class WhiteBoardToolbarClearMenuView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType get(): Int {
        return 766686221
    }

    private var actionSheet: ActionSheetInterface? = null

    fun dismissActionSheet() {
        // The reference is cleared only when the sheet was showing; a sheet that is already closed
        // stays referenced.
        actionSheet?.takeIf { it.isShowing() }?.also {
            it.cancel()
            actionSheet = null
        }
    }

    @VMProperty(name = 458390)
    fun onUiDataUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showClearItems : $data", null,
                "WhiteBoardToolbarClearMenuView.kt", "onUiDataUpdate", 47)

        val show = data["show"].asBoolean()
        // Read before the show check and captured by every button built below, so all buttons of
        // one sheet send the same whiteboard_type.
        val whiteboardType = data["whiteboard_type"].asInt()

        if (!show) {
            dismissActionSheet()
            return
        }

        val clearItems = data["clear_type_list"].asList()

        // Without an activity, actionSheet becomes null and no sheet is built.
        actionSheet = context?.asActivity().takeIf {
            it != null
        }?.let { activity ->
            ActionSheetHolder.create(activity)
        }

        actionSheet?.let { actionSheet ->
            for (item in clearItems) {
                val clearItem = item.asMap()
                // Read per item so each button's lambda sends its own clear_type, e.g. an item
                // with clear_type 2 sends clear_type 2.
                val clearType = clearItem["clear_type"].asInt()

                actionSheet.addButton(
                        clearItem["clear_text"].asString(),
                        0
                ) { _, _, _ ->
                    getViewModel().handle(
                            1028892,
                            Variant.ofMap(
                                    "clear_type" to clearType,
                                    "whiteboard_type" to whiteboardType
                            )
                    )
                }
            }
            // Dismisses the sheet after a button click, in addition to the per-item handler.
            actionSheet.setOnButtonClickListener { _, _, _ ->
                actionSheet.dismissAnimated()
            }
            actionSheet.addCancelButton(R.string.cancel)
            actionSheet.showAnimated()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismissActionSheet()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dismissActionSheet", null,
                "WhiteBoardToolbarClearMenuView.kt", "onDetachedFromWindow", 42)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        dismissActionSheet()
    }
}
