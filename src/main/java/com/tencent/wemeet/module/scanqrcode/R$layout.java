/*
 * Holds the two layout resource IDs of the scan QR code module.
 */
package com.tencent.wemeet.module.scanqrcode;

/**
 *  Wrapper class for the resources.
 */
public final class R$layout {
    public static int wm_scan_qrcode_activity_scan = 2131494496;

    public static int wm_scan_qrcode_icon_layout = 2131494497;

    private R$layout() {
    }
}
