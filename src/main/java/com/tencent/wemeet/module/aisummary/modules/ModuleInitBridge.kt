package com.tencent.wemeet.module.aisummary.modules

import androidx.annotation.Keep

/**
 * Module init bridge.
 */
@Keep
object ModuleInitBridge {

    /**
     * Initialize module.
     */
    @Keep
    external fun init()
}
