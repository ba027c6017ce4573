package com.tencent.wemeet.sdk.module

/**
 * Told of an action on a module, such as a change of its state.
 */
interface ModuleEventListener {
    fun onMessage(moduleName: String, module: Int, action: Int)
}
