package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.pm.ResolveInfo
import androidx.annotation.DrawableRes
import app.style.MenuItemStyle
import com.tencent.wemeet.module.base.R

/**
 * Builds the items of the share action sheets. The action id goes in count, which the sheets'
 * click handlers switch on; visible drives the item's "new" mark.
 */
object CommonUtil {

    @JvmStatic
    fun createLabelItem(title: String, @DrawableRes iconResId: Int, enabled: Boolean, action: Int): MenuItemStyle =
        createFlaggedItem(title, iconResId, enabled, false, action)

    @JvmStatic
    fun createFlaggedItem(
        title: String,
        @DrawableRes iconResId: Int,
        enabled: Boolean,
        flagged: Boolean,
        action: Int
    ): MenuItemStyle = MenuItemStyle().apply {
        this.title = title
        this.iconResId = iconResId
        this.enabled = enabled
        this.visible = flagged
        this.count = action
        this.order = action
    }

    /** An item for another app's activity, titled with that app's label. */
    @JvmStatic
    fun resolveToItem(
        context: Context,
        info: ResolveInfo,
        @DrawableRes iconResId: Int,
        enabled: Boolean,
        action: Int
    ): MenuItemStyle =
        createLabelItem(info.loadLabel(context.packageManager).toString(), iconResId, enabled, action).apply {
            // the share view model opens the app named here as "package,activity"
            subtitle = "${info.activityInfo.packageName},${info.activityInfo.name}"
        }

    /** One row with an item for each app, all under the same action. */
    @JvmStatic
    fun transformToItems(context: Context, apps: List<ResolveInfo>, action: Int): Array<List<MenuItemStyle>> {
        val icon = when (action) {
            24 -> R.drawable.action_icon_addtocalendar_default_new
            25 -> R.drawable.action_icon_sendemail_defualt_new
            else -> R.drawable.action_icon_sendmessages_default_new
        }
        return arrayOf(apps.map { resolveToItem(context, it, icon, true, action) })
    }
}
