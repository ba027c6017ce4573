/*
 * Copies one channel entry out of a variant map into fixed fields when it is constructed.
 */
package com.tencent.wemeet.module.tordedex.activity

import com.tencent.wemeet.sdk.appcommon.Variant

internal class SimultaneousChannelItem(private val source: Variant.Map) {
    val isChecked: Boolean = source.getBoolean("checked") // 是否选中
    val text = source.getString("text") // 频道文案
    val id = source.getInt("id") // 频道id
    val itemType = source.getInt("item_type") // 频道类型
    /**
     * For toggle rows the view hides the whole row when this is false.
     */
    val isEnabled = source.getBoolean("enable") // 约束条件
    val isCustom = source.getBoolean("is_custom") // 是否是自定义频道
    val tipsContent = source.getString("tips_content") // 自定义频道提示文案
}
