package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.ActionSheetButtonBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R

/**
 * The second kind of bottom sheet (ActionSheetFactory's type other than 1): an [ActionSheet] built
 * from the "_new_type" rows. A button row marks its checked state with a check icon, and the cancel
 * button is a frame around its text in a relative layout after a gap view, which SingleSelectView2
 * lays out for landscape and portrait.
 */
internal class NewTypeActionSheet(ctx: Context, center: Boolean, land: Boolean) : ActionSheet(ctx, center, land) {
    override val titleLayout: Int get() = R.layout.action_sheet_title_new_type
    override val cancelLayout: Int get() = R.layout.action_sheet_cancel_button_new_type
    override val cancelTextId: Int get() = R.id.actionSheetBtnCancelText

    /**
     * One row a button, tagged with its index as [ActionSheet] does. Style 6, and 8 which callers
     * pass for a disabled option, are not clickable; 8 takes 6's colour.
     */
    override fun initContent(
        contents: ArrayList<ActionSheetInterface.ButtonConfig>,
        index: Int,
        inflater: LayoutInflater
    ) {
        for (i in contents.indices) {
            val config = contents[i]
            val binding = ActionSheetButtonBinding.inflate(inflater, mContentContainer, false)
            val btnView = binding.root
            btnView.id = if (config.viewId > 0) config.viewId else i
            btnView.tag = i
            binding.actionSheetButton.text = config.text
            binding.actionSheetButton.setTextColor(
                getActionButtonColorByType(if (config.styleType == 8) 6 else config.styleType)
            )
            binding.actionSheetCheckedIcon.visibility = if (config.isChecked) View.VISIBLE else View.GONE
            btnView.setOnThrottleClickListener(mDefaultClickListener)
            btnView.isEnabled = config.styleType != 6 && config.styleType != 8
            mContentContainer.addView(btnView)
        }
    }
}
