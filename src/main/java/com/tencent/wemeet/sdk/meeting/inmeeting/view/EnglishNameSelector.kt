/*
 * Declares a private lambda that reads the "english_name" string from a Variant.Map.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import com.tencent.wemeet.sdk.appcommon.Variant

private val EnglishNameSelector = { it: Variant.Map ->
    it.getString("english_name")
}
