/*
 * Static holder of string identifiers for scan hints, flash on/off messages, gallery and cancel
 * labels, and the no-result and no-network texts. The fields are static but not final.
 */
package com.tencent.scanlib;

/**
 * @description 资源文件引用
 */
public final class R$string {

    private R$string() {
    }

    public static int abt_scan_from_gallery = 0x7f0e005c;
    public static int no_found_qrcodes = 0x7f0e01b2;
    public static int scan_cancel = 0x7f0e028b;
    public static int scan_flash_off_hint = 0x7f0e028c;
    public static int scan_flash_on_hint = 0x7f0e028d;
    public static int scan_no_network = 0x7f0e028e;
    public static int scan_text = 0x7f0e028f;
    public static int tap_to_scan = 0x7f0e0304;

    public static int tips_click_qrcode_jump = 0x7f0e0311;

}
