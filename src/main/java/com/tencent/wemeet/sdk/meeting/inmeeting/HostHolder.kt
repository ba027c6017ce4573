/*
 * Wraps a bottom sheet host so it can be passed as one value.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment.BottomSheetHost

class HostHolder(val host: BottomSheetHost)
