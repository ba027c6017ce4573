package com.tencent.wemeet.module.appbox.view

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * One row of PermissionsRecyclerView: a group's title row (isTitle, name holds the title) or a
 * permission with the fields the view model gives for it.
 */
data class PermissionItem(
    val groupId: Int, // 权限组的ID
    val isTitle: Boolean, // 是否是title
    var backgroundType: Int, // 背景色类型
    val name: String,
    val type: Int,
    val code: String?,
    val inUseStatus: Int,
    val state: Int,
    val stateDesc: String?
) {
    /**
     * The permission's fields under the keys the view model gave them; groupId, isTitle and
     * backgroundType stay local to the list.
     */
    fun toVariantMap(): Variant.Map {
        return Variant.ofMap(
            "name" to name,
            "type" to type,
            "code" to (code ?: ""),
            "in_use_status" to inUseStatus,
            "state" to state,
            "state_desc" to (stateDesc ?: "")
        )
    }
}
