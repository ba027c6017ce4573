package com.tencent.wemeet.module.settings.activity

/**
 * The proxy scopes offered in the network proxy screen's action sheet, in display order.
 */
data class ModeDataList(
    val items: List<ModeData>,
)
