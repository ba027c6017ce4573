package com.tencent.wemeet.scanlib;

import kotlin.jvm.functions.Function1;

public interface ScanEngine {
    /**
     * Sets one integer option by key on the engine.
     */
    void configure(String key, int value);

    void setResultListener(Function1 listener);

    void stop();
}
