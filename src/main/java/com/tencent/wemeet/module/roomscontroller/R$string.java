package com.tencent.wemeet.module.roomscontroller;

/**
 *  Wrapper class for the resources.
 */
public final class R$string {
    /**
     * Only one string ID is declared for this module.
     */
    public static int hello_blank_fragment = 2131690423;

    private R$string() {
    }
}
