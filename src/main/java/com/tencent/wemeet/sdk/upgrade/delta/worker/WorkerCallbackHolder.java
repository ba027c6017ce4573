/*
 * Holds one Kotlin callback taking a WorkerResult in a static field, so every caller, including
 * through the singleton, shares the last value set; it is null until set.
 */
package com.tencent.wemeet.sdk.upgrade.delta.worker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkerCallbackHolder {

    public static final WorkerCallbackHolder instance = new WorkerCallbackHolder();

    private static Function1<? super WorkerResult, Unit> callback;

    private WorkerCallbackHolder() {
    }

    public final Function1<? super WorkerResult, Unit> getCallback() {
        return callback;
    }

    public final void setCallback(Function1<? super WorkerResult, Unit> callback) {
        WorkerCallbackHolder.callback = callback;
    }
}
