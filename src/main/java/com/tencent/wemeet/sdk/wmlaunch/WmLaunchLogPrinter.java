/*
 * Provides a singleton that register() adds as a looper message listener; println ignores the
 * passed message and only fetches the default log tag.
 */
package com.tencent.wemeet.sdk.wmlaunch;

import android.util.Printer;

import com.tencent.wemeet.sdk.os.LooperMessageLogging;
import com.tencent.wemeet.sdk.os.OsCallbacks;
import com.tencent.wemeet.sdk.util.log.LogTag;

public final class WmLaunchLogPrinter
    implements Printer, OsCallbacks {

    public static final WmLaunchLogPrinter instance = new WmLaunchLogPrinter();

    private WmLaunchLogPrinter() {
    }

    public final void register() {
        LooperMessageLogging.INSTANCE.addLooperMessageListeners(this);
    }

    @Override
    public void println(String message) {
        LogTag.Companion.getDEFAULT();
    }

}
