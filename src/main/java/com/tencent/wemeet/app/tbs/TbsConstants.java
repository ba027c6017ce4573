/*
 * Abstract holder of two fixed integer codes, 200 for HTTP OK and 1001 for core init. They are
 * readable only through static getters.
 */
package com.tencent.wemeet.app.tbs;

public abstract class TbsConstants {
    private static final int CORE_INIT_CODE = 1001;
    private static final int HTTP_OK_CODE = 200;

    public static final int getHttpOkCode() {
        return HTTP_OK_CODE;
    }

    public static final int getCoreInitCode() {
       return CORE_INIT_CODE;
    }
}
