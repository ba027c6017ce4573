/*
 * Maps two extension layout ids, the scan icon and the profile scan icon, to the same layout
 * resource. getViewMapping returns this one fixed map on every call.
 */
package scanqrcode

import com.tencent.wemeet.module.scanqrcode.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ScanQrCodeViewMapping : ViewMapping() {
    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:scan_qrcode.icon") to R.layout.wm_scan_qrcode_icon_layout,
        LayoutId.of("extension:profile.scan_qrcode.icon") to R.layout.wm_scan_qrcode_icon_layout
    )

    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
