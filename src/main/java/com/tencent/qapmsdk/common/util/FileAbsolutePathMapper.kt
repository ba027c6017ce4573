/*
 * Maps a File to its absolute path so it can be passed as a function value.
 */
package com.tencent.qapmsdk.common.util

import java.io.File

internal object FileAbsolutePathMapper : (File) -> String {

    override fun invoke(file: File): String = absolutePathOf(file)

    fun absolutePathOf(file: File): String {
        return file.absolutePath
    }
}
