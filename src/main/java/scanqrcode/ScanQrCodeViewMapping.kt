package scanqrcode

import com.tencent.wemeet.module.scanqrcode.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ScanQrCodeViewMapping : ViewMapping() {
    /**
     * Both extension keys inflate the same icon layout.
     */
    override val viewMapping = mapOf(
        of(LayoutId, "extension:scan_qrcode.icon") to R.layout.wm_scan_qrcode_icon_layout,
        of(LayoutId, "extension:profile.scan_qrcode.icon") to R.layout.wm_scan_qrcode_icon_layout
    )
}
