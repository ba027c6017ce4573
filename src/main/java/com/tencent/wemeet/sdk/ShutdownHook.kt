/*
 * Logs "exit" when the JVM runs it as a shutdown hook.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ShutdownHook : Thread() {
    override fun run() {
        //需要注意的是这并不一定完全代表进程被杀 (例如java.lang.Runtime# exit被联动)
        LoggerHolder.i("exit")
    }
}
