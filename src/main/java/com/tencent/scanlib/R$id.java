/*
 * Static holder of view identifiers for the scan screen's loading, no-results, mask, accessory
 * container and text views, plus cancel, gallery, torch and back entries. The private constructor
 * sits among the fields but still blocks instantiation. The fields are not final, so their values
 * can change at runtime.
 */
package com.tencent.scanlib;

/**
 * @description 资源文件引用
 */
public final class R$id {

    public static int cancel = 0x7f080164;
    public static int gallery = 0x7f0802d6;
    private R$id() {
    }

    public static int loadingGroup = 0x7f080d25;
    public static int loadingMessage = 0x7f080d26;
    public static int loadingTitle = 0x7f080d29;
    public static int scanMask = 0x7f080d3f;
    public static int tapToScan = 0x7f080d52;
    public static int scan_result_tag = 0x7f080667;
    public static int scanAccessoryContainer = 0x7f080d3d;
    public static int noResultsGroup = 0x7f080d38;
    public static int noResults = 0x7f080d37;
    public static int scanErrorTips = 0x7f080d3e;
    public static int scanText = 0x7f080d40;
    public static int mask = 0x7f0804f7;
    public static int torch = 0x7f08075b;
    public static int back = 0x7f0800a4;

}
