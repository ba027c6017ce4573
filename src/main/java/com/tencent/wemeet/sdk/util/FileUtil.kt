package com.tencent.wemeet.sdk.util

import java.io.File

/**
 * File helpers the splash and guide screens use on the paths the view model hands them.
 */
object FileUtil {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: FileUtil
        get() = this

    /** True when path is not empty and names an existing file. */
    fun isValidPath(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile
}
