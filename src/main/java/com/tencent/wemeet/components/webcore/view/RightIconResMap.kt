/*
 * Maps a RightIcon tag string to the drawable and text resource used for a header button.
 */
package com.tencent.wemeet.components.webcore.view

import com.tencent.wemeet.components.webcore.R.drawable
import com.tencent.wemeet.sdk.util.R.string

// RightIcon 属性的图片类型和文案映射表（tag 和 icon 是一一对应的）
internal val rightIconResMap : Map<String, Pair<Int, Int>> by lazy {
    // Built once on first access. Tag "8" and any other unlisted tag return null from get, so
    // callers must handle a missing entry.
    mapOf(
        "1" to Pair(drawable.wm_webcore_header_share_normal, string.abt_common_share),
        "2" to Pair(drawable.wm_webcore_header_settings_normal, string.abt_common_settings),
        "3" to Pair(drawable.wm_webcore_header_more_normal, string.abt_common_more),
        "4" to Pair(drawable.wm_webcore_header_menu_normal, string.commonMenuBtn),
        "5" to Pair(drawable.wm_webcore_header_close_normal, string.abt_common_close),
        "6" to Pair(drawable.wm_webcore_header_download, string.commonDownloadBtn),
        "7" to Pair(drawable.wm_webcore_header_qr_code, string.abt_common_qr_code),
        "9" to Pair(drawable.wm_webcore_header_invite_link, string.abt_common_invite),
    )
}
