/*
 * Wraps a bottom sheet host so it can be passed as one object.
 */
package app.model

import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment

class HostHolder(val host: BaseBottomSheetFragment.BottomSheetHost)
