/*
 * Builds a binder through a factory class named at runtime and hands the binder to a callback.
 * createBinderFactory instantiates the class reflectively through its no-argument constructor.
 * createBinder then calls the factory on the main thread when createOnUiThread says so, or at once
 * on the caller's thread.
 */
package com.tencent.wemeet.ipc

import android.os.Bundle
import android.os.IBinder
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

fun createBinder(
    factoryClsName: String,
    bundle: Bundle?,
    callback: (IBinder?) -> Unit
) {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "factoryClsName = $factoryClsName",
        null, "IBinderFactory.kt", "createBinder", 30)
    val factory = createBinderFactory(factoryClsName)
    // Any load, construction or cast failure ends here, and the callback gets null.
    if(factory == null) {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "create factory failed, factoryClsName = $factoryClsName",
            null, "IBinderFactory.kt", "createBinder", 34)
        callback.invoke(null)
    } else {
        if (factory.createOnUiThread) {
            AppGlobals.runOnMainThread {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "call factory.createBinder on ui thread, factoryClsName = $factoryClsName",
                    null, "IBinderFactory.kt", "invoke", 41)
                factory.createBinder(bundle, callback)
            }
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "call factory.createBinder immediate, factoryClsName = $factoryClsName",
                null, "IBinderFactory.kt", "createBinder", 45)
            factory.createBinder(bundle, callback)
        }
    }
}

private fun createBinderFactory(factoryClsName: String): BinderFactory? {
    try {
        // Any Exception, including a ClassCastException from a class that is not a BinderFactory,
        // is logged and yields null.
        return Class.forName(factoryClsName).getConstructor().apply {
            isAccessible = true
        }.newInstance() as BinderFactory
    } catch (e: Exception) {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "failed, factoryClsName = $factoryClsName. \n" + e.stackTraceToString(),
            null, "IBinderFactory.kt", "createBinderFactory", 24)
    }
    return null
}
