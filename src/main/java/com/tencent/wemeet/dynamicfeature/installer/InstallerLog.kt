package com.tencent.wemeet.dynamicfeature.installer

import com.tencent.wemeet.sdk.util.log.LogTag

/** Info and warning lines of the installer package, on the default tag. */
internal fun LOGI(msg: String) = LogTag.DEFAULT.info(msg)

internal fun LOGW(msg: String) = LogTag.DEFAULT.warn(msg)
