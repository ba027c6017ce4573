/*
 * Holds the deep-link scheme string that opens the QR code scanning page.
 */
package com.tencent.wemeet.sdk.appcommon.define

object ScanQrcodeSchemeDefine {

    /**
     * 打开扫码页面的schema
     */
    const val SCHEME_SCAN_QRCODE = "wemeet://page/scan_qrcode"
}
