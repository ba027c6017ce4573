/*
 * Builds and shows an action sheet of "more" items from a view-model list, with one button per
 * entry, and reports the tapped entry's id through a callback. The sheet is kept in a field so
 * that dismissActionSheet can cancel it later. Each call to setOnMoreItemsProp replaces that field
 * with a freshly built sheet.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetFactory
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.base.widget.actionsheet.IconSpec

/**
 * 会控协作工具栏更多视图
 */
@WemeetModule(name = "screen_share")
class InMeetingCooperationToolbarMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Holds the most recently built sheet, or null when the context is not an activity.
     */
    private var actionSheet: ActionSheetInterface? = null


    /**
     * 隐藏下面弹出的更多触发的awtion面板
     */
    fun dismissActionSheet() {
        // Calling this before any sheet is built, or after the sheet has closed, does nothing.
        if (actionSheet != null && actionSheet!!.isShowing()) {
            actionSheet?.cancel()
        }
    }

    fun setOnMoreItemsProp(newValue: Variant.List, callBack: (value: Int) -> Unit) {
        val ctx = context.asActivity()
        // Without an activity no sheet is built, the field is cleared and the method returns
        // before reading the list.
        actionSheet = if (ctx != null) ActionSheetFactory.create(ctx) else null
        // the button listener below dismisses this sheet, not whatever the field holds later
        val sheet = actionSheet ?: return
        val size = newValue.sizeDeprecated()
        for (i in 0 until size) {
            // Each iteration captures its own map, so a click lambda reports its own entry's id.
            // For example, tapping the third button calls callBack with the id of entry 2.
            val map = newValue[i].asMap().copy()
            // The limit-free icon and tip text appear only when the flag is present and true.
            // Otherwise icon 0 and an empty tip are passed.
            val hasIsShowLimitFreeIcon =
                map.has("is_show_limit_free_icon") && map.getBoolean("is_show_limit_free_icon")
            val iconResId = if (hasIsShowLimitFreeIcon) {
                R.drawable.bg_limit_free
            } else {
                0
            }
            val limitFreeTipsStr = if (hasIsShowLimitFreeIcon) {
                map.getString("limit_free_tips")
            } else {
                ""
            }
            // Without a colour key the colour is 0, and a present value is parsed by
            // toColorOrDefault.
            val limitFreeTipsColor = if (!map.has("limit_free_tips_color")) {
                0
            } else {
                map.getString("limit_free_tips_color").toColorOrDefault()
            }
            sheet.addButtonWithTextInRightIcon(
                map.getString("title"),
                0,
                0,
                IconSpec(
                    iconResId, limitFreeTipsStr,
                    limitFreeTipsColor
                )
            ) { _, _, _ ->
                callBack(map.getInt("id"))
            }

        }
        // This sheet-wide listener dismisses the sheet with animation after a button click.
        sheet.setOnButtonClickListener { _, _, _ ->
            sheet.dismissAnimated()
        }

        sheet.addCancelButton(R.string.cancel)
        sheet.showAnimated()
    }
}
