/*
 * Asks native code, through the stored handle, to build a view model of a given type. The result
 * comes back as a native handle.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import kotlin.jvm.JvmStatic

class ViewModelProvider(private val nativeRef: Long) {

    internal fun buildViewModel(type: Int): Long {
        return nativeBuildViewModel(nativeRef, type)
    }

    companion object {
        @JvmStatic
        private external fun nativeBuildViewModel(thiz: Long, type: Int): Long
    }
}
