/*
 * Fills a WmDialog with the Bluetooth permission guide title, text and two buttons, all read from
 * string resources through the dialog's context. The positive button forwards to
 * CustomRationaleDialogPositiveListener, which marks the rationale as showing and then runs
 * userPermitPermission. The negative button forwards to CustomRationaleDialogNegativeListener,
 * which clears that flag and hands the handler back to the activity.
 */
package com.tencent.wemeet.sdk.view

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.permissionutils.PermissionHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

/**
 * 蓝牙权限申请的自定义说明弹框
 * @param permissionHandler 权限请求处理器
 */
internal class CustomRationaleDialogContent(
    private val permissionHandler: PermissionHandler,
    private val userPermitPermission: () -> Unit
) : (WmDialog) -> Unit {
    override fun invoke(dialog: WmDialog) {
        val title = dialog.context.getString(R.string.ble_cast_rooms_user_request_bluetooth_permission_guide_title)
        dialog.title(title)
        val content = dialog.context.getString(R.string.ble_cast_rooms_user_request_bluetooth_permission_guide_content)
        dialog.content(content)
        // Back presses and outside touches cannot dismiss the dialog, so the user's choice goes
        // through one of the two button listeners below.
        dialog.setCancelable(false)

        val positiveListener = CustomRationaleDialogPositiveListener(permissionHandler, userPermitPermission)
        dialog.positiveBtn(
            dialog.context.getString(R.string.ble_cast_rooms_user_request_bluetooth_permission_guide_positive_btn)
        ) { dialogInterface, which -> positiveListener(dialogInterface, which) }

        val negativeListener = CustomRationaleDialogNegativeListener(permissionHandler, dialog)
        dialog.negativeBtn(
            dialog.context.getString(R.string.ble_cast_rooms_user_request_bluetooth_permission_guide_negative_btn)
        ) { dialogInterface, which -> negativeListener(dialogInterface, which) }
    }
}
