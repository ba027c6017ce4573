/*
 * Runtime-retained annotation that names the module a class belongs to. getModuleName reads it by
 * reflection and returns "app" for classes that lack it.
 */
package com.tencent.wemeet.sdk.appcommon.modularization.internal

import androidx.annotation.Keep
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class WemeetModule(
    val name: String
) {
    companion object {
        internal fun getModuleName(clazz: Class<*>): String {
            return clazz.getAnnotation(WemeetModule::class.java)?.name ?: "app"
        }
    }
}
