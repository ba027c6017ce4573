/*
 * Pairs a share channel type code with the title shown below its icon.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

data class ShareItem(
    val shareChannelType: Int,
    val title: String
)
