/*
 * Renders a memory snapshot as one log line; byte counts are integer-divided to kilobytes.
 */
package com.tencent.wemeet.ktextensions

import android.app.ActivityManager

fun ActivityManager.MemoryInfo.printMemoryInfo(): String {
    return "availMem = ${availMem / 1024}K totalMem = ${totalMem / 1024}K threshold = ${threshold / 1024}K lowMemory = $lowMemory "
}
