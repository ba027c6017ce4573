package com.tencent.wemeet.module.scanqrcode;

/**
 *  Wrapper class for the resources.
 */
public final class R$id {
    /**
     * Single view ID for this module.
     */
    public static int scanView = 2131299649;

    private R$id() {
    }
}
