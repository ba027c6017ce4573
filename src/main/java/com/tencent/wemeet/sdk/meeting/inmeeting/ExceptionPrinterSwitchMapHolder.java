/*
 * Lookup table from each ExceptionPrinter ordinal to a fixed case number, so a switch can use
 * stable ints.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import com.tencent.wemeet.sdk.util.ExceptionPrinter;

public abstract class ExceptionPrinterSwitchMapHolder {
    public static final int[] $SwitchMap$com$tencent$wemeet$sdk$util$ExceptionPrinter;

    static {
        int[] map = new int[ExceptionPrinter.values().length];
        // NONE maps to 1, LOGCAT to 2 and GLOBAL_LOGGER to 3. Any other constant keeps the default
        // 0.
        map[ExceptionPrinter.NONE.ordinal()] = 1;
        map[ExceptionPrinter.LOGCAT.ordinal()] = 2;
        map[ExceptionPrinter.GLOBAL_LOGGER.ordinal()] = 3;
        $SwitchMap$com$tencent$wemeet$sdk$util$ExceptionPrinter = map;
    }
}
