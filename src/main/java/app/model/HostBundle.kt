/*
 * Pairs a bottom sheet host with an optional Bundle, which may be null.
 */
package app.model

import android.os.Bundle
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment

class HostBundle(val host: BaseBottomSheetFragment.BottomSheetHost, val bundle: Bundle?)
