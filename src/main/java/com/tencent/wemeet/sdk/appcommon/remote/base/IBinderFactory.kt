/*
 * Builds a binder from the name of an IBinderFactory class. The factory is created by reflection
 * through its public no-arg constructor. It then passes the binder to a callback, on the main
 * thread when it asks for that and on the calling thread otherwise. Any failure to create the
 * factory is reported as callback(null).
 */
package com.tencent.wemeet.sdk.appcommon.remote.base

import android.os.Bundle
import android.os.IBinder
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

interface IBinderFactory {
    fun createBinder(params: Bundle?, callback: (IBinder) -> Unit)

    /**
     * Defaults to false, so a factory runs on the caller's thread unless it overrides this.
     */
    val createOnUiThread: Boolean get() = false
}

fun createBinder(
    factoryClsName: String,
    params: Bundle?,
    callback: ((IBinder?) -> Unit)
) {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "factoryClsName = $factoryClsName", null, "IBinderFactory.kt", "createBinder", 30)
    val factory = createBinderFactory(factoryClsName) ?: run {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "create factory failed, factoryClsName = $factoryClsName", null, "IBinderFactory.kt", "createBinder", 34)
        callback(null)
        return
    }
    if (factory.createOnUiThread) {
        AppGlobals.runOnMainThread {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "call factory.createBinder on ui thread, factoryClsName = $factoryClsName", null, "IBinderFactory.kt", "invoke", 41)
            factory.createBinder(params, callback)
        }
    } else {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "call factory.createBinder immediate, factoryClsName = $factoryClsName", null, "IBinderFactory.kt", "createBinder", 45)
        factory.createBinder(params, callback)
    }
}

/**
 * 根据Binder Factory实现类类名，创建Binder Factory
 */
private fun createBinderFactory(factoryClsName: String): IBinderFactory? {
    return try {
        val factoryCls = Class.forName(factoryClsName)
        val ctor = factoryCls.getConstructor()
        ctor.isAccessible = true
        return ctor.newInstance() as IBinderFactory
    } catch (ex: Exception) {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "failed, factoryClsName = $factoryClsName. \n${ex.stackTraceToString()}", null, "IBinderFactory.kt", "createBinderFactory", 24)
        return null
    }

}
