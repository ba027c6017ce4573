package com.tencent.wemeet.module.settings.activity

/**
 * The proxy protocols offered in the network proxy screen's action sheet, in type_list order.
 */
data class ProxyTypeDataList(
    val items: List<ProxyTypeData>,
)
