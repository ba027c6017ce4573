/*
 * Builds a table from ExceptionPrinter ordinals to case numbers 1 to 3 once at class load; any
 * constant not listed keeps 0, which matches none of those cases.
 */
package com.tencent.wemeet.sdk.voicerecord;

import com.tencent.wemeet.sdk.util.ExceptionPrinter;

abstract public class ExceptionPrinterSwitchMap {

    // Maps ExceptionPrinter ordinals to switch case indexes.
    public static final int[] $SwitchMap$com$tencent$wemeet$sdk$util$ExceptionPrinter;

    static {
        int[] map = new int[ExceptionPrinter.values().length];
        map[ExceptionPrinter.NONE.ordinal()] = 1;
        map[ExceptionPrinter.LOGCAT.ordinal()] = 2;
        map[ExceptionPrinter.GLOBAL_LOGGER.ordinal()] = 3;
        $SwitchMap$com$tencent$wemeet$sdk$util$ExceptionPrinter = map;
    }
}
