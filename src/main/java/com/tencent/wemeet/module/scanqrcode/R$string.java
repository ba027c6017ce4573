/*
 * Holds the scan QR code module's string resource IDs, one static int field each, with the
 * permission strings paired as setting and rationale texts for camera and for storage.
 */
package com.tencent.wemeet.module.scanqrcode;

/**
 *  Wrapper class for the resources.
 */
public final class R$string {
    public static int wm_scan_qrcode_button_description = 2131691186;

    public static int wm_scan_qrcode_use_camera_permission_setting = 2131691015;

    public static int wm_scan_qrcode_use_camera_permission_setting_rationale = 2131691016;

    public static int wm_scan_qrcode_use_storage_permission_setting = 2131691017;

    public static int wm_scan_qrcode_use_storage_permission_setting_rationale = 2131691018;

    private R$string() {
    }
}
