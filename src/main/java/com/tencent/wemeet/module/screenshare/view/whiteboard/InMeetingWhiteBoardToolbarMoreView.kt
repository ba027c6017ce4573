/*
 * Shows whiteboard toolbar menus from caller-supplied data and reports the user's choice through
 * callbacks. setOnMoreItemsProp builds an action sheet with one button per item map, passes the
 * clicked item's id to its callback, and keeps the sheet in actionSheet so dismissActionSheet can
 * cancel it. setOnSaveItemsProp builds a WmDialog whose all-pages button reports true and whose
 * current-page button reports false.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.base.widget.actionsheet.IconSpec
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.R.color

@WemeetModule(name = "screen_share")
class InMeetingWhiteBoardToolbarMoreView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var actionSheet: ActionSheetInterface? = null

    fun dismissActionSheet() {
        // Cancels only a sheet that is still showing; the reference is kept either way.
        actionSheet?.takeIf { it.isShowing() }?.cancel()
    }

    fun setOnMoreItemsProp(newValue: Variant.List, callBack: (id: Int) -> Unit) {
        // If the context yields no activity, actionSheet becomes null and the block below does
        // nothing, so no sheet is shown.
        actionSheet = context?.asActivity().takeIf {
            it != null
        }?.let { activity ->
            ActionSheetHolder.create(activity)
        }

        actionSheet?.let { actionSheet ->
            for (i in 0 until newValue.sizeDeprecated()) {
                val item = newValue[i].asMap().copy()
                // A missing is_show_limit_free_icon key counts as false, which also makes the icon
                // id 0 and the tips text empty.
                val isShowLimitFreeIcon = if (item.has("is_show_limit_free_icon")) {
                    item.getBoolean("is_show_limit_free_icon")
                } else false
                val limitFreeIconResId = if (isShowLimitFreeIcon) R.drawable.bg_limit_free else 0
                val limitFreeTips = if (isShowLimitFreeIcon) {
                    item.getString("limit_free_tips")
                } else ""
                // The tip color is read whenever the key exists, even when the icon is off; if the
                // key is absent, the color is 0.
                val limitFreeTipsColor = if (item.has("limit_free_tips_color")) {
                    item.getString("limit_free_tips_color").toColorOrDefault()
                } else 0

                // Each button's lambda captures its own item and reads the id only on click, e.g.
                // a map with id 3 makes callBack(3).
                actionSheet.addButtonWithTextInRightIcon(
                        item.getString("title"),
                        0,
                        0,
                        IconSpec(
                                limitFreeIconResId,
                                limitFreeTips,
                                limitFreeTipsColor
                        )
                ) { _, _, _ ->
                    callBack(item.getInt("id"))
                }
            }
            // Apart from the per-item lambdas, this listener dismisses the sheet with animation
            // after a button click.
            actionSheet.setOnButtonClickListener { _, _, _ ->
                actionSheet.dismissAnimated()
            }
            actionSheet.addCancelButton(R.string.cancel)
            actionSheet.showAnimated()
        }
    }


    fun setOnSaveItemsProp(data: Variant.Map, callBack: (isSaveAll: Boolean) -> Unit) {
        context?.let {
            WmDialog(it).apply {
                val allPageText = data.getString("all_page_text")
                val curPageText = data.getString("current_page_text")
                val negativeActionText = data.getString("negative_action_text")

                // Each flag says whether that button has non-empty text, e.g. an empty
                // current_page_text gives false for the second flag.
                applyButtonsLayoutStyle(allPageText.isNotEmpty(), curPageText.isNotEmpty(), negativeActionText.isNotEmpty())
                title(data.getString("title"))
                content(data.getString("content"))
                positiveBtn(allPageText) { _, _ ->
                    callBack(true)
                }
                neutralBtn(curPageText) { _, _ ->
                    callBack(false)
                }
                // This overload sets the neutral button's color; the negative button gets only
                // text and no callback here, so choosing it does not invoke callBack.
                neutralBtn(ContextCompat.getColor(context, color.wm_color_text_septenary))
                        .negativeBtn(negativeActionText)
            }.show { }
        }
    }
}
