/*
 * Static holder for the scan accessory view layout identifier; it is never instantiated.
 */
package com.tencent.scanlib;

/**
 * @description 资源文件引用
 */
public final class R$layout {

    private R$layout() {
    }

    /** scan的附加视图 */
    public static int scan_accessory_view = 0x7f0b01cd;

}
