/*
 * Holds integer view IDs as public static fields for lookup by name. The fields are not final, so
 * their values can be reassigned at runtime.
 */
package com.tencent.wemeet.module.business;

public final class R$id {
    public static int bottomDivider = 0x7f0900cd;
    public static int capacityDescTv = 0x7f0916ec;
    public static int container = 0x7f09022b;
    public static int containerWrapper = 0x7f091899;
    public static int guideBtn = 0x7f090e9d;
    public static int infoBtn = 0x7f090c13;
    public static int nxViewStub = 0x7f091a02;
    public static int rootBackgroundView = 0x7f0916ac;

    private R$id() {
    }
}
