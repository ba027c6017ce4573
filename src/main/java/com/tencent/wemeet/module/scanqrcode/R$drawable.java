/*
 * Holds the scan QR code module's three drawable resource IDs as non-final static int fields.
 */
package com.tencent.wemeet.module.scanqrcode;

/**
 *  Wrapper class for the resources.
 */
public final class R$drawable {
    public static int wm_scan_qrcode_icon = 2131234101;

    public static int wm_scan_qrcode_icon_n = 2131234392;

    public static int wm_scan_qrcode_icon_s = 2131234393;

    private R$drawable() {
    }
}
