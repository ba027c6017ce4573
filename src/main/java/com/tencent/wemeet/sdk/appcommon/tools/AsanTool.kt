/*
 * Placeholder hooks that report no ASan package and no ASan info, and whose init does nothing.
 */
package com.tencent.wemeet.sdk.appcommon.tools

object AsanTool {
    fun isAsanPackage(): Boolean {
        return false
    }

    fun getAsanInfo(): String? {
        return null
    }

    fun initAsan() {
    }
}
