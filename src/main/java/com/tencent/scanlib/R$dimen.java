/*
 * Static holder of dimension identifiers for flash, go-icon and scan-stroke sizes. The fields are
 * static but not final.
 */
package com.tencent.scanlib;

/**
 * @description 资源文件引用
 */
public final class R$dimen {

    private R$dimen() {
    }

    public static int flash_height = 0x7f0600e7;
    public static int flash_width = 0x7f0600e8;
    public static int icon_go_size = 0x7f060129;
    public static int scan_code_stroke_width = 0x7f060245;

}
