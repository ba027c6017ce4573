/*
 * Builds an action sheet from a parameter map and reports button choices to a UI action listener
 * as codes: 0 for cancel or dismissal, 1 for neutral and 2 for positive. makeNativeDialog must be
 * called first to create the sheet. show and dismiss post their animated calls through
 * AppGlobals.postAction and do nothing while the sheet is null. Update requests are only logged.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.app.Activity

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ActionSheetDialog: StatefulViewModel.IAlertDialog {
    /**
     * This is replaced on each makeNativeDialog call and is read-only outside the class.
     */
    var sheet: ActionSheetInterface? = null
        private set

    fun makeNativeDialog(
        param: Variant.Map,
        context: Activity,
        listener: StatefulViewModel.UIActionListener
    ): StatefulViewModel.IAlertDialog {
        // Missing keys become empty strings, and an empty string skips the matching sheet element
        // below.
        val negativeText = if (param.has("negative")) param.getString("negative") else ""
        val positiveText = if (param.has("positive")) param.getString("positive") else ""
        val neutralText = if (param.has("neutral")) param.getString("neutral") else ""
        val positiveConfig = if (param.has("positive_config")) param.getString("positive_config") else ""
        val title = if (param.has("title")) param.getString("title") else ""
        val content = if (param.has("content")) param.getString("content") else ""

        // Both the dismiss listener and the positive button capture this flag, so dismissing after
        // a positive tap does not also report action 0.
        var positiveReported = false
        sheet = ActionSheet(context,false,false)
        negativeText?.takeIf { it.isNotEmpty() }?.let {
            sheet?.addCancelButton(it)
            // Action 0 is reported on dismissal unless the positive button already reported, and
            // this is only registered when a negative button exists.
            sheet?.setOnDialogDismissListener {
                if (!positiveReported) listener.onAction(0, Variant.EMPTY)
            }
        }
        title?.takeIf { it.isNotEmpty() }?.let {
            sheet?.setMainTitle(it)
        }
        positiveText?.takeIf { it.isNotEmpty() }?.let {
            // Only the exact config "button_important_normal" passes 1 as the fourth argument; any
            // other value, including a missing one, passes 0.
            val isPositionBlue = if (positiveConfig == "button_important_normal") 1 else 0
            sheet?.addButton(it,0,isPositionBlue, R.id.alert_action_sheet_positive) {
                    _, _, _ ->
                positiveReported = true
                listener.onAction(2,Variant.EMPTY)
                sheet?.dismissAnimated()
            }
        }
        neutralText?.takeIf { it.isNotEmpty() }?.let {
            // Unlike the positive button, the neutral button reports action 1 without dismissing
            // the sheet itself.
            sheet?.addButton(it,0,1, R.id.alert_action_sheet_neutral) {
                    _, _, _ ->  listener.onAction(1,Variant.EMPTY)
            }
        }
        sheet?.setOnButtonClickListener { _, _, _ ->
            // 点击按钮时不做额外处理
        }
        content?.takeIf { it.isNotEmpty() }?.let {
            sheet?.setSecondaryTitle(it)
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, sheet.toString(), null, "ActionSheetDialog.kt", "makeNativeDialog", 78)

        // Returning this means the caller's show and dismiss act on the sheet just built.
        return this
    }


    override fun dismiss() {
        AppGlobals.postAction {
            sheet?.dismissAnimated()
        }
    }

    override fun show() {
        AppGlobals.postAction {
            sheet?.showAnimated()
        }
    }

    override fun update(params: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActionSheetDialog not support update", null, "ActionSheetDialog.kt", "update", 34)
    }
}
