/*
 * Static holder for the scan mask colour identifier; it is never instantiated.
 */
package com.tencent.scanlib;

/**
 * @description 资源文件引用
 */
public final class R$color {

    private R$color() {
    }

    /** 扫描页面的遮罩层背景色 */
    public static int scan_mask_color = 0x7f050160;

}
