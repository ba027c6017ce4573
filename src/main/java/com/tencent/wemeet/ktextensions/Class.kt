/*
 * Looks up a class by name and returns null, logging the stack trace, when it is not found. The
 * cast to an Activity class is unchecked, so any class that is found is returned.
 */
package com.tencent.wemeet.ktextensions

import android.app.Activity
import android.util.Log

/**
 * 反射获取类。如果没有，不抛出异常，返回null。
 */
fun classForNameOrNull(className: String): Class<out Activity>? {
    try {
        @Suppress("UNCHECKED_CAST")
        return Class.forName(className) as Class<Activity>
    } catch (e: ClassNotFoundException) {
        Log.e("ClassKt", e.stackTraceToString())
        return null
    }
}
