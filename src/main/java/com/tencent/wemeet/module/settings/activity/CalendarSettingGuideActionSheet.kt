/*
 * Wraps an action sheet, created for the given MVVM view, whose content is the calendar setting
 * guide layout. The sheet and its binding are built once in init. Callers then fill in texts and
 * click handlers with setContent, register a dismiss callback and call show. Show and dismiss
 * check isShowing first, so repeated calls change nothing.
 */
package com.tencent.wemeet.module.settings.activity

import android.app.Activity
import android.view.View
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetFactory
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import settingsbinding.CalendarSettingGuideBinding

class CalendarSettingGuideActionSheet(context: Activity, view: MVVMView<*>) {

    private val actionSheet: ActionSheetInterface
    private val binding: CalendarSettingGuideBinding

    init {
        // The non-null assertion throws NullPointerException during construction if the factory
        // returns null for this view.
        actionSheet = ActionSheetFactory.create(view)!!
        val contentView = View.inflate(context, R.layout.calendar_setting_guide_action_sheet_view, null)
        binding = CalendarSettingGuideBinding.bind(contentView)
        actionSheet.setActionContentView(contentView, true, false)
    }

    private fun isSheetShowing(): Boolean {
        return actionSheet.isShowing()
    }

    fun dismiss() {
        if (isSheetShowing()) {
            actionSheet.dismissAnimated()
        }
    }

    fun setContent(variant: Variant.Map, onGoToSettingClick: () -> Unit) {
        val title = variant.getString("title_desc")
        val content = variant.getString("content_desc")
        val setting = variant.getString("button_desc")
        binding.titleText.text = title
        binding.contentText.text = content
        binding.goToSettingButton.text = setting
        // setOnClickListener replaces the earlier listener, so calling setContent again swaps in
        // the new callback instead of adding a second one.
        binding.goToSettingButton.setOnClickListener {
            onGoToSettingClick()
        }
        binding.closeButton.setOnClickListener {
            actionSheet.dismissAnimated()
        }
    }

    fun setDismissListener(onDismissListener: () -> Unit) {
        actionSheet.setOnDialogDismissListener {
            onDismissListener()
        }
    }

    fun show() {
        if (!isSheetShowing()) {
            actionSheet.showAnimated()
        }
    }
}
