/*
 * Maps view class names to layout ids for ModuleViewInflater, which looks them up by the same
 * string name.
 */
package com.tencent.wemeet.module.base

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ModuleViewRegistry {

    private val viewIds = mutableMapOf<String, Int>()

    fun getViewId(viewName: String): Int? = viewIds[viewName]

    fun register(viewClass: Class<*>, viewId: Int) {
        // Registering a class name a second time logs a message and replaces the earlier id.
        if (viewIds.containsKey(viewClass.name)) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "ModuleView[${viewClass.name}] already register.", null, "ModuleViewRegister.kt", "register", 12)
        }
        viewIds[viewClass.name] = viewId
    }
}
