/*
 * Pairs an optional argument bundle with the bottom sheet host it targets.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment.BottomSheetHost

class BottomSheetArgs(private val args: Bundle?, private val host: BottomSheetHost) {
    fun getHost() = host
    fun getArgs() = args
}
