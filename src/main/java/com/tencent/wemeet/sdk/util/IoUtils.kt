/*
 * Closes a Closeable, printing any IOException instead of throwing it.
 */
package com.tencent.wemeet.sdk.util

import java.io.Closeable
import java.io.IOException

object IoUtils {
    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
