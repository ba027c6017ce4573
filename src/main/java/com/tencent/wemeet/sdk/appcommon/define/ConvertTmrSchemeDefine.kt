/*
 * Holds one route constant whose path nests tmr_details_page under convert_tmr/.
 */
package com.tencent.wemeet.sdk.appcommon.define

/**
 * ConvertTmr Scheme定义
 */
object ConvertTmrSchemeDefine {
    const val SCHEME_CONVERT_TMR_TMR_DETAILS_PAGE: String = "wemeet://page/convert_tmr/tmr_details_page"
}
