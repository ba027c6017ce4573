package com.tencent.wemeet.module.scanqrcode;

/**
 *  Wrapper class for the resources.
 */
public final class R$style {
    /**
     * Style ID for this module's theme.
     */
    public static int WMScanQRCode = 2131755780;

    private R$style() {
    }
}
