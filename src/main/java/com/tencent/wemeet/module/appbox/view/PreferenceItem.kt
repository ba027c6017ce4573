/*
 * Holds one row of preference settings, with every field defaulting to 0, false, -1 or an empty
 * string, and turns the row's content into a Variant map.
 */
package com.tencent.wemeet.module.appbox.view

import com.tencent.wemeet.sdk.appcommon.Variant

data class PreferenceItem(
    val groupId : Int = 0, // 偏好设置组的ID
    val isTitle: Boolean = false, // 是否是title
    var backgroundType: Int = -1, // 背景色类型
    val name: String = "",
    val type: Int = -1,
    val code: String = "",
    val inUseStatus: Int = -1,
    val state: Int = -1,
    val stateDesc: String = "",
    val cellType : Int = -1,
    val switchBusinessType: Int = -1
){
    /**
     * Only the content fields go into the map, so groupId, isTitle and backgroundType are left
     * out, and switchBusinessType is stored under the key business_type.
     */
    fun toVariantMap():Variant.Map {
        return Variant.ofMap(
            "name" to name,
            "type" to type,
            "code" to code,
            "in_use_status" to inUseStatus,
            "state" to state,
            "state_desc" to stateDesc,
            "cell_type" to cellType,
            "business_type" to switchBusinessType
        )
    }

    companion object
}
