package com.tencent.wemeet.sdk.module

/**
 * Told of a message that a module sends over IPC.
 */
interface ModuleMessageListener {
    fun onMessage(moduleName: String, ipcType: Int, cmdId: Int, module: Int, msg: String)
}
