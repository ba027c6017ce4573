/*
 * Maps login-method mode numbers to icons and builds the action sheet of other login methods from
 * a view-model list. Each entry gives a mode and a title. Mode -1 becomes the cancel button. Any
 * other mode becomes a button with an icon on its left, which reports the mode to the view model
 * and finishes the hosting activity.
 */
package com.tencent.wemeet.module.login.view

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface

fun getLoginMethodIcon(res: Resources, mode: Int, size: Int): Drawable? {
    // Modes 0 and 2–6 have icons; any other value, such as 1 or 7, yields 0 here and so a null
    // drawable.
    val loginMethodIconResourceId = when (mode) {
        6 -> {
            R.drawable.login_method_icon_base_email
        }
        0 -> {
            R.drawable.login_method_icon_base_google
        }
        2 -> {
            R.drawable.login_method_icon_base_wechat
        }
        3 -> {
            R.drawable.login_method_icon_base_wework
        }
        4 -> {
            R.drawable.login_method_icon_base_sso
        }
        5 -> {
            R.drawable.login_method_icon_base_phone
        }
        else -> {
            0
        }
    }
    if (loginMethodIconResourceId == 0) {
        return null
    }
    // mutate gives this drawable its own state, and its bounds become a size×size square starting
    // at the origin.
    return ResourcesCompat.getDrawable(res, loginMethodIconResourceId, null)?.mutate()?.apply {
        setBounds(0, 0, size, size)
    }
}

fun MVVMView<StatefulViewModel>.showLoginMethodsActionSheet(res: Resources, data: Variant.List) {
    // If the helper cannot create a sheet for this view, nothing is shown and no event is sent.
    val actionSheet = ActionSheetHelper.create(this) ?: return
    val iconSize = res.getDimensionPixelSize(R.dimen.login_action_sheet_item_icon_size)
    val iconPadding = res.getDimensionPixelOffset(R.dimen.login_action_sheet_item_icon_padding)
    actionSheet.run {
        for (item in data) {
            val itemData = item.asMap()
            val mode = itemData.getInt("mode")
            val title = itemData.getString("title")
            // A -1 entry adds a cancel button, whose title still comes from the list.
            if (mode == -1) {
                addCancelButton(title)
            } else {
                addButtonWithLeftCompoundDrawable(
                    title,
                    getLoginMethodIcon(res, mode, iconSize),
                    iconPadding,
                    0,
                    0,
                    false
                ) { _, _, _ ->
                    getViewModel().handle(523357113, Variant.ofInt(mode))
                    // The activity is finished only if it can be reached; the mode event is sent
                    // either way.
                    activity?.finish()
                }
            }
        }
        setButtonGravity(ActionSheetInterface.ActionSheetTextGravity.CENTER_LEFT_ALIGN)
        // Dismisses the sheet after any button press, in addition to each button's own handler.
        setOnButtonClickListener { _, _, _ -> dismissAnimated() }
        showAnimated()
    }
}
